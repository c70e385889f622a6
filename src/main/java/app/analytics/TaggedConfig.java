/*
 * Immutable holder of a name, a parameter map, a config entry and an options object. The short
 * constructor fills in an empty map and null options.
 */
package app.analytics;

import java.util.Collections;
import java.util.Map;

public final class TaggedConfig {
   public final String name;
   public final Map params;
   public final ConfigEntry config;
   public final com.google.android.gms.internal.measurement.u1_2 options;

   public TaggedConfig(String s, ConfigEntry config) {
      // Collections.EMPTY_MAP is immutable, so calling put on params of a record built here throws
      // UnsupportedOperationException.
      this(s, Collections.EMPTY_MAP, config, null);
   }

   public TaggedConfig(String name, Map params, ConfigEntry config, com.google.android.gms.internal.measurement.u1_2 options) {
      this.name = name;
      this.params = params;
      this.config = config;
      this.options = options;
   }
}
