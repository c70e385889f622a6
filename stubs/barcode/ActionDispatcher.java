// Stand-in for a non-public internal of zxing-android-embedded (CaptureManager's BarcodeCallback; it reads CaptureManager's private fields) that merged library code here refers to: only the members it calls.
package barcode;

public final class ActionDispatcher {
    public final Object scanManager;

    public ActionDispatcher(ScanManager scanManager) {
        this.scanManager = scanManager;
    }
}
