/*
 * Player callbacks for the floating player. Once the player first reaches the ready state, it
 * rebuilds the sources from the original media item and installs them starting at index 0,
 * position 0. When autoRotate is on, each video size change picks the portrait or landscape layout
 * on the controller. The sourcesApplied flag ensures the sources are swapped only once per
 * listener.
 */
package app.fentadex;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.ui.PlayerView;

import app.collect.CoreSettings;
import app.collect.DefaultSchedulers;
import app.player.VideoTrackHolder;
import app.timeline.AnalyticsMediaItem;

import java.util.ArrayList;

public final class PlayerEventListener implements Player.Listener {
   public final boolean autoRotate;
   public final PlayerView playerView;
   public final FentaDexController controller;
   public final MediaItem sourceItem;
   /**
    * Set after the first swap, so later ready transitions do not restart playback.
    */
   private boolean sourcesApplied;

   public PlayerEventListener(PlayerView playerView, MediaItem sourceItem, boolean autoRotate, FentaDexController controller) {
      this.playerView = playerView;
      this.sourceItem = sourceItem;
      this.autoRotate = autoRotate;
      this.controller = controller;
   }

   @Override
   public void onPlaybackStateChanged(int state) {
      // 3: the player is ready.
      if (state == 3 && !this.sourcesApplied) {
         PlayerView view = this.playerView;
         if ((view != null ? view.getPlayer() : null) != null) {
            Player player = view.getPlayer();
            if (player != null) {
               // Assumes the view's player is the app's own implementation; any other player type
               // fails the cast.
               VideoTrackHolder holder = (VideoTrackHolder)player;
               DefaultSchedulers items = CoreSettings.of(this.sourceItem);
               AnalyticsMediaItem playerImpl = (AnalyticsMediaItem)holder;
               // Thread checks run before each call on the player implementation.
               playerImpl.checkThread();
               ArrayList sources = playerImpl.buildSources(items);
               playerImpl.checkThread();
               playerImpl.setSources(sources, 0, 0L, false);
               this.sourcesApplied = true;
            }
         }
      }

   }

   @Override
   public void onVideoSizeChanged(VideoSize videoSize) {
      if (this.autoRotate) {
         boolean portrait;
         // Square videos count as portrait. For example, 1080x1920 gives true, 720x720 gives true,
         // and 1920x1080 gives false.
         if (videoSize.width <= videoSize.height) {
            portrait = true;
         } else {
            portrait = false;
         }

         FentaDexController owner = this.controller;
         // Stored on the controller so later layout toggles keep the same orientation.
         owner.audioDetected = portrait;
         owner.setLayoutMode(owner.mode, portrait);
      }

   }
}
