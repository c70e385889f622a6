package filters;

import java.io.File;
import java.io.FileFilter;

/**
 * File filters of the app's folders. Kind 4 keeps the downloaded page scripts: plain files whose
 * name ends in ".js".
 */
public final class ScriptFileFilter implements FileFilter {
    public final int kind;

    public ScriptFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".js");
    }
}
