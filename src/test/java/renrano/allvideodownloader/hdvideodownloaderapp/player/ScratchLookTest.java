package renrano.allvideodownloader.hdvideodownloaderapp.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchLookTest {
    @After
    public void stop() throws Exception { new PlayerPrivateFolderTest().stopKoin(); }

    static void dump(View v, String indent) {
        String name;
        try { name = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { name = "-"; }
        int[] loc = new int[2]; v.getLocationInWindow(loc);
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v.getVisibility() == View.VISIBLE)
            System.out.println(indent + v.getClass().getSimpleName() + " " + name + " @" + loc[0] + "," + loc[1] + " " + v.getWidth() + "x" + v.getHeight() + text + (v.isClickable() ? " [click]" : ""));
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void look() throws Exception {
        MainActivity main = PlayerPrivateFolderTest.main();
        PlayerPrivateFolderTest.completedVideo("holiday.mp4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = main.getWindow().getDecorView();
        Finger.draw(root, "scratch-main");
        View tab = PlayerPrivateFolderTest.withText(root, "Downloads");
        System.out.println("tab " + tab);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        Finger.tap(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Finger.draw(root, "scratch-downloads");
        dump(root, "");
    }
}
