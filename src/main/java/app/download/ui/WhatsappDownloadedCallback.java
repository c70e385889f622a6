/*
 * Refreshes the fragment's media list from an ArrayList result, with the action code choosing how
 * the list is taken over. Code 0 empties the old list and adopts result itself, while any other
 * code empties the existing list and copies each element into it as a String. Both hide fourthView
 * and, only while the fragment is attached to an activity, hide thirdView, bind a new
 * MultiViewAdapter with the "all" filter to fifthView, and show thirdView with a message and image
 * when result is empty.
 */
package app.download.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.M1_2;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.callbacks.OnboardingBinding;
import app.adapter2.MultiViewAdapter;

public final class WhatsappDownloadedCallback implements Function1 {
   public final int action;
   public final WhatsappDownloadedFragment fragment;

   public WhatsappDownloadedCallback(WhatsappDownloadedFragment whatsappDownloadedFragment, int action) {
      this.action = action;
      this.fragment = whatsappDownloadedFragment;
   }

   @Override
   public final Object invoke(Object value) {
      int action = this.action;
      // Every action expects an ArrayList; any other value makes this cast throw.
      ArrayList result = (ArrayList)value;
      WhatsappDownloadedFragment whatsAppDownloadedFragment = this.fragment;
      OnboardingBinding screenBinding;
      switch (action) {
         case 0:
            screenBinding = whatsAppDownloadedFragment.binding;
            if (screenBinding != null) {
               ((LinearLayout)screenBinding.fourthView).setVisibility(8);
            }
            // The old list object is emptied before the field is pointed at result, so any other
            // holder of that old list sees it empty.
            whatsAppDownloadedFragment.items.clear();
            // From here items and result are the same object.
            whatsAppDownloadedFragment.items = result;
            // Detached fragments get the new list but no view updates.
            if (whatsAppDownloadedFragment.getActivity() != null) {
               screenBinding = whatsAppDownloadedFragment.binding;
               if (screenBinding != null) {
                  ((LinearLayout)screenBinding.thirdView).setVisibility(8);
               }
               ArrayList listFilter = whatsAppDownloadedFragment.items;
               M1_2 mediaAdapter = whatsAppDownloadedFragment.mediaAdapter;
               // requireNonNull throws NullPointerException here if no media adapter was set,
               // before any adapter is built.
               Objects.requireNonNull(mediaAdapter);
               // A fresh adapter is created on each call over the current items list.
               MultiViewAdapter adapter = new MultiViewAdapter(listFilter, "all", mediaAdapter);
               screenBinding = whatsAppDownloadedFragment.binding;
               if (screenBinding != null) {
                  ((RecyclerView)screenBinding.fifthView).setAdapter(adapter);
               }
               // An empty result leaves thirdView visible with the string and image set below; a
               // non-empty one leaves it hidden.
               if (result.isEmpty()) {
                  screenBinding = whatsAppDownloadedFragment.binding;
                  if (screenBinding != null) {
                     ((LinearLayout)screenBinding.thirdView).setVisibility(0);
                  }
                  screenBinding = whatsAppDownloadedFragment.binding;
                  if (screenBinding != null) {
                     ((AppCompatTextView)screenBinding.firstView).setText(whatsAppDownloadedFragment.getString(2132017669));
                  }
                  screenBinding = whatsAppDownloadedFragment.binding;
                  if (screenBinding != null) {
                     ((AppCompatImageView)screenBinding.secondView).setImageResource(2131231270);
                  }
               }
            }

            return Unit.INSTANCE;
         default:
            screenBinding = whatsAppDownloadedFragment.binding;
            if (screenBinding != null) {
               ((LinearLayout)screenBinding.fourthView).setVisibility(8);
            }
            // Unlike code 0, the same list object is kept and refilled, so holders of it see the
            // new contents.
            whatsAppDownloadedFragment.items.clear();
            Iterator iterator = result.iterator();

            while(iterator.hasNext()) {
               Object next = iterator.next();
               // Each element must be a String or this cast throws ClassCastException.
               String path = (String)next;
               ArrayList paths = whatsAppDownloadedFragment.items;
               paths.add(path);
            }

            if (whatsAppDownloadedFragment.getActivity() != null) {
               screenBinding = whatsAppDownloadedFragment.binding;
               if (screenBinding != null) {
                  ((LinearLayout)screenBinding.thirdView).setVisibility(8);
               }
               ArrayList listFilter = whatsAppDownloadedFragment.items;
               M1_2 mediaAdapter = whatsAppDownloadedFragment.mediaAdapter;
               Objects.requireNonNull(mediaAdapter);
               MultiViewAdapter adapter = new MultiViewAdapter(listFilter, "all", mediaAdapter);
               screenBinding = whatsAppDownloadedFragment.binding;
               if (screenBinding != null) {
                  ((RecyclerView)screenBinding.fifthView).setAdapter(adapter);
               }
               // Since items was just refilled from result, an empty result means an empty list,
               // and the empty view is shown.
               if (result.isEmpty()) {
                  screenBinding = whatsAppDownloadedFragment.binding;
                  if (screenBinding != null) {
                     ((LinearLayout)screenBinding.thirdView).setVisibility(0);
                  }
                  screenBinding = whatsAppDownloadedFragment.binding;
                  if (screenBinding != null) {
                     ((AppCompatTextView)screenBinding.firstView).setText(whatsAppDownloadedFragment.getString(2132017669));
                  }
                  screenBinding = whatsAppDownloadedFragment.binding;
                  if (screenBinding != null) {
                     ((AppCompatImageView)screenBinding.secondView).setImageResource(2131231270);
                  }
               }
            }

            return Unit.INSTANCE;
      }
   }
}
