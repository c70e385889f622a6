/*
 * Implements many small interfaces in one class, and the constructor's kind chooses what create()
 * and get() return. Those two methods are the only readers of kind. Most other methods give fixed
 * answers: construct() makes a new ConcurrentHashMap, the codec queries forward to MediaCodecList,
 * the feature checks return constants, and three buffer methods throw
 * UnsupportedOperationException. initialize() marks the shared ClockState as synced once.
 * release() expects an ExecutorService, such as the pool that create() returns for kind 10.
 */
package app.codec;

import app.analytics.ValueSupplier;

import app.di.factory.NavBackStackEntry;
import app.di.factory.NavControllerViewModel;
import app.di.factory.NavDestination;

import parsing.ParseState;

import objects.ObjectFactory;

import digest.DigestUpdater;

import mediacodec.CodecCallback;

import clock.ClockState;

import media.BufferSlot;
import media.ResultCallback;
import media.StateListener;

import common.CodecQuery;
import common.ThreadFactoryBuilder;

import logging.LogLevel;

import events.EventSink;

import metrics.MetricsSource;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.c3;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CodecHelper
        implements ParseState, ObjectFactory, DigestUpdater, CodecCallback, StateListener, CodecQuery, EventSink, ValueSupplier, MetricsSource {
    /**
     * Chooses the branch in create() and get(). It is final, so an instance keeps one behaviour
     * for its whole life.
     */
    public final int kind;

    public CodecHelper(int i) {
        this.kind = i;
    }

    // Builds a back stack entry with a fresh random id.
    public static NavBackStackEntry createEntry(Context context, NavDestination destination, Bundle bundle, androidx.lifecycle.o_2 hostLifecycleState, NavControllerViewModel viewModelStoreProvider) {
        String id = UUID.randomUUID().toString();
        return new NavBackStackEntry(context, destination, bundle, hostLifecycleState, viewModelStoreProvider, id, null);
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty map, so callers never share state through it.
        return new ConcurrentHashMap<>();
    }

    @Override
    public ResultCallback createOutput(int i, int i1) {
        // Unsupported for every kind, so callers must not ask this object for outputs.
        throw new UnsupportedOperationException();
    }

    // Kind 10 supplies the thread pool for the OkHttp transport, every other kind a new list.
    @Override
    public Object create() {
        switch (this.kind) {
            case 10:
                // A cached pool reuses idle threads and creates new ones on demand. The name
                // pattern is handed to ThreadFactoryBuilder.
                return Executors.newCachedThreadPool(ThreadFactoryBuilder.threadFactory("grpc-okhttp-%d"));
            default:
                // Any kind other than 10 gets a new empty ArrayList on each call. This includes
                // kind 0, as built in ServiceHolder.
                return new ArrayList<>();
        }
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        // The index must run from 0 to getCodecCount() minus one. MediaCodecList rejects indices
        // outside that range.
        return MediaCodecList.getCodecInfoAt(i);
    }

    /**
     * Casts without a check, so an argument that is not an ExecutorService throws
     * ClassCastException. shutdown() lets queued tasks finish but accepts no new ones.
     */
    @Override
    public void release(Object obj) {
        ((ExecutorService) (Executor) obj).shutdown();
    }

    @Override
    public final void attach(AppCompatActivity appCompatActivity) {
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Returns true only for the exact pair secure-playback and video/avc, and the capabilities
        // argument is ignored. Calling equals on the literals makes null arguments return false
        // instead of throwing.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public void initialize() {
        // The outer lock makes the whole check-then-set sequence atomic, so elapsedNow() runs at
        // most once while synced is false. clockLock is held only while the shared fields are read
        // or written.
        synchronized (ClockState.lock) {
            Object clockLock = ClockState.clockLock;
            synchronized (clockLock) {
                // Once synced is true, later calls return here and leave lastSync unchanged.
                if (ClockState.synced) {
                    return;
                }
            }
            // The time is read outside clockLock, so code that holds only clockLock is not blocked
            // during this call.
            long elapsedNow = ClockState.elapsedNow();
            synchronized (clockLock) {
                SystemClock.elapsedRealtime();
                ClockState.lastSync = elapsedNow;
                ClockState.synced = true;
            }
        }
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void reset() {
    }

    @Override
    public final boolean isSecureRequired() {
        return false;
    }

    public void log(String msg) {
        isLoggable(LogLevel.DEBUG);
    }

    public boolean isLoggable(LogLevel level) {
        // Enum compareTo compares declaration order. The result is true when level is declared at
        // or after NONE in LogLevel.
        return LogLevel.NONE.compareTo(level) <= 0;
    }

    @Override
    public final void endOutputs() {
        // Throws for every kind.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setSlot(BufferSlot slot) {
        // Throws for every kind.
        throw new UnsupportedOperationException();
    }

    // Reads the measurement flag selected by the kind.
    @Override
    public Object get() {
        // Kinds 14 to 26 each call get() on one class's static y, then read a value from another
        // class. Any other kind, including 0, takes the default pair.
        switch (this.kind) {
            case 14:
                E3_2.y.get();
                return (Boolean) G3_2.b.a();
            case 15:
                K3_2.y.get();
                return (Boolean) M3_2.a.a();
            case 16:
                a3_2.y.get();
                return (String) c3.m0.a();
            case 17:
                a3_2.y.get();
                // The Long is narrowed to int, so values outside the int range wrap. For example,
                // 4294967297 becomes 1, and the result is returned boxed as an Integer.
                return (int) ((Long) c3.G.a()).longValue();
            case 18:
                a3_2.y.get();
                return (Long) c3.C.a();
            case 19:
                g3_2.y.get();
                return (Boolean) i3_2.a.a();
            case 20:
                a3_2.y.get();
                return (Long) c3.E.a();
            case 21:
                a3_2.y.get();
                return (int) ((Long) c3.q.a()).longValue();
            case 22:
                a3_2.y.get();
                return (int) ((Long) c3.v.a()).longValue();
            case 23:
                a3_2.y.get();
                return (String) c3.o0.a();
            case 24:
                a3_2.y.get();
                return (int) ((Long) c3.t.a()).longValue();
            case 25:
                n3.y.get();
                return (Boolean) p3_2.c.a();
            case 26:
                m3_2.y.get();
                return (Boolean) o3_2.b.a();
            default:
                R3_2.y.get();
                return (Boolean) T3_2.a.a();
        }
    }
}
