/*
 * Prepares options for a QR code scan and then starts the scan through the fragment's result
 * launcher. The ScanOptions object is built once and cached on the fragment in dialogHelper, so
 * later runs skip the setup and reuse the same options. Only the QR_CODE format is requested. A
 * prompt text is set, and the beep, barcode image, orientation lock and torch extras are all
 * false. Like the other coroutine bodies here, it runs in one step from invoke and returns Unit.
 */
package app.download.ui;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.journeyapps.barcodescanner.ScanOptions;

// ======================================================================
//  QR / Barcode scanner setup
// ======================================================================
public final class QrScanConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchFragment owner;

    public QrScanConfigCoroutine(SearchFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrScanConfigCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QrScanConfigCoroutine qrScanConfigCoroutine = (QrScanConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        qrScanConfigCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Set up the DialogHelper if it's not already initialized
        SearchFragment fragment = this.owner;
        if (fragment.dialogHelper == null) {
            fragment.dialogHelper = new ScanOptions();
            // Restricting formats to QR_CODE keeps the scanner from reporting other barcode types.
            fragment.dialogHelper.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));
            ScanOptions dialogHelper2 = fragment.dialogHelper;
            if (dialogHelper2 != null) {
                // Each extra is added by reading dialogHelper again, and the keys are the barcode
                // scanner library's extra names.
                dialogHelper2.addExtra("PROMPT_MESSAGE", "Scan QR code");
            }
            ScanOptions dialogHelper3 = fragment.dialogHelper;
            if (dialogHelper3 != null) {
                // Setting these four to false means no beep, no captured barcode image, no
                // orientation lock and no torch when scanning starts.
                dialogHelper3.addExtra("BEEP_ENABLED", Boolean.FALSE);
            }
            ScanOptions dialogHelper4 = fragment.dialogHelper;
            if (dialogHelper4 != null) {
                dialogHelper4.addExtra("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            }
            ScanOptions dialogHelper5 = fragment.dialogHelper;
            if (dialogHelper5 != null) {
                dialogHelper5.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
            }
            ScanOptions dialogHelper6 = fragment.dialogHelper;
            if (dialogHelper6 != null) {
                dialogHelper6.addExtra("TORCH_ENABLED", Boolean.FALSE);
            }
        }

        // Start the scan with these options
        fragment.voiceSearchLauncher.launch(fragment.dialogHelper);
        return Unit.INSTANCE;
    }

}
