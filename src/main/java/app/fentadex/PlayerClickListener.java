/*
 * Handles taps on the floating player's controls, with actionId choosing the behaviour. Every
 * branch first bumps AppConstants.actionCount. Action 0 opens the current media in the full player
 * screen. Actions 1 and 2 step to the adjacent item, 3 stops, and 4 re-applies the layout mode.
 * Any other id toggles play and pause. All work runs on the shared FentaDexController fields, so
 * the controller must hold a current path and a non-null sourceType before action 0 runs.
 */
package app.fentadex;

import app.ui.AppConstants;
import ioutil.IoUtils;
import androidx.media3.common.Player;
import androidx.media3.common.Player;
import com.google.gson.Gson;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;

import java.io.File;
import java.util.List;

public final class PlayerClickListener implements View.OnClickListener {
   /**
    * Fixed per listener, so one class can serve several buttons.
    */
   public final int actionId;
   public final FentaDexController controller;

   public PlayerClickListener(FentaDexController controller, int actionId) {
      this.actionId = actionId;
      this.controller = controller;
   }

   @Override
   public void onClick(View view) {
      FentaDexController owner;
      switch (this.actionId) {
         case 0:
            ++AppConstants.actionCount;
            // elapsedRealtime is monotonic, so the debounce is not affected by wall-clock changes.
            // For example, if the last accepted tap was at 1000 and this one is at 1400, the
            // difference is 400 and the tap is ignored. lastToggleTime changes only on accepted
            // taps.
            long now = SystemClock.elapsedRealtime();
            owner = this.controller;
            // Ignore repeated taps within 500 ms.
            if (now - owner.lastToggleTime > 500L) {
               owner.lastToggleTime = SystemClock.elapsedRealtime();
               // The URI is parsed up front because the same path may be a content URI rather than
               // a file.
               Uri uri = Uri.parse(owner.currentPath);
               Context context = owner.context;
               if (!new File(owner.currentPath).exists()) {
                  // Not a plain file path: check whether the content URI still resolves.
                  ContentResolver resolver = context.getContentResolver();
                  Cursor cursor = null;
                  boolean found;
                  // Any failure counts as not found, including a query that returns no cursor. The
                  // cursor is closed in every case.
                  try {
                     cursor = resolver.query(uri, new String[]{"document_id"}, (String)null, (String[])null, (String)null);
                     found = cursor.getCount() > 0;
                  } catch (Exception e) {
                     Log.w("DocumentFile", "Failed query: " + e);
                     found = false;
                  } finally {
                     IoUtils.closeQuietly(cursor);
                  }

                  if (!found) {
                     // For media that arrived by intent and has disappeared, the app goes back to
                     // the main screen and the floating player is stopped. For other sources it
                     // only shows a toast.
                     if (owner.sourceType.equals("intent")) {
                        Intent mainIntent = new Intent(context, MainActivity.class).addFlags(268435456);
                        context.startActivity(mainIntent);
                        owner.stopPlayer();
                        return;
                     }

                     String message = context.getString(2132017851);
                     Toast.makeText(context, message, 0).show();
                     return;
                  }
               }

               Intent intent = new Intent(context, PlayerActivity.class);
               intent.addFlags(268435456);
               intent.putExtra("url", owner.currentPath);
               Player player = owner.player;
               if (player != null) {
                  // Passing the current position lets the full player resume where the floating
                  // one was.
                  intent.putExtra("seekPosition", player.getCurrentPosition());
               }

               intent.putExtra("show_share", true);
               String sourceType = owner.sourceType;
               // For list sources the whole list is serialized with Gson along with the current
               // index, so the next screen can page through it.
               if (sourceType.equals("downloaded")) {
                  List downloaded = owner.downloadedVideos;
                  if (downloaded != null) {
                     String json = (new Gson()).toJson(downloaded);
                     intent.putExtra("position", owner.currentIndex);
                     intent.putExtra("list", json);
                  }
               } else if (sourceType.equals("whatsapp")) {
                  List whatsapp = owner.whatsappFiles;
                  if (whatsapp != null) {
                     String json = (new Gson()).toJson(whatsapp);
                     intent.putExtra("position", owner.currentIndex);
                     intent.putExtra("whatsapplist", json);
                     // Overrides the earlier show_share value, so sharing is hidden for this
                     // source.
                     intent.putExtra("show_share", false);
                  }
               }

               context.startActivity(intent);
            }

            return;
         case 1:
            ++AppConstants.actionCount;
            owner = this.controller;
            owner.playAdjacent(true);
            break;
         case 2:
            ++AppConstants.actionCount;
            owner = this.controller;
            owner.playAdjacent(false);
            break;
         case 3:
            ++AppConstants.actionCount;
            this.controller.stopPlayer();
            break;
         case 4:
            ++AppConstants.actionCount;
            owner = this.controller;
            // Reuses the orientation flag last stored by the video-size listener.
            owner.setLayoutMode(owner.layoutType, owner.audioDetected);
            break;
         default:
            ++AppConstants.actionCount;
            owner = this.controller;
            Player player = owner.player;
            // If there is no player, this branch plays. isEnabled is set to true when pausing and
            // false when playing.
            if (player != null && player.isPlaying()) {
               owner.isEnabled = true;
               owner.pause();
            } else {
               owner.isEnabled = false;
               owner.play();
            }
      }

   }
}
