// Stand-in for iZooto's Payload (R8-renamed) (iZooto; not served by any registry): only the members this app calls.
package k7;

/** A notification's payload: h and n are the encoded title and message, h0 and i0 their decoded text. */
public final class c_2 {
    public String h;
    public String n;
    public String h0;
    public String i0;
}
