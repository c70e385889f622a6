// Stand-in for a merged library object that the first commit names only as dc.h_2 and builds in
// app.bio.actions.ActionDispatcher's no-argument constructor (which nothing in the app calls); its
// library could not be identified, so it holds just the kind it is built with.
package dc;

public final class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
