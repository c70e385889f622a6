/*
 * Declares the calls made on the measurement service; as an IInterface it can be backed by a
 * binder. Most calls take a zzp argument, and several return lists of properties, events or
 * conditional properties. fetchWithCallback and registerTrigger return nothing, so their callback
 * arguments are the only path for results. Implementations are not shown here, so the effect of
 * each call rests on the service behind the interface.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzbl;
import com.google.android.gms.measurement.internal.zzop;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzpm;

import java.util.List;

public interface MeasurementService extends IInterface {
  void flushQueue(zzp zzp);

  List getFilteredUserProperties(
          String str, String str2, boolean z, zzp zzp);

  void clearStorage(zzp zzp);

  List getUserProperties(
          String str, String str2, String str3, boolean z);

  void startSession(zzp zzp);

  void logEventBatch(zzbl zzbl, zzp zzp);

  void resetData(zzp zzp);

  /**
   * Results for this call can only come back through EventsCallback, since the method is void.
   */
  void fetchWithCallback(zzp zzp, Bundle bundle, EventsCallback EventsCallback);

  List parseEvents(Bundle bundle, zzp zzp);

  void initialize(zzp zzp);

  void addConditionalUserProperty(zzag zzag, zzp zzp);

  void logEvent(long j, String str, String str2, String str3);

  void setConditionalUserProperty(zzp zzp, zzae zzae);

  void setDefaultEventParams(Bundle bundle, zzp zzp);

  zzap getAppInstanceInfo(zzp zzp);

  void resetAnalyticsData(zzp zzp);

  String getAppInstanceId(zzp zzp);

  List getConditionalUserPropertiesByOrigin(
          String str, String str2, String str3);

  void setUserProperty(zzpm zzpm, zzp zzp);

  List getConditionalUserProperties(
          String str, String str2, zzp zzp);

  /**
   * The only method here that returns raw bytes, built from a zzbl and a string.
   */
  byte[] getEventBytes(zzbl zzbl, String str);

  void endSession(zzp zzp);

  void registerTrigger(zzp zzp, zzop zzop, VideoSizeLabelAction VideoSizeLabelAction);
}
