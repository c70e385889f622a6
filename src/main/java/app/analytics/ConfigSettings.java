/*
 * Holds the startup settings for measurement, built from an application context and an optional
 * zzdz config object.
 */
package app.analytics;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdz;

public final class ConfigSettings {
  public final Context appContext;
  public String appInstanceId;
  public String gmpAppId;
  public String appName;
  public String firebaseInstanceId;
  public boolean dataCollectionEnabled;
  public Boolean dataCollectionDefault;
  public long timestamp;
  public final Long sessionId;
  public zzdz remoteConfig;

  public ConfigSettings(Context context, zzdz remoteConfig, Long sessionId) {
    // Collection stays enabled by default unless a non-null remoteConfig overrides it.
    this.dataCollectionEnabled = true;
    Preconditions.checkNotNull(context);
    // The application context is kept rather than the given one, and it must be non-null, or
    // Preconditions throws.
    Context applicationContext = context.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);
    this.appContext = applicationContext;
    this.sessionId = sessionId;
    if (remoteConfig != null) {
      this.remoteConfig = remoteConfig;
      this.gmpAppId = remoteConfig.zzf;
      this.appInstanceId = remoteConfig.zze;
      this.firebaseInstanceId = remoteConfig.zzd;
      this.dataCollectionEnabled = remoteConfig.zzc;
      this.timestamp = remoteConfig.zzb;
      this.appName = remoteConfig.zzh;
      BaseBundle bundle = remoteConfig.zzg;
      // dataCollectionDefault stays null without a bundle; with one, a missing key reads as true.
      if (bundle != null) {
        this.dataCollectionDefault = bundle.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
