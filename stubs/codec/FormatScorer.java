// Stand-in for a non-public internal of Media3 (MediaCodecUtil.ScoreProvider) that merged library code here refers to: only the members it calls.
package codec;

/** Scores a decoder for a format; decoders with higher scores are tried first. */
public interface FormatScorer {
    int matchesFormat(Object decoderInfo);
}
