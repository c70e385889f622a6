/*
 * Holds one immutable user attribute.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class UserAttribute {
  public final String name;
  public final String origin;
  public final long creationTimestamp;
  public final String appId;
  public final Object value;

  public UserAttribute(String str, String str2, String str3, long j, Object obj) {
    // Name and appId must be non-empty or Preconditions throws, while origin and value may be
    // anything, including null.
    Preconditions.checkNotEmpty(str);
    Preconditions.checkNotEmpty(str3);
    this.name = str;
    this.origin = str2;
    this.appId = str3;
    this.creationTimestamp = j;
    this.value = obj;
  }
}
