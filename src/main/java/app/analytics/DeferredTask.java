/*
 * Callable that stores a target and two arguments and picks the call in call() by mode. The first
 * constructor takes its mode from the caller and wires a service holder, metadata and a Bundle.
 * Modes 0 and 1 both make the holder's service ready before passing it the bundle and metadata.
 * The second constructor fixes mode 2, which hands a string and a JSON object to a JsonProcessor.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import processing.JsonProcessor;

public final class DeferredTask implements Callable {
   public final int mode;
   public final Object target;
   public final Object arg;
   public final Object extra;

   public DeferredTask(ServiceHolder serviceHolder, zzp metadata, Bundle bundle, int mode) {
      this.mode = mode;

      this.target = metadata;
      this.arg = bundle;
      this.extra = serviceHolder;
   }

   public DeferredTask(JsonProcessor processor, String s, JSONObject jsonObject) {
      this.mode = 2;

      this.target = processor;
      this.arg = s;
      this.extra = jsonObject;
   }

   @Override
   public final Object call() {
      switch(this.mode) {
         case 0:
            ((ServiceHolder)this.extra).service.ensureReady();
            return ((ServiceHolder)this.extra).service.handleBundle((Bundle)this.arg, (zzp)this.target);

         case 1:
            ((ServiceHolder)this.extra).service.ensureReady();
            return ((ServiceHolder)this.extra).service.handleBundle((Bundle)this.arg, (zzp)this.target);

         default:
            return ((JsonProcessor)this.target).process((String)this.arg, (JSONObject)this.extra);
      }
   }
}
