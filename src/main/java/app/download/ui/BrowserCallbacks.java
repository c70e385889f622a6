/*
 * Routes one callback, chosen by an action code, to different work on a VideoDownloadFragment, and
 * each code expects its own value type. Code 0 takes an Activity and shows one app-wide options
 * popup under the more-options icon. Code 1 loads a requested URL or reloads the current one, and
 * code 2 writes an Integer tab count. Code 3 opens a NewTabs entry or, for "Home", tears down the
 * web view and leaves the screen. Code 4 and the default share the fragment's active flag: code 4
 * sets it before showing a dialog, and a true Boolean in the default clears it again.
 */
package app.download.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.layout.MainScreenBinding;
import app.dao.DatabaseInsertTask;
import app.dialogs.DialogUtils;
import app.ui.PopupSelectListener;
import app.ui.PopupDismissListener;
import app.ui.click.ClickHandler;
import app.download.tasks.FunctionObserver;
import sequences.SideEffectHandler;
import kotlin.collections.CollectionsKt;

public final class BrowserCallbacks implements Function1 {
   /**
    * Fixed at construction; values 0 to 4 have their own branch, and any other value, such as the
    * 5 used for the dialog button, falls to the default.
    */
   public final int action;
   public final VideoDownloadFragment fragment;

   public BrowserCallbacks(VideoDownloadFragment videoDownloadFragment, int action) {
      this.action = action;
      this.fragment = videoDownloadFragment;
   }

