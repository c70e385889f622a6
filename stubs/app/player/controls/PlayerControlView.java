// Stand-in for media3-ui's PlayerControlView, a non-public copy of which merged library code here refers to: only the members it calls.
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Player controls with a settings popup that shows the main settings list or one of its submenus. */
public class PlayerControlView extends FrameLayout {
    /** The player the controls act on; null while none is attached. */
    public Player playerSource;
    /** Whether the controls are hidden (toggled by the full-screen button). */
    public boolean controlsHidden;
    /** The list shown inside the settings popup. */
    public final RecyclerView settingsView;
    /** The settings popup; settingsWindow is the same window. */
    public final PopupWindow settingsPopup;
    public final PopupWindow settingsWindow;
    public int settingsWindowMargin;
    /** The main settings list: labels holds the sub text of each entry. */
    public final SettingsAdapter settingsAdapter;
    /** The two submenus the main list opens (entry 0 and entry 1). */
    public RecyclerView.Adapter menuOne;
    public RecyclerView.Adapter menuTwo;
    /** The view the popup is shown at. */
    public View anchorView;
    /** The track-mode button and its selected / unselected looks. */
    public ImageView modeIcon;
    public Drawable selectedIcon;
    public Drawable unselectedIcon;
    public String selectedDescription;
    public String unselectedDescription;

    public PlayerControlView(Context context) {
        super(context);
        this.settingsAdapter = new SettingsAdapter(new String[2]);
        this.settingsView = new RecyclerView(context);
        this.settingsView.setLayoutManager(new LinearLayoutManager(context));
        this.settingsPopup = new PopupWindow(this.settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.settingsWindow = this.settingsPopup;
        this.anchorView = this;
    }

    public void setControlsHidden(boolean hidden) {
        this.controlsHidden = hidden;
    }

    /** Sizes the popup to its list: at most the control's width and height less the margins. */
    public void updateSettingsWindowSize() {
        this.settingsView.measure(0, 0);
        int maxWidth = getWidth() - this.settingsWindowMargin * 2;
        int width = Math.min(this.settingsView.getMeasuredWidth(), maxWidth > 0 ? maxWidth : Integer.MAX_VALUE);
        this.settingsPopup.setWidth(width);
        int maxHeight = getHeight() - this.settingsWindowMargin * 2;
        int height = Math.min(this.settingsView.getMeasuredHeight(), maxHeight > 0 ? maxHeight : Integer.MAX_VALUE);
        this.settingsPopup.setHeight(height);
    }

    /** Shows the given list in the popup, right-aligned with the controls above the anchor. */
    public void showMenu(RecyclerView.Adapter adapter, View anchor) {
        this.settingsView.setAdapter(adapter);
        updateSettingsWindowSize();
        this.settingsPopup.dismiss();
        int xOffset = getWidth() - this.settingsPopup.getWidth() - this.settingsWindowMargin;
        int yOffset = -this.settingsPopup.getHeight() - this.settingsWindowMargin;
        this.settingsPopup.showAsDropDown(anchor, xOffset, yOffset);
    }

    /** Sets the player's playback speed (command 13, COMMAND_SET_SPEED_AND_PITCH). */
    public static void applySpeed(PlayerControlView view, float speed) {
        Player player = view.playerSource;
        if (player == null || !player.isCommandAvailable(13)) {
            return;
        }
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(speed));
    }

    /** The main settings list's texts: labels[i] is the current choice shown under entry i. */
    public static final class SettingsAdapter {
        public final String[] labels;

        public SettingsAdapter(String[] labels) {
            this.labels = labels;
        }
    }
}
