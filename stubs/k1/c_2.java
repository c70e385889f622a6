// Stand-in for the non-public parsing state of Media3's MatroskaExtractor (private fields and helpers) that merged library code here refers to: only the members it calls.
package k1;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

/** What a Matroska extractor knows while it reads: tracks, cues, the current cluster and block. */
public final class c_2 {
    /** Tracks by track number. */
    public final SparseArray<b_2> c = new SparseArray<>();
    public final d_2 b = new d_2();
    public final ParsableByteArray i_2 = new ParsableByteArray(4);
    public final ParsableByteArray k = new ParsableByteArray(4);
    public final ParsableByteArray p = new ParsableByteArray();
    public ExtractorOutput d0;
    public boolean d;
    public long r = C.INDEX_UNSET;
    public long s = C.INDEX_UNSET;
    public long t = C.TIME_UNSET;
    public long v = C.TIME_UNSET;
    /** The track entry being read, or null. */
    public b_2 w;
    public boolean x;
    public int y = C.INDEX_UNSET;
    public long z = C.INDEX_UNSET;
    public boolean A;
    public long B = C.INDEX_UNSET;
    public long D = C.TIME_UNSET;
    public LongArray E;
    public LongArray F;
    public boolean G;
    public int I;
    public long J;
    public long K;
    public int L;
    public int M;
    public int[] N;
    public int O;
    public int P;
    public int Q;
    public int R;
    public boolean S;
    public long T;
    /** The timecode scale in nanoseconds per tick; unset until the segment info is read. */
    public long timecodeScale = C.TIME_UNSET;

    /** Fails unless a track entry is being read. */
    public void c(int id) throws ParserException {
        if (w == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Fails unless cues are being read. */
    public void b(int id) throws ParserException {
        if (E == null || F == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    /** Converts a timecode to microseconds with the timecode scale. */
    public long m(long timecode) throws ParserException {
        if (timecodeScale == C.TIME_UNSET) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return Util.scaleLargeTimestamp(timecode, timecodeScale, 1000);
    }

    /** Makes sure the scratch buffer holds at least requiredLength bytes of the block. */
    public void k(ExtractorInput input, int requiredLength) throws IOException {
        if (i_2.limit() >= requiredLength) {
            return;
        }
        if (i_2.capacity() < requiredLength) {
            i_2.ensureCapacity(Math.max(i_2.capacity() * 2, requiredLength));
        }
        input.readFully(i_2.getData(), i_2.limit(), requiredLength - i_2.limit());
        i_2.setLimit(requiredLength);
    }

    /** Writes size bytes of sample data to the track's output and returns the sample size. */
    public int n(ExtractorInput input, b_2 track, int size, boolean isBlockGroup) throws IOException {
        int remaining = size;
        while (remaining > 0) {
            remaining -= track.Y.sampleData(input, remaining, false);
        }
        return size;
    }

    /** Commits a written sample to the track's output. */
    public void d(b_2 track, long timeUs, int flags, int size, int offset) {
        track.Y.sampleMetadata(timeUs, flags, size, offset, track.j);
    }
}
