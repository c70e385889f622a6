// Stand-in for a non-public internal of androidx.documentfile (DocumentsContractApi19.closeQuietly) that merged library code here refers to: only the members it calls.
package ioutil;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the resource if there is one; a failure to close is ignored. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
