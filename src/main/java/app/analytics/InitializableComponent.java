/*
 * Base for components that count themselves in their host's componentCount when constructed and
 * must be initialized exactly once. initialize() runs the subclass's onInitialize(); a false
 * return marks the component ready and increments the host's initializedCount.
 */
package app.analytics;

import media.VideoTrackHolder;

public abstract class InitializableComponent extends VideoTrackHolder {
   public boolean initialized;

   public abstract boolean onInitialize();

   public InitializableComponent(MainThreadRunnable host) {
      super(host);
      MainThreadRunnable owner = (MainThreadRunnable)super.host;
      ((MainThreadRunnable)owner).componentCount++;
   }

   public final void ensureInitialized() {
      if(!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can\'t initialize twice");
      } else if(!this.onInitialize()) {
         MainThreadRunnable owner = (MainThreadRunnable)super.host;
         owner.initializedCount.incrementAndGet();
         this.initialized = true;
      }
   }
}
