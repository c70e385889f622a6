package app.download;

import kotlin.jvm.functions.Function1;

/**
 * FbVideoSheet's observer of the detected video list: kind 1 fills the sheet from the list
 * (ResultCallback kind 1).
 */
public final class FbSheetObserver implements Function1 {
    public final FbVideoSheet sheet;
    public final int kind;

    public FbSheetObserver(FbVideoSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object list) {
        return new ResultCallback(this.sheet, this.kind).invoke(list);
    }
}
