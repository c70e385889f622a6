/*
 * Runs one of five jobs chosen by the mode fixed at construction, so one Runnable type can be
 * handed to executors for unrelated work. Mode 0 bumps a static counter, mode 1 loads the emoji
 * registry inside a trace section, and mode 2 either posts a push-token registration or replays
 * locally stored user properties and events. Mode 3 does nothing and names itself "EmptyRunnable".
 * Any other mode sweeps the scheduled executors in ExecutorRegistry. The modes share only static
 * state such as PushSdk.appContext and ExecutorRegistry.executors, so run() can be called
 * repeatedly without per-instance setup.
 */
package app.analytics;

import android.os.Build;
import android.os.Trace;

import com.google.android.gms.internal.measurement.U1_2;
import com.google.firebase.messaging.w_2;

import emoji.EmojiRegistry;
import push.PushSdk;
import push.RequestCallback;
import push.SdkUtils;
import scheduling.ExecutorRegistry;
import tracing.TraceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
	 /**
	  * Only mode 3 gets a readable name; every other mode falls back to Object's class-and-hash
	  * string.
	  */
	 public final String toString() {
	      switch(this.mode) {
	         case 3:
	            return "EmptyRunnable";
	         default:
	            return super.toString();
	      }
	   }
  
  /**
   * Read only by run() and toString(); values 0 to 3 have their own branch and any other value
   * takes the executor-sweep default.
   */
  public final int mode;

   public BackgroundTask(int mode) {
      this.mode = mode;
   }

   public final void run() {
      switch(this.mode) {
         case 0:
            U1_2.i.incrementAndGet();
            return;
         case 1:
      		 {
      			 try {
      				 int sdkInt = TraceHelper.sdkInt;
      				 // The finally block ends this section whether load() returns or throws, so
      				 // begin and end stay paired on this thread.
      				 Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
      				 // With no registry instance the task only opens and closes the trace section.
      				 if (EmojiRegistry.instance != null) {
      					 EmojiRegistry.get().load();
      				 }
      				 return;
      			 } finally {
      				 int sdkInt = TraceHelper.sdkInt;
      				 Trace.endSection();
      			 }
      		 }
         case 2: {
        	
           	 w_2 mSharedPreference = w_2.c(PushSdk.appContext);
             // Registration needs a non-null, non-empty g() result; without it the task only
             // reports "Missing pid" and returns.
             if(mSharedPreference.g() != null && !(mSharedPreference.g()).isEmpty()	) {
             	// A false "isTokenUpdated" value leads to a fresh registration post; a true one
             	// leads to the replay branch below.
             	if(mSharedPreference.b("isTokenUpdated") == false) {
             		// When both the "hms_token" and "deviceToken" values are non-empty, 3 is
             		// passed with "iz_Counter"; with either one empty, the final else passes 1.
             		if(mSharedPreference.f("hms_token").isEmpty() == false && mSharedPreference.f("deviceToken").isEmpty() == false) {						   
 						mSharedPreference.i(3,"iz_Counter");
 					} else if(mSharedPreference.f("deviceToken").isEmpty() == false && mSharedPreference.f("hms_token").isEmpty() == false){						   
 						mSharedPreference.i(2,"iz_Counter");
 					} else {
 						mSharedPreference.i(1,"iz_Counter");
 					}
 					try{
 					// The "iz_hms_token_updated" flag is set only when an hms token is stored; an
 					// empty one leaves it untouched.
 					if(mSharedPreference.f("hms_token").isEmpty()==false) {
 						mSharedPreference.h("iz_hms_token_updated", true);
 					}
 					HashMap<String, Object> param = new HashMap<>();
 					param.put("s", "2");
 					String pid="";
 					try{
 						pid = w_2.c(PushSdk.appContext).f("pid");
			 		} catch (Exception e){
			 			// pid stays empty when it can't be read
					}
 					param.put("pid", pid);
 					param.put("btype", "9");
 					param.put("dtype", "3");
 					// Despite the key, "tz" carries the current epoch time in milliseconds as a
 					// decimal string, not a zone.
 					param.put("tz", "" + System.currentTimeMillis());
 					param.put("bver", SdkUtils.getAppVersion(PushSdk.appContext));
 					param.put("os", "4");
 					param.put("allowed", "1");
 					param.put("bKey", SdkUtils.getBKey(PushSdk.appContext));
 					String checkVersion = "";
 					try {
 						// If the package lookup throws, the error is reported and "check" is sent
 						// as an empty string rather than aborting the request.
 						checkVersion = PushSdk.appContext.getPackageManager().getPackageInfo(PushSdk.appContext.getPackageName(), 0).versionName;
 					} catch (Exception e) {
 						SdkUtils.reportError(PushSdk.appContext,e.toString(), "Utils", "getSDKVersion");
 					}
 					param.put("check", checkVersion);
 					// Sends the display name of the first configured locale's language, not a
 					// language code.
 					param.put("ln", PushSdk.appContext.getResources().getConfiguration().getLocales().get(0).getDisplayLanguage());
 					param.put("av","2.6.4");
 					param.put("at",mSharedPreference.f("deviceToken"));
 					param.put("adid",mSharedPreference.f("add"));
 					param.put("mpn",PushSdk.appContext.getPackageName());
 					param.put("sn",PushSdk.leadIdInfo);
 					param.put("ht",mSharedPreference.f("hms_token"));
 					param.put("osVersion", Build.VERSION.RELEASE);
 					param.put("deviceName", SdkUtils.getDeviceName());
 					param.put("pv",mSharedPreference.f("HYBRID_PLUGIN_VERSION"));

 					// The RequestCallback receives the response together with the same preference
 					// object. Any exception while building or posting the map is caught below and
 					// reported under "registerToken", so the runnable never throws from this
 					// branch.
 					SdkUtils.postRequest("https://aevents.izooto.com/app", param, null, new RequestCallback(1, mSharedPreference));

 				} catch (Exception e) {
 					SdkUtils.reportError(PushSdk.appContext,  e.toString(),"iZooto","registerToken");
 				}
             	} else {
 					try {
 						// Replay path: prepare the SDK first, then re-submit any user properties
 						// and event stored locally.
 						PushSdk.prepare(PushSdk.appContext);
 						String userLocalData = mSharedPreference.f("iz_userLocalData");
 						// An empty stored string means nothing was saved; otherwise the JSON text
 						// is parsed and converted to a map before being added.
 						if (!userLocalData.isEmpty()) {
 							JSONObject lData = new JSONObject(userLocalData);
 							PushSdk.addUserProperties(SdkUtils.toMap(lData));
 						}

 						String dataEN = mSharedPreference.f("eventLocalDataEN");
 						String dataEV = mSharedPreference.f("eventLocalDataEV");
 						// The event is replayed only when both its name and its value JSON are
 						// stored; either one alone is ignored.
 						if (!dataEN.isEmpty() && !dataEV.isEmpty()) {
 							JSONObject vJson = new JSONObject(dataEV);
 							PushSdk.addEvent(dataEN,SdkUtils.toMap(vJson));

 						}
 						// A true "iz_fileExits" value ends the task here and skips the debug dump
 						// below.
 						if(mSharedPreference.b("iz_fileExits")==true){
 							return;
 						}
						 try {
							 // Builds nearly the same parameters as the registration post, but pid
							 // comes from g(), "bver" is the package versionName and "pv" is
							 // absent. The map is only written to the debug log; no request is
							 // sent from this branch.
							 HashMap<String, Object> param = new HashMap<>();
							 param.put("s", "2");
							 param.put("pid", mSharedPreference.g());
							 param.put("btype", "9");
							 param.put("dtype", "3");
							 param.put("tz", "" + System.currentTimeMillis());
							 String versionName ="";
							 try {
								 versionName = PushSdk.appContext.getPackageManager().getPackageInfo(PushSdk.appContext.getPackageName(), 0).versionName;
							 } catch (Exception e) {
								 SdkUtils.reportError(PushSdk.appContext,e.toString(), "Utils", "getSDKVersion");
							 }
							 param.put("bver", versionName);
							 param.put("os", "4");
							 param.put("allowed", "1");
							 param.put("bKey", SdkUtils.getBKey(PushSdk.appContext));
							 String checkVersion = "";
							 try {
								 checkVersion = PushSdk.appContext.getPackageManager().getPackageInfo(PushSdk.appContext.getPackageName(), 0).versionName;
							 } catch (Exception e) {
								 SdkUtils.reportError(PushSdk.appContext,e.toString(), "Utils", "getSDKVersion");
							 }
							 param.put("check", checkVersion);
							 param.put("ln", PushSdk.appContext.getResources().getConfiguration().getLocales().get(0).getDisplayLanguage());
							 param.put("av","2.6.4");
							 param.put("at",mSharedPreference.f("deviceToken"));
							 param.put("adid",mSharedPreference.f("add"));
							 param.put("mpn",PushSdk.appContext.getPackageName());
							 param.put("sn",PushSdk.leadIdInfo);
							 param.put("ht",mSharedPreference.f("hms_token"));
							 param.put("osVersion", Build.VERSION.RELEASE);
							 param.put("deviceName", SdkUtils.getDeviceName());
							 SdkUtils.debugLog(PushSdk.appContext,param.toString(), "RegisterToken");
						 } catch (Exception ex){
							 SdkUtils.debugLog(PushSdk.appContext,"RegisterToken -> " + ex,"[Log.e]->" );
							 SdkUtils.reportError(PushSdk.appContext,ex.toString(),"registerToken","iZooto");
						 }

 					} catch (Exception ex){
 						SdkUtils.debugLog(PushSdk.appContext,"RegisterToken -> " + ex,"[Log.e]->" );
 						SdkUtils.reportError(PushSdk.appContext,ex.toString(),"registerToken","iZooto");
 					}
             	}
            } else {
            	SdkUtils.reportError(PushSdk.appContext,"Missing pid", "iZooto", "Register Token");
            }
            return;
         }
         case 3:
            return;
         default:
            // Iterates over a copied list of the keys, so removing entries from the registry map
            // inside the loop doesn't disturb the iteration.
            ArrayList executorList = new ArrayList(ExecutorRegistry.executors.keySet());
            Iterator iterator = executorList.iterator();

            // drops shut-down executors and purges cancelled tasks from the others
            while(iterator.hasNext()) {
               ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)iterator.next();
               if (executor.isShutdown()) {
                  ExecutorRegistry.executors.remove(executor);
               } else {
                  // purge() drops cancelled tasks still waiting in the executor's queue so they
                  // stop holding memory.
                  executor.purge();
               }
            }

      }
   }
}
