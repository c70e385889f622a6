/*
 * Gives each thread its own fresh value, chosen by kind, for objects that should not be shared
 * between threads: paths, buffers, random generators, cipher instances and a date format.
 * initialValue runs on a thread's first get. Kinds 8, 10 and 12 to 15 turn a
 * GeneralSecurityException into IllegalStateException. Kind 9 instead gives null on failure, and
 * kind 10 gives null when its check on the cipher fails. Kind 11 picks a SecureRandom from the
 * first named provider found, then Conscrypt, then the platform default.
 */
package worker.pool;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.google.android.gms.internal.ads.Cz;
import com.google.android.gms.internal.ads.Hs;
import com.google.android.gms.internal.ads.mC;
import com.google.android.gms.internal.ads.sz;

import http.HttpUtil;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalPool extends ThreadLocal {
    // Selects which per-thread value this instance creates.
    public final int kind;

    public ThreadLocalPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        // i walks the provider names in kind 11. result stays null unless a case sets it, and it
        // is what kinds 9 and 10 return when no cipher is kept.
        int i = 0;
        Provider provider = null;
        Object result = null;
        switch (kind) {
            case 0:
                return new PendingState();
            case 1:
                return new PathMeasure();
            case 2:
                return new Path();
            case 3:
                return new Path();
            case 4:
                return new float[4];
            case 5:
                return new Random();
            case 6:
                return 0L;
            case 7:
                // The same 32-byte buffer comes back on every get from this thread, so its
                // position and limit carry over between uses.
                return ByteBuffer.allocate(32);
            case 8:
                try {
                    // The value obtained for this transformation is cast to Cipher. A security
                    // failure becomes IllegalStateException and is thrown from this thread's first
                    // get.
                    return (Cipher) mC.b.a.zza("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 9:
                try {
                    Cipher cipher = (Cipher) mC.b.a.zza("ChaCha20-Poly1305");
                    // The cipher is kept only if this check passes. Otherwise, or on
                    // GeneralSecurityException, the value for this thread is null.
                    if (sz.b(cipher)) {
                        result = cipher;
                    }
                } catch (GeneralSecurityException e) {}
                // A null initial value is stored for this thread, so later get calls return null
                // without trying again.
                return result;
            case 10:
                try {
                    Cipher cipher = (Cipher) mC.b.a.zza("AES/GCM-SIV/NoPadding");
                    // Unlike kind 9, a lookup failure throws here, but a failed check still gives
                    // null.
                    return Cz.b(cipher) ? cipher : result;
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 11:
                {
                    String[] providerNames = Hs.g;
                    Provider namedProvider;
                    while (true) {
                        // Only the first three names are tried, in order, and the first that
                        // Security knows is used. If only the second is installed, i stops at 1.
                        if (i >= 3) {
                            namedProvider = null;
                            break;
                        }
                        namedProvider = Security.getProvider(providerNames[i]);
                        if (namedProvider != null) {
                            break;
                        }
                        i++;
                    }
                    Random random;
                    choose: {
                        if (namedProvider != null) {
                            try {
                                // If this provider has no SHA1PRNG, the code falls through to the
                                // Conscrypt attempt instead of failing.
                                random = SecureRandom.getInstance("SHA1PRNG", namedProvider);
                                break choose;
                            } catch (GeneralSecurityException e) {}
                        }
                        try {
                            // Conscrypt is loaded by reflection, so this still runs without the
                            // library. Any reflection failure leaves result null.
                            provider = (Provider) Class.forName("org.conscrypt.Conscrypt")
                                    .getMethod("newProvider").invoke(null);
                            result = provider;
                        } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {}
                        if (result != null) {
                            try {
                                random = SecureRandom.getInstance("SHA1PRNG", provider);
                                break choose;
                            } catch (GeneralSecurityException e) {}
                        }
                        // Last resort: the platform's default SecureRandom.
                        random = new SecureRandom();
                    }
                    // Draws one value before returning, so seeding happens now on this thread
                    // instead of at the first real use.
                    random.nextLong();
                    return random;
                }
            case 12:
                try {
                    return (Cipher) mC.b.a.zza("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 13:
                try {
                    // Kinds 13 and 15, and likewise 12 and 14, differ only in the letter case of
                    // the padding name. Each still gets its own per-thread instance.
                    return (Cipher) mC.b.a.zza("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 14:
                try {
                    return (Cipher) mC.b.a.zza("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 15:
                try {
                    return (Cipher) mC.b.a.zza("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                {
                    // HTTP date pattern with a literal GMT suffix. The US locale keeps day and
                    // month names in English whatever the device locale is.
                    DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                    // them into the next month.
                    format.setLenient(false);
                    // Fixed to UTC so the formatted fields agree with the literal GMT suffix.
                    format.setTimeZone(HttpUtil.UTC);
                    return format;
                }
        }
    }
}
