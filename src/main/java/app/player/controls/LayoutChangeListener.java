/*
 * Reacts to view layout changes for three kinds of target, chosen by the kind value given at
 * construction. It repositions PlayerControlView's settings popup after a size change and switches
 * DialogShowAction between compact and full layouts based on the measured space. For a
 * CarouselLayoutManager it posts work whenever the bounds move. Follow-up layout work is posted to
 * the view's message queue, so it runs after the current layout pass rather than inside it.
 */
package app.player.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * 0 selects the settings-popup case, 1 the DialogShowAction case, and any other value the
     * carousel case.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                {
                    PlayerControlView controlView = (PlayerControlView) this.target;
                    // Only a change in width or height counts: a pure move at the same size leaves
                    // the popup alone, as does a popup that is not showing.
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        PopupWindow window = controlView.settingsPopup;
                        if (window.isShowing()) {
                            controlView.updateSettingsWindowSize();
                            // Realigns the popup to the anchor. The x offset is the control view's
                            // width minus the popup width minus the margin, the y offset is minus
                            // the popup height minus the margin, and -1 keeps the current size.
                            // E.g. width 1080, a 400x300 popup and margin 16 give offsets 664 and
                            // -316.
                            int xOffset = controlView.getWidth() - window.getWidth();
                            int margin = controlView.settingsWindowMargin;
                            window.update(view, xOffset - margin, -window.getHeight() - margin, -1, -1);
                        }
                    }
                    return;
                }
            case 1:
                {
                    DialogShowAction manager = (DialogShowAction) this.target;
                    View container = manager.container;
                    // The space inside the container's padding is what the controls must fit into.
                    int availableWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                    int availableHeight = container.getHeight() - container.getPaddingBottom() - container.getPaddingTop();
                    View centerView = manager.centerView;
                    int centerWidth = DialogShowAction.widthWithMargins(centerView);
                    int zero = 0;
                    int centerHorizontalPadding;
                    if (centerView != null) {
                        int paddingLeft = centerView.getPaddingLeft();
                        centerHorizontalPadding = centerView.getPaddingRight() + paddingLeft;
                    } else {
                        centerHorizontalPadding = 0;
                    }
                    // The center view's width and height include its margins but exclude its
                    // padding; with no center view both are 0.
                    int centerContentWidth = centerWidth - centerHorizontalPadding;
                    int centerHeight;
                    if (centerView == null) {
                        centerHeight = 0;
                    } else {
                        centerHeight = centerView.getHeight();
                        ViewGroup.LayoutParams layoutParams = centerView.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                            centerHeight += params.topMargin + params.bottomMargin;
                        }
                    }
                    int centerVerticalPadding;
                    if (centerView != null) {
                        int paddingTop = centerView.getPaddingTop();
                        centerVerticalPadding = centerView.getPaddingBottom() + paddingTop;
                    } else {
                        centerVerticalPadding = 0;
                    }
                    int centerContentHeight = centerHeight - centerVerticalPadding;
                    int startWidth = DialogShowAction.widthWithMargins(manager.startBar);
                    // The required width is the larger of the center content width and the start
                    // and end bars placed side by side.
                    int requiredWidth = Math.max(centerContentWidth, DialogShowAction.widthWithMargins(manager.endBar) + startWidth);
                    View bottomBar = manager.bottomBar;
                    int bottomBarHeight;
                    if (bottomBar == null) {
                        bottomBarHeight = 0;
                    } else {
                        bottomBarHeight = bottomBar.getHeight();
                        ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                            bottomBarHeight += params.topMargin + params.bottomMargin;
                        }
                    }
                    // Use the compact layout when the controls no longer fit into the container.
                    boolean compact;
                    // The full layout needs strictly more width than required and more height than
                    // two bottom bar heights plus the center content; a tie means compact. E.g.
                    // 1000x800 available, required width 700, bottom bar 100 and center 500 give
                    // 700 < 800, so the full layout is used.
                    if (availableWidth > requiredWidth && availableHeight > bottomBarHeight * 2 + centerContentHeight) {
                        compact = false;
                    } else {
                        compact = true;
                    }
                    // Task 1 is posted only when the mode actually flips, so repeated layouts with
                    // the same result post nothing.
                    if (manager.compactMode != compact) {
                        manager.compactMode = compact;
                        view.post(new LayoutUpdateTask(manager, 1));
                    }
                    int widthChanged = right - left != oldRight - oldLeft ? 1 : zero;
                    // Task 2 is posted after a width change only while in the full layout, judged
                    // by the mode just computed.
                    if (!manager.compactMode && widthChanged != 0) {
                        view.post(new LayoutUpdateTask(manager, 2));
                    }
                    return;
                }
            default:
                {
                    CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.target;
                    // Any change of position or size posts one task carrying the carousel layout
                    // manager; unchanged bounds post nothing.
                    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                        view.post(new androidx.fragment.app.n_2(25, layoutManager));
                    }
                    return;
                }
        }
    }
}
