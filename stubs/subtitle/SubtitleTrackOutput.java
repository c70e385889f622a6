// Stand-in for a non-public internal of media3 (androidx.media3.extractor.text.SubtitleTranscodingTrackOutput) that merged library code here refers to: only the members it calls.
package subtitle;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.SubtitleParser;
import java.io.IOException;

/**
 * Wraps a text track's output. This version hands every sample on unchanged to the wrapped
 * output; parserFactory is kept for the formats that would be transcoded.
 */
public class SubtitleTrackOutput implements TrackOutput {
    private final TrackOutput delegate;
    private final SubtitleParser.Factory parserFactory;

    public SubtitleTrackOutput(TrackOutput delegate, SubtitleParser.Factory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }

    @Override
    public void format(Format format) {
        delegate.format(format);
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
            throws IOException {
        return delegate.sampleData(input, length, allowEndOfInput, sampleDataPart);
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        delegate.sampleData(data, length, sampleDataPart);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
