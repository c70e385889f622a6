// Stand-in for an unidentified R8-renamed font callback of library code (it receives a loaded Typeface): only the members merged code here calls.
package G;

import android.graphics.Typeface;

/** Receives a font once it is loaded. */
public abstract class b_2 {
    /** Called with the loaded font. */
    public abstract void h(Typeface typeface);
}
