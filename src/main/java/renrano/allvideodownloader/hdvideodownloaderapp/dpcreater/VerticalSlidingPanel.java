/*
 * The panel's position is child 1's translationY: 0 when expanded, and this view's height minus
 * the drag view's measured height when collapsed. expanded holds the target state and is set
 * before each animation. onLayout reapplies that state at once, without animating. The drag view's
 * touch listener decides on finger-up whether to expand or collapse. slideTo tells the listener
 * when an animation ends on the state that is still current.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A panel that slides up over the screen (the older photo picker's picked-photos panel). Child 0 is the
 * content, child 1 the panel; collapsed, only the panel's drag view shows at the bottom. Dragging the drag
 * view up or down expands or collapses the panel, a tap toggles it.
 */
public class VerticalSlidingPanel extends ViewGroup {

    public interface OnPanelSlideListener {
        void onPanelCollapsed(View panel);

        void onPanelAnchored(View panel);

        void onPanelShown(View panel);

        void onPanelExpanded(View panel);
    }

    public View dragView;
    public OnPanelSlideListener panelSlideListener;
    public boolean dragViewTouchEvents;
    /**
     * Set before the slide starts, so isPanelExpanded reports the destination even while the panel
     * is still moving.
     */
    public boolean expanded;
    /**
     * Raw screen Y at finger-down, compared with the Y at finger-up. Screen coordinates are not
     * shifted by the panel's own translation.
     */
    public float downY;

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept as set. Here the drag view's own children (the Clear button) always keep their taps; the drag
     * view gets the rest.
     */
    public void setEnableDragViewTouchEvents(boolean enabled) {
        dragViewTouchEvents = enabled;
    }

    public void setDragView(View view) {
        dragView = view;
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float moved = event.getRawY() - downY;
                float slop = 16 * getResources().getDisplayMetrics().density;
                // With density 2 the slop is 32 px. Moving -50 px expands, +50 px collapses, and
                // 10 px counts as a tap that flips the current state.
                boolean expand = Math.abs(moved) < slop ? !expanded : moved < 0;
                if (expand) {
                    expandPanel();
                } else {
                    collapsePanel();
                }
            }
            // Consuming every event, ACTION_DOWN included, is what makes ACTION_UP arrive here. It
            // also keeps the drag view's own onTouchEvent from running.
            return true;
        });
    }

    public void setPanelSlideListener(OnPanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public boolean isPanelExpanded() {
        return expanded;
    }

    public void expandPanel() {
        expanded = true;
        slideTo(0f);
    }

    public void collapsePanel() {
        expanded = false;
        slideTo(collapsedOffset());
    }

    private void slideTo(float y) {
        // With no panel child only the flag changes: nothing animates and no listener is told.
        if (getChildCount() < 2) {
            return;
        }
        View panel = getChildAt(1);
        boolean nowExpanded = expanded;
        panel.animate().translationY(y).setDuration(250).withEndAction(() -> {
            // nowExpanded is captured when the slide starts. If a later expand or collapse has
            // flipped expanded by the time this animation ends, its end action stays silent. For
            // example, a collapse followed by an expand within 250 ms reports nothing for the
            // collapse.
            if (panelSlideListener == null || nowExpanded != expanded) {
                return;
            }
            if (nowExpanded) {
                panelSlideListener.onPanelExpanded(panel);
            } else {
                panelSlideListener.onPanelCollapsed(panel);
            }
        }).start();
    }

    private int collapsedHeight() {
        // This is 0 before measuring or with no drag view. The collapsed offset then equals the
        // full height, putting the panel wholly below the view.
        return dragView != null ? dragView.getMeasuredHeight() : 0;
    }

    private float collapsedOffset() {
        // For example, with a height of 1000 and a 120 px drag view the translation is 880,
        // leaving a 120 px strip visible.
        return getHeight() - collapsedHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (getChildCount() > 1) {
            // The panel is measured first because the drag view sits inside it. Its measured
            // height must be known before the content's height is taken from collapsedHeight.
            getChildAt(1).measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (getChildCount() > 0) {
            // The content is shortened by the collapsed strip so the strip never covers it; the
            // result is clamped at 0.
            getChildAt(0).measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.max(0, height - collapsedHeight()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            View panel = getChildAt(1);
            panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
            // b - t is this view's height, so this matches collapsedOffset and reapplies the
            // current state after each layout pass.
            panel.setTranslationY(expanded ? 0 : b - t - collapsedHeight());
        }
    }
}
