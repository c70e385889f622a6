/*
 * A Function0 in which every mode, 0 to 4 and any other, returns kotlin.Unit. It serves as an
 * empty completion, such as the ones WhatsappImagesCallback passes to loadFolderFiles.
 */
package app.download.ui;

public final class UnitCallback implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public UnitCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
