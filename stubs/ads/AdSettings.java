// Stand-in for a Google Mobile Ads SDK internal (R8-renamed; the value a provider hands out) (not served by any registry): only the members this app calls.
package ads;

/** The app only passes instances along; no member of it is called. */
public class AdSettings {
}