   // The action value picks which callback body runs for the received value.
   @Override
   public final Object invoke(Object value) {
      VideoDownloadFragment videoDownloadFragment = this.fragment;
      switch (this.action) {
         case 0:
            // The value must be an Activity here or the cast throws ClassCastException; it serves
            // as the context for inflation and for the click target.
            Context activity = (Activity)value;
            MainScreenBinding mainBinding = videoDownloadFragment.binding;
            // The popup anchor; it is null when the fragment's binding has already been released.
            AppCompatImageView ivMoreOptions = mainBinding != null ? (AppCompatImageView)mainBinding.ivMoreOptions : null;
            // One DatabaseInsertTask built with code 17 receives clicks from all six rows, each
            // row wrapped in a PopupSelectListener with its own index from 0 to 5.
            DatabaseInsertTask itemClickListener = new DatabaseInsertTask(activity, 17, videoDownloadFragment);
            View inflate = ((LayoutInflater)activity.getSystemService(LayoutInflater.class)).inflate(2131558712, null, false);
            // i always holds the ID being looked up, so when a lookup returns null the chain falls
            // through with that ID still in i and the exception below names the first missing
            // view; for example, if all six icons exist but the first row is absent, i ends up
            // holding that row's ID.
            int i = 2131362493;
            // The six icon children are only checked for presence; none of them is kept.
            if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362493) != null) {
               i = 2131362520;
               if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362520) != null) {
                  i = 2131362522;
                  if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362522) != null) {
                     i = 2131362530;
                     if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362530) != null) {
                        i = 2131362532;
                        if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362532) != null) {
                           i = 2131362534;
                           if ((AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362534) != null) {
                              i = 2131362968;
                              RelativeLayout rlMenuItem = (RelativeLayout)ViewBindings.findChildViewById(inflate, 2131362968);
                              if (rlMenuItem != null) {
                                 i = 2131362970;
                                 RelativeLayout rlCopy = (RelativeLayout)ViewBindings.findChildViewById(inflate, 2131362970);
                                 if (rlCopy != null) {
                                    i = 2131362973;
                                    RelativeLayout rlDesktop = (RelativeLayout)ViewBindings.findChildViewById(inflate, 2131362973);
                                    if (rlDesktop != null) {
                                       i = 2131362983;
                                       RelativeLayout rlShare = (RelativeLayout)ViewBindings.findChildViewById(inflate, 2131362983);
                                       if (rlShare != null) {
                                          i = 2131362984;
                                          RelativeLayout rlVideoPlayer = (RelativeLayout)ViewBindings.findChildViewById(inflate, 2131362984);
                                          if (rlVideoPlayer != null) {
                                             i = 2131362985;
                                             RelativeLayout rlVpn = (RelativeLayout)ViewBindings.findChildViewById(inflate, 2131362985);
                                             if (rlVpn != null) {
                                                // The inflated root itself becomes the popup
                                                // content, so the layout's root must be a CardView
                                                // for this cast to pass.
                                                CardView popupView = (CardView)inflate;
                                                PopupWindow currentPopup = DialogUtils.popupWindow;
                                                // DialogUtils.popupWindow holds one popup; any
                                                // earlier one is dismissed before it is replaced, so
                                                // repeated calls of this branch do not stack popups.
                                                if (currentPopup != null) {
                                                   currentPopup.dismiss();
                                                }
                                                // -2 is WRAP_CONTENT for both width and height, and
                                                // true makes the popup focusable so it takes input
                                                // focus while shown.
                                                PopupWindow popupWindowNew = new PopupWindow(popupView, -2, -2, true);
                                                popupWindowNew.setElevation(30.0F);
                                                // Shows the popup directly below the anchor with no
                                                // offset.
                                                popupWindowNew.showAsDropDown((View)ivMoreOptions, 0, 0);
                                                DialogUtils.applyDim(popupWindowNew);
                                                // Stored so the next call can dismiss it before
                                                // showing a new one.
                                                DialogUtils.popupWindow = popupWindowNew;
                                                ((RelativeLayout)rlShare).setOnClickListener(new PopupSelectListener(itemClickListener, 0));
                                                ((RelativeLayout)rlDesktop).setOnClickListener(new PopupSelectListener(itemClickListener, 1));
                                                ((RelativeLayout)rlCopy).setOnClickListener(new PopupSelectListener(itemClickListener, 2));
                                                ((RelativeLayout)rlMenuItem).setOnClickListener(new PopupSelectListener(itemClickListener, 3));
                                                ((RelativeLayout)rlVideoPlayer).setOnClickListener(new PopupSelectListener(itemClickListener, 4));
                                                ((RelativeLayout)rlVpn).setOnClickListener(new PopupSelectListener(itemClickListener, 5));
                                                popupWindowNew.setOnDismissListener(new PopupDismissListener(3));
                                                // SystemClock.elapsedRealtime counts milliseconds
                                                // since boot and ignores wall-clock changes, so
                                                // differences between this stored time and later
                                                // readings stay correct if the user changes the
                                                // clock.
                                                videoDownloadFragment.lastThreadsParse = SystemClock.elapsedRealtime();
                                                return Unit.INSTANCE;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Reached only when a lookup failed; getResourceName turns the ID left in i into its
            // resource name for the message.
            String name = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
         case 1:
            // A null value means no address was requested, which takes the reload branch below.
            String targetUrl = (String)value;
            if (targetUrl != null) {
               // Names in this fixed list of nine screens are not web addresses, so they are not
               // loaded; anything else, such as a typed address, sets ready, loads with cookies
               // and resumes the web view.
               if (!CollectionsKt.listOf(new String[]{"Home", "History", "Bookmark", "Settings", "Whatsapp", "MostVisited", "Facebook", "Instagram", "Twitter"}).contains(targetUrl)) {
                  videoDownloadFragment.ready = true;
                  videoDownloadFragment.loadUrlWithCookies(targetUrl);
                  videoDownloadFragment.resumeWebView();
               }

               // The request is cleared in both cases, whether it was loaded or was a screen name.
               videoDownloadFragment.getViewModel().urlToOpen.setValue(null);
            } else {
               // Reloads whatever page the fragment last recorded as current.
               String currentPageUrl = String.valueOf(videoDownloadFragment.currentUrl);
               videoDownloadFragment.loadUrlWithCookies(currentPageUrl);
            }

            return Unit.INSTANCE;
         case 2:
            Integer count = (Integer)value;
            // A count of 0 shows a string resource in place of the digit; any other count shows
            // its digits, so 3 becomes the text 3.
            if (count != null && count == 0) {
               MainScreenBinding countBinding = videoDownloadFragment.binding;
               if (countBinding != null) {
                  TextView tabCount = countBinding.tvTabCount;
                  if (tabCount != null) {
                     tabCount.setText(videoDownloadFragment.getString(2132017153));
                  }
               }
            } else {
               MainScreenBinding countBinding = videoDownloadFragment.binding;
               if (countBinding != null) {
                  TextView tabCount = countBinding.tvTabCount;
                  if (tabCount != null) {
                     tabCount.setText(count.toString());
                  }
               }
            }

            return Unit.INSTANCE;
         case 3:
            NewTabs tab = (NewTabs)value;
            // Any host URL other than "Home" is loaded into the existing web view.
            if (!Objects.equals(tab.getHostUrl(), "Home")) {
               videoDownloadFragment.loadUrlWithCookies(tab.getHostUrl());
            } else {
               MainScreenBinding tabBinding = videoDownloadFragment.binding;
               // After destroy the WebView must not be used again, so the "Home" path ends with
               // this screen being taken off the back stack.
               if (tabBinding != null) {
                  ((WebView)tabBinding.webView).destroy();
               }

               // postValue delivers the null on the main thread later rather than immediately.
               videoDownloadFragment.getViewModel().activeTabUrl.postValue(null);
               // observeForever registers without a lifecycle owner, so this observer stays active
               // independent of the fragment's lifecycle.
               videoDownloadFragment.getViewModel().urlToOpen.observeForever(new FunctionObserver(6, new SideEffectHandler(6)));
               AppCompatActivity act = (AppCompatActivity) videoDownloadFragment.getActivity();
               // The back-stack work runs only when the host is MainActivity; any other host skips
               // it.
               MainActivity mainActivity = act instanceof MainActivity ? (MainActivity)act : null;
               if (mainActivity != null) {
                  FragmentManager fragmentManger = mainActivity.getSupportFragmentManager();
                  androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManger.beginTransaction();
                  // With an empty back stack nothing is removed; otherwise the fragment is
                  // removed, committed with commitAllowingStateLoss so a commit after state saving
                  // does not throw, and the back stack is popped, which runs asynchronously.
                  if (fragmentManger.getBackStackEntryCount() > 0) {
                     fragmentTransaction.remove(videoDownloadFragment);
                     fragmentTransaction.commitAllowingStateLoss();
                     fragmentManger.popBackStack();
                  }
               }
            }

            return Unit.INSTANCE;
         case 4:
            Boolean isShowInterstitialAd = (Boolean)value;
            // The dialog shows only when the flag is false and no dialog is active; setting active
            // first means later calls skip this block, so no second dialog stacks until a code-5
            // callback receives true.
            if (!isShowInterstitialAd && !videoDownloadFragment.active) {
               videoDownloadFragment.active = true;
               Activity hostActivity = videoDownloadFragment.getActivity();
               // Action 5 has no case of its own, so this callback runs the default branch.
               BrowserCallbacks dismissCallback = new BrowserCallbacks(videoDownloadFragment, 5);
               // With no host activity nothing is shown, yet active stays true.
               if (hostActivity != null) {
                  View dialogView = hostActivity.getLayoutInflater().inflate(2131558520, null, false);
                  // Tracks the ID under lookup, as in code 0, so the exception below names the
                  // first missing view.
                  int missingId = 2131361996;
                  View btnAction = (MaterialButton)ViewBindings.findChildViewById(dialogView, 2131361996);
                  if (btnAction != null) {
                     missingId = 2131362469;
                     if ((AppCompatImageView)ViewBindings.findChildViewById(dialogView, 2131362469) != null) {
                        RelativeLayout dialogLayout = (RelativeLayout)dialogView;
                        missingId = 2131363350;
                        if ((AppCompatTextView)ViewBindings.findChildViewById(dialogView, 2131363350) != null) {
                           missingId = 2131363387;
                           if ((AppCompatTextView)ViewBindings.findChildViewById(dialogView, 2131363387) != null) {
                              // setCancelable(false) stops back presses and outside touches from
                              // closing the dialog.
                              Dialog dialog = new AlertDialog.Builder(hostActivity).setView(dialogLayout).setCancelable(false).create();
                              Window window = dialog.getWindow();
                              if (window != null) {
                                 // A transparent window background leaves only the layout's own
                                 // drawing visible.
                                 window.setBackgroundDrawableResource(android.R.color.transparent);
                              }

                              dialog.show();
                              // The action button's handler gets the dialog and the code-5
                              // callback, the callback that can clear active.
                              btnAction.setOnClickListener(new ClickHandler(dialog, 3, dismissCallback));
                              return Unit.INSTANCE;
                           }
                        }
                     }
                  }

                  String missingName = dialogView.getResources().getResourceName(missingId);
                  throw new NullPointerException("Missing required view with ID: ".concat(missingName));
               }
            }

            return Unit.INSTANCE;
         default:
            // The value must be a Boolean; true clears active so code 4 may show its dialog again,
            // while false leaves it set.
            if ((Boolean)value) {
               videoDownloadFragment.active = false;
            }

            return Unit.INSTANCE;
      }
   }
}
