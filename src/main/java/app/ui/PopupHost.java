package app.ui;

/** Host of the pop-up windows a PopupWebChromeClient opens: tells it when one closes. */
public interface PopupHost {
    void onPopupClosed();
}
