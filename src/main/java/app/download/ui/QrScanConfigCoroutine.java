package app.download.ui;

import java.util.Arrays;

import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;
import app.runtime.Unit;
import app.scanner.DialogHelper;

// ======================================================================
//  QR / Barcode scanner setup
// ======================================================================
public final class QrScanConfigCoroutine extends SuspendLambda implements SuspendFunction2 {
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
        // Every call builds a fresh instance and runs the body once. The body never suspends, so
        // Unit is returned directly.
        QrScanConfigCoroutine qrScanConfigCoroutine = (QrScanConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        qrScanConfigCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any setup runs.
        ResultUtils.throwOnFailure(obj);
        // Set up the DialogHelper if it's not already initialized
        SearchFragment fragment = this.owner;
        // The helper is built only while the field is null, so these options are set once per
        // fragment and later scans reuse the same instance.
        if (fragment.dialogHelper == null) {
            fragment.dialogHelper = new DialogHelper();
            // Scanning is limited to the single QR_CODE format.
            fragment.dialogHelper.formats = Arrays.asList("QR_CODE");
            DialogHelper dialogHelper2 = fragment.dialogHelper;
            if (dialogHelper2 != null) {
                // Each option goes into the helper's extras map under its key. Here: the prompt
                // text, beep off, barcode image off, orientation not locked, torch off.
                dialogHelper2.extras.put("PROMPT_MESSAGE", "Scan QR code");
            }
            DialogHelper dialogHelper3 = fragment.dialogHelper;
            if (dialogHelper3 != null) {
                dialogHelper3.extras.put("BEEP_ENABLED", Boolean.FALSE);
            }
            DialogHelper dialogHelper4 = fragment.dialogHelper;
            if (dialogHelper4 != null) {
                dialogHelper4.extras.put("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            }
            DialogHelper dialogHelper5 = fragment.dialogHelper;
            if (dialogHelper5 != null) {
                dialogHelper5.extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
            }
            DialogHelper dialogHelper6 = fragment.dialogHelper;
            if (dialogHelper6 != null) {
                dialogHelper6.extras.put("TORCH_ENABLED", Boolean.FALSE);
            }
        }

        // Start the scan with these options
        fragment.voiceSearchLauncher.a(fragment.dialogHelper);
        return Unit.INSTANCE;
    }

}
