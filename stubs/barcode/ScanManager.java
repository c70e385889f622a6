// Stand-in for a non-public internal of zxing-android-embedded (CaptureManager's private state) that merged library code here refers to: only the members it calls.
package barcode;

import com.journeyapps.barcodescanner.CaptureActivity;

public final class ScanManager {
    public final CaptureActivity activity;
    public boolean returnImage;

    public ScanManager(CaptureActivity activity) {
        this.activity = activity;
    }

    public void finishScan() {
        activity.finish();
    }
}
