/*
 * Holds ten untyped slots that serve two roles, picked by the constructor and recorded in variant.
 * The no-argument constructor sets variant 2. Callers fill the slots through the public fields or
 * the get/set pairs, then call build, which checks five required slots and returns an
 * EventInternal. The other two constructors (variants 0 and 1) put view references in the same
 * slots, and getRoot reads transportName as the root ConstraintLayout. build and addMetadata work
 * only on variant 2 instances; on the others their casts throw ClassCastException.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.HashMap;

// Variant 2 is an event builder; variants 0 and 1 reuse the same fields to hold views.
public final class LogEventBuilder implements ViewBinding {

   /**
    * 0 and 1 mark the two view constructors and 2 the builder constructor. Only getRoot reads it,
    * and both of its branches return the same slot.
    */
   public final int variant;
   /**
    * In variant 2 this must be a String. In variants 0 and 1 it holds the root ConstraintLayout
    * that getRoot returns.
    */
   public Object transportName;
   /**
    * Variant 2: an optional Integer, passed to EventInternal as it is, even when null.
    */
   public Object code;
   /**
    * Variant 2: a required Long; build lists it as missing while it is null.
    */
   public Object eventMillis;
   public Object uptimeMillis;
   /**
    * Variant 2: a required HashMap. Nothing creates it, so a caller must set a map here before the
    * first addMetadata.
    */
   public Object autoMetadata;
   /**
    * Variant 2: a required EncodedPayload.
    */
   public Object encodedPayload;
   /**
    * Variant 2: optional; it must be an Integer or null for build's cast to pass.
    */
   public Object sequenceNum;
   public Object experimentId;
   /**
    * Variant 2: optional byte arrays, like sourceBytes below.
    */
   public Object extraBytes;
   public Object sourceBytes;

   /**
    * Leaves every slot null. transportName, encodedPayload, eventMillis, uptimeMillis and
    * autoMetadata must all be set before build.
    */
   public LogEventBuilder() {
      variant = 2;
   }

   /**
    * Adds one entry to the autoMetadata map in place, so a repeated key replaces the earlier
    * value, as HashMap.put does. Throws while the map slot is still null.
    */
   public void addMetadata(String key, String value) {
      if ((HashMap)autoMetadata == null) {
         throw new IllegalStateException("Property \"autoMetadata\" has not been set");
      } else {
         ((HashMap)autoMetadata).put(key, value);
      }
   }

   /**
    * Checks every required slot before failing, so one exception names all the missing ones.
    * Example: with only transportName and autoMetadata set, the message reads "Missing required
    * properties: encodedPayload eventMillis uptimeMillis".
    */
   public EventInternal build() {
      // Each missing name is added with a leading space, so the finished string can follow the
      // message prefix directly.
      String missingProperties = "";
      if ((String)transportName == null) {
         missingProperties = " transportName";
      }

      if ((EncodedPayload)encodedPayload == null) {
         missingProperties = missingProperties.concat(" encodedPayload");
      }

      if ((Long)eventMillis == null) {
         missingProperties = missingProperties.concat(" eventMillis");
      }

      if ((Long)uptimeMillis == null) {
         missingProperties = missingProperties.concat(" uptimeMillis");
      }

      if ((HashMap)autoMetadata == null) {
         missingProperties = missingProperties.concat(" autoMetadata");
      }

      // Empty means all five required slots are set. The five optional slots go through even when
      // they are null.
      if (missingProperties.isEmpty()) {
         return new EventInternal((String)transportName, (Integer)code, (EncodedPayload)encodedPayload, (Long)eventMillis, (Long)uptimeMillis, (HashMap)autoMetadata, (Integer)sequenceNum, (String)experimentId, (byte[])extraBytes, (byte[])sourceBytes);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missingProperties));
      }
   }

   // Property names the event reader uses for the builder's fields.
   public Object getMetadata() { return autoMetadata; }
   public void setMetadata(Object value) { autoMetadata = value; }
   public Object getPayload() { return encodedPayload; }
   public void setPayload(Object value) { encodedPayload = value; }
   /**
    * productId is stored in sequenceNum, so build needs it to be an Integer.
    */
   public Object getProductId() { return sequenceNum; }
   public void setProductId(Object value) { sequenceNum = value; }
   public Object getPseudonymousId() { return experimentId; }
   public void setPseudonymousId(Object value) { experimentId = value; }
   /**
    * The two experiment-id pairs fill the byte[] slots extraBytes and sourceBytes.
    */
   public Object getExperimentIdsClear() { return extraBytes; }
   public void setExperimentIdsClear(Object value) { extraBytes = value; }
   public Object getExperimentIdsEncrypted() { return sourceBytes; }
   public void setExperimentIdsEncrypted(Object value) { sourceBytes = value; }

   /**
    * Both branches cast transportName to ConstraintLayout. On a variant 2 instance this returns
    * null while the slot is unset and throws ClassCastException once it holds a String.
    */
   @Override
   public View getRoot() {
      switch(this.variant){
         case 1:
            return (ConstraintLayout)this.transportName;
         default:
            return (ConstraintLayout)this.transportName;
      }
   }

   /**
    * Variant 0: stores the ten views one per slot, in parameter order.
    */
   public LogEventBuilder(ConstraintLayout rootView, ConstraintLayout contentLayout, FrameLayout frameLayout, AppCompatImageView imageView, LottieAnimationView animationView, ConstraintLayout panelLayout, RelativeLayout headerLayout, RecyclerView listView, RecyclerView secondaryList, AppCompatTextView textView) {
      this.variant = 0;
      this.transportName = rootView;
      this.code = contentLayout;
      this.eventMillis = frameLayout;
      this.uptimeMillis = imageView;
      this.autoMetadata = animationView;
      this.encodedPayload = panelLayout;
      this.sequenceNum = headerLayout;
      this.experimentId = listView;
      this.extraBytes = secondaryList;
      this.sourceBytes = textView;
   }

   /**
    * Variant 1: fills the same slots in a different order than variant 0. For example, bottomPanel
    * goes to autoMetadata and textView1 to sourceBytes, so code that reads a slot must know which
    * variant built the instance.
    */
   public LogEventBuilder(ConstraintLayout rootView, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout bottomPanel, FrameLayout frameLayout, AppCompatImageView imageView, AppCompatTextView textView1, AppCompatTextView textView2, RecyclerView listView, AppCompatTextView textView3) {
      this.variant = 1;
      this.transportName = rootView;
      this.code = leftPanel;
      this.encodedPayload = rightPanel;
      this.autoMetadata = bottomPanel;
      this.eventMillis = frameLayout;
      this.uptimeMillis = imageView;
      this.sourceBytes = textView1;
      this.sequenceNum = textView2;
      this.experimentId = listView;
      this.extraBytes = textView3;
   }

}
