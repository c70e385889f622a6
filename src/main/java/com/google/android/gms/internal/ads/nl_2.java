package com.google.android.gms.internal.ads;

/**
 * Binding of the search screen (SearchFragment). Views are kept in the order the caller passes
 * them: x the root, y the "see more" block, H the ad container, I the scroll view, J to P the home,
 * tabs, history, bookmark, menu, voice and clear buttons, Q the "see more" list, R the search
 * field, S the search bar, T the "see more" text, U the view pager and V the tab layout.
 */
public final class nl_2 {
    public final Object x;
    public final Object y;
    public final Object H;
    public final Object I;
    public final Object J;
    public final Object K;
    public final Object L;
    public final Object M;
    public final Object N;
    public final Object O;
    public final Object P;
    public final Object Q;
    public final Object R;
    public final Object S;
    public final Object T;
    public final Object U;
    public final Object V;

    public nl_2(Object root, Object seeMoreLayout, Object adContainer, Object scrollView,
            Object homeButton, Object tabsButton, Object historyButton, Object bookmarkButton,
            Object menuButton, Object voiceButton, Object clearButton, Object seeMoreList,
            Object searchEditText, Object searchBar, Object seeMoreText, Object viewPager,
            Object tabLayout) {
        this.x = root;
        this.y = seeMoreLayout;
        this.H = adContainer;
        this.I = scrollView;
        this.J = homeButton;
        this.K = tabsButton;
        this.L = historyButton;
        this.M = bookmarkButton;
        this.N = menuButton;
        this.O = voiceButton;
        this.P = clearButton;
        this.Q = seeMoreList;
        this.R = searchEditText;
        this.S = searchBar;
        this.T = seeMoreText;
        this.U = viewPager;
        this.V = tabLayout;
    }
}
