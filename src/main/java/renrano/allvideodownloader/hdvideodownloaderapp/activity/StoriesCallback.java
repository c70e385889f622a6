package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;
import android.webkit.CookieManager;

import java.util.ArrayList;

import adapter.MyStoriesAdapter;
import adapter.StoryAdapter;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Story;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Tray;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionManager;

/**
 * Callbacks of Activity_Instagram_Stories, one per kind. Kind 0 (fetchCallback) takes the story
 * tray that loadStories asked for: the progress bar is hidden, the logged-in user's own tray goes
 * to the "my stories" list and every other tray with a user to the stories grid. Kind 1
 * (logoutCallback, run by the log-out button) forgets the stored login and its cookies, empties
 * both lists and shows the logged-out state (switch off, login prompt and layout shown).
 */
public final class StoriesCallback implements Callback<Model_Story>, Runnable {
    public final Activity_Instagram_Stories activity;
    public final int kind;

    public StoriesCallback(Activity_Instagram_Stories activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Model_Story> call, Response<Model_Story> response) {
        Activity_Instagram_Stories screen = this.activity;
        screen.loadingBar.setVisibility(View.GONE);
        Model_Story story = response.body();
        if (story == null || story.getTray() == null) {
            return;
        }
        String userId = SessionManager.getInstance(screen).getString("user_id");
        ArrayList<Model_Tray> mine = new ArrayList<>();
        ArrayList<Model_Tray> others = new ArrayList<>();
        for (Model_Tray tray : story.getTray()) {
            if (tray.getUser() == null) {
                continue;
            }
            if (String.valueOf(tray.getUser().getPk()).equals(userId)) {
                mine.add(tray);
            } else {
                others.add(tray);
            }
        }
        screen.myStoriesAdapter = new MyStoriesAdapter(screen, mine);
        screen.myStoriesRecycler.setAdapter(screen.myStoriesAdapter);
        screen.storyAdapter = new StoryAdapter(screen, others);
        screen.storiesRecycler.setAdapter(screen.storyAdapter);
    }

    @Override
    public void onFailure(Call<Model_Story> call, Throwable t) {
        this.activity.loadingBar.setVisibility(View.GONE);
        t.printStackTrace();
    }

    @Override
    public void run() {
        if (this.kind != 1) {
            return;
        }
        Activity_Instagram_Stories screen = this.activity;
        SessionManager.getInstance(screen).logout();
        CookieManager.getInstance().removeAllCookies(null);
        screen.loginSwitch.setChecked(false);
        screen.statusText.setText(screen.getResources().getString(R.string.logged_out));
        screen.loginPrompt.setVisibility(View.VISIBLE);
        screen.loginLayout.setVisibility(View.VISIBLE);
        screen.myStoriesAdapter = null;
        screen.myStoriesRecycler.setAdapter(null);
        screen.storyAdapter = null;
        screen.storiesRecycler.setAdapter(null);
    }
}
