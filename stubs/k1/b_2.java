// Stand-in for a non-public internal of Media3 (androidx.media3.extractor.mkv.MatroskaExtractor.Track, protected) that merged library code here refers to: only the members it calls.
package k1;

import androidx.media3.extractor.TrackOutput;

/** One Matroska track entry as it is read: codec, picture, color, audio and timing fields. */
public final class b_2 {
    public String b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public byte[] i;
    public TrackOutput.CryptoData j;
    public byte[] k;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public float t;
    public float u;
    public float v;
    public byte[] w;
    public int x;
    public boolean y;
    public int z;
    public int A;
    public int B;
    public int C;
    public int D;
    public float E;
    public float F;
    public float G;
    public float H;
    public float I;
    public float J;
    public float K;
    public float L;
    public float M;
    public float N;
    public byte[] O;
    public int P;
    public int Q;
    public int R;
    public long S;
    public long T;
    public boolean V;
    public boolean W;
    public String X;
    /** Where the track's samples are written. */
    public TrackOutput Y;
}
