/*
 * Tracks connectivity changes for the app. The constructor pulls a StatusRepository from the
 * global Koin container, so the receiver can only be created after Koin has started. On each
 * broadcast, onReceive checks the active network. When it is connected, onReceive posts TRUE to
 * the repository's two status LiveData fields, sends a local "online" broadcast and may relaunch
 * MainActivity; otherwise it sends "offline".
 */
package renrano.allvideodownloader.hdvideodownloaderapp.utils;

import app.dao.StatusRepository;

import kotlin.jvm.internal.Reflection;


import org.koin.core.Koin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final StatusRepository viewModel;

    public NetworkChangeReceiver() {
        // getOrNull yields null when no Koin application has been started, and that case is turned
        // into an IllegalStateException here.
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(StatusRepository.class);
        // Resolved from the root scope with no qualifier and no parameters, so the receiver gets
        // whatever instance that scope binds to StatusRepository.
        this.viewModel = (StatusRepository) koin.getScopeRegistry().getRootScope().get(kClass, null, null);
    }

    /**
     * Sends an in-process broadcast through LocalBroadcastManager with action CONNECTIVITY_CHANGE
     * and the state string under the extra "connection"; onReceive only ever passes "online" or
     * "offline".
     */
    public static void broadcastConnectionState(Context context, String str) {
        Intent intent = new Intent("CONNECTIVITY_CHANGE");
        intent.putExtra("connection", str);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        // A missing ConnectivityManager and a null active network both fall through to the offline
        // branch below.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false) {
            StatusRepository statusRepository = this.viewModel;
            MutableLiveData statusesLive = statusRepository.statusesLive;
            Boolean bl = Boolean.TRUE;
            // postValue delivers the value on the main thread later, so observers of both LiveData
            // fields see TRUE after this method has returned.
            statusesLive.postValue(bl);
            statusRepository.businessStatusesLive.postValue(bl);
            broadcastConnectionState(context, "online");
            // The flag is cleared before MainActivity is started, so one set flag leads to a
            // single relaunch even if several connected broadcasts arrive.
            if (MainActivity.isStartupDone) {
                MainActivity.isStartupDone = false;
                Intent intent2 = new Intent(context, MainActivity.class);
                intent2.setFlags(268435456);
                context.startActivity(intent2);
                return;
            }
            return;
        }
        broadcastConnectionState(context, "offline");
    }
}
