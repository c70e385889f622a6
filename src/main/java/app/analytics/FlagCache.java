/*
 * Resolves a named flag value from an override, its supplier or a default, and refreshes the
 * cached values of every flag in Flags.ALL.
 */
package app.analytics;

import java.util.List;

import com.google.android.gms.common.util.zzb;

public final class FlagCache {
  public static final Object GLOBAL_LOCK = new Object();
  public volatile Object cachedValue;
  public final ValueSupplier supplier;
  public final String name;
  public final Object defaultValue;
  public final Object lock;

  public FlagCache(String str, Object obj, ValueSupplier valueSupplier) {
    this.lock = new Object();
    this.cachedValue = null;
    this.name = str;
    this.defaultValue = obj;
    this.supplier = valueSupplier;
  }

  /**
   * A non-null argument wins outright, and with no ContextHolder.context the default is returned.
   * When zzb.zza() is true, the cached value or else the default is returned without refreshing.
   * Otherwise each flag's supplier is called again.
   */
  public final Object resolve(Object obj) {
    synchronized (this.lock) {
    }
    if (obj != null) {
      return obj;
    }
    if (ContextHolder.context == null) {
      return this.defaultValue;
    }
    synchronized (GLOBAL_LOCK) {
      if (zzb.zza()) {
        return this.cachedValue == null ? this.defaultValue : this.cachedValue;
      }
    }
    try {
      // Each flag's cache is replaced, with null when it has no supplier or its supplier throws
      // IllegalStateException; a SecurityException stops the rest of the loop.
      for (FlagCache FlagCache : (List<FlagCache>) Flags.ALL) {
        if (zzb.zza()) {
          throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
        }
        Object obj2 = null;
        try {
          ValueSupplier ValueSupplier = FlagCache.supplier;
          if (ValueSupplier != null) {
            obj2 = ValueSupplier.get();
          }
        } catch (IllegalStateException e) {
        }
        synchronized (GLOBAL_LOCK) {
          FlagCache.cachedValue = obj2;
        }
      }
    } catch (SecurityException e2) {
    }
    // The value returned comes from a fresh supplier call, not from the cache just written, and it
    // falls back to the default on either exception.
    ValueSupplier ValueSupplier2 = this.supplier;
    if (ValueSupplier2 == null) {
      return this.defaultValue;
    }
    try {
      return ValueSupplier2.get();
    } catch (SecurityException e3) {
      return this.defaultValue;
    } catch (IllegalStateException e4) {
      return this.defaultValue;
    }
  }
}
