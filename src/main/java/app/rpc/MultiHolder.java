/*
 * Packs several unrelated kinds of state into four shared fields, payload, size, count and source,
 * with kind recording which constructor built the instance and so how each field must be cast.
 * Kind 0 is a validated Bloom filter bitmap paired with an MD5 digest. Kind 3 turns a consent
 * response into a ConsentResult through applyResponse(). Kind 8 pushes a byte payload through a
 * logger in flushLog(), and kind 5 starts per-view animations while it is being constructed. Each
 * method casts fields to its own kind's types, so it works only on instances of that kind.
 */
package app.rpc;

import anim.AnimationEndListener;
import anim.ViewResetListener;
import consent.ConsentExecutors;
import consent.ConsentPreferences;
import consent.ConsentStorage;
import consent.ConsentWebError;
import consent.FormReference;
import consent.StorageDirective;
import groups.SectionInfo;
import jobs.StorageJob;
import logging.ErrorLogger;
import pool.PoolItem;
import response.ConsentResponse;
import result.ConsentResult;
import support.TypedAttributes;
import util.Checks;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.Gu;
import com.google.android.gms.internal.ads.W0_2;
import com.google.protobuf.ByteString;
import com.google.firebase.firestore.remote.BloomFilter.BloomFilterCreateException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MultiHolder {
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Depends on kind: the bitmap for kind 0, float arrays for kinds 1 and 2, TypedAttributes for
     * kind 3, bytes for kind 8, a SparseArray for kind 9, and element arrays for the pooled kinds.
     */
    public Object payload;
    /**
     * Depends on kind: the usable bit count for kind 0, an animation flag for kind 5, the consent
     * status result for kind 3, and a resource id for kind 9.
     */
    public int size;
    /**
     * Depends on kind: the hash count for kind 0, the animation duration in milliseconds for kinds
     * 4 and 5, the requirement result for kind 3, and the fill count, starting at 0, for the
     * pooled kinds.
     */
    public int count;
    public Object source;

    /**
     * Padding must be 0 to 7, hashCount must be non-negative and nonzero whenever the bitmap has
     * bytes, and an empty bitmap must have zero padding. Any violation throws
     * IllegalArgumentException.
     */
    public MultiHolder(ByteString bitmap, int padding, int hashCount) {
        super();
        this.kind = 0;
        if(padding >= 0 && padding < 8) {
            if(hashCount < 0) {
                throw new IllegalArgumentException("Invalid hash count: " + hashCount);
            } else if(bitmap.size() > 0 && hashCount == 0) {
                throw new IllegalArgumentException("Invalid hash count: " + hashCount);
            } else if(bitmap.size() == 0 && padding != 0) {
                throw new IllegalArgumentException("Expected padding of 0 when bitmap length is 0, but got " + padding);
            } else {
                this.payload = bitmap;
                this.count = hashCount;
                // Example: a 3-byte bitmap with padding 4 gives 3 * 8 - 4 = 20 usable bits.
                this.size = bitmap.size() * 8 - padding;

                MessageDigest digest;
                try {
                    // Every Java platform is required to provide MD5, so a lookup failure is
                    // rethrown as an unchecked error rather than declared.
                    digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("Missing MD5 MessageDigest provider: ", e);
                }

                this.source = digest;
            }
        } else {
            throw new IllegalArgumentException("Invalid padding: " + padding);
        }
    }

    /**
     * Runs the constructor's checks first so that bad input raises BloomFilterCreateException
     * instead of IllegalArgumentException. sneakyThrow passes that exception on without a throws
     * clause.
     */
    public static MultiHolder createFilter(ByteString bitmap, int padding, int hashCount) {
        try {
            if(padding >= 0 && padding < 8) {
                if(hashCount < 0) {
                    throw new BloomFilterCreateException("Invalid hash count: " + hashCount);
                } else if(bitmap.size() > 0 && hashCount == 0) {
                    throw new BloomFilterCreateException("Invalid hash count: " + hashCount);
                } else if(bitmap.size() == 0 && padding != 0) {
                    throw new BloomFilterCreateException("Expected padding of 0 when bitmap length is 0, but got " + padding);
                } else {
                    return new MultiHolder(bitmap, padding, hashCount);
                }
            } else {
                throw new BloomFilterCreateException("Invalid padding: " + padding);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reads eight bytes little-endian starting at offset.
    public static long readLong(int offset, byte[] bytes) {
        // Masking with 255 stops negative bytes from sign-extending, and byte i is shifted into
        // bits 8i to 8i+7. Example: bytes 01 02 followed by six zeros give 0x0201 = 513. The
        // method needs offset + 8 <= bytes.length, otherwise the array access throws.
        long result = 0L;

        for(int i = 0; i < 8; ++i) {
            result |= ((long)bytes[offset + i] & 255L) << i * 8;
        }

        return result;
    }

    public MultiHolder(int size, ArrayList payload, int count, SectionInfo source) {
        super();
        this.kind = 7;
        this.size = size;
        this.payload = payload;
        this.count = count;
        this.source = source;
    }

    /**
     * Copies both float arrays from another holder and counts one point per three floats, so 12
     * floats give size 4. It maps the other holder's count 1 to 5, 2 to 6 and anything else to 4.
     */
    public MultiHolder(MultiHolder other) {
        super();
        this.kind = 2;
        float[] points = (float[])other.payload;
        this.size = points.length / 3;
        this.payload = Checks.copyOf(points);
        this.source = Checks.copyOf((float[])other.source);
        int mode = other.count;
        if(mode != 1) {
            if(mode != 2) {
                this.count = 4;
            } else {
                this.count = 6;
            }
        } else {
            this.count = 5;
        }
    }

    /**
     * The 500 stored in count is what the kind 5 constructor uses as the animation set's duration
     * when it copies a holder.
     */
    public MultiHolder(AppCompatImageView view) {
        super();
        this.kind = 4;
        this.source = view;
        this.count = 500;
    }

    /**
     * size and count start at 0 and 1, and applyResponse() overwrites both on success.
     */
    public MultiHolder(TypedAttributes holder, ConsentResponse response) {
        super();
        this.kind = 3;
        this.payload = holder;
        this.size = 0;
        this.source = response;
        this.count = 1;
    }

    public MultiHolder(Gu logger, byte[] data) {
        super();
        this.kind = 8;
        this.source = logger;
        this.payload = data;
    }

    /**
     * Copies the activity, the animation flag and the duration from another holder and wraps its
     * image view in a one-element list. The animations then start immediately, inside the
     * constructor.
     */
    public MultiHolder(MultiHolder other, byte marker) {
        super();
        this.kind = 5;
        this.source = new ArrayList();
        this.count = other.count;
        this.payload = (androidx.appcompat.app.AppCompatActivity)other.payload;
        this.size = other.size;
        ((ArrayList)this.source).add((AppCompatImageView)other.source);

        try {
            int total = ((ArrayList)this.source).size();

            for(int index = 0; index < total; ++index) {
                View view = (View)((ArrayList)this.source).get(index);
                // Clears any leftover transform so that each animation starts from the view's
                // neutral position.
                view.setAlpha(1.0F);
                view.setScaleX(1.0F);
                view.setScaleY(1.0F);
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                view.setRotation(0.0F);
                view.setRotationX(0.0F);
                view.setRotationY(0.0F);
                ArrayList<Animator> animators = new ArrayList<>();
                // A 1 ms alpha hold from 1 to 1, staggered by 100 ms per index, which carries a
                // ViewResetListener for the view.
                ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 1.0F});
                Animator timed = ((Animator)fade).setDuration(1L);
                long delay = index * 100L;
                timed.setStartDelay(delay);
                fade.addListener(new ViewResetListener(view, 0));
                animators.add(fade);
                // A nonzero size also adds the inflated animator resource. A loading failure is
                // swallowed so the set still plays the fade alone.
                if(this.size != 0) {
                    Animator inflated = null;

                    try {
                        Animator loaded = AnimatorInflater.loadAnimator((androidx.appcompat.app.AppCompatActivity)this.payload, 2130771999);
                        loaded.setTarget(view);
                        inflated = loaded;
                    } catch (Exception ignored) {
                    }

                    if(inflated != null) {
                        animators.add(inflated);
                    }
                }

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                set.setDuration((long)this.count);
                set.addListener(new AnimationEndListener());
                // The first view starts after 500 ms and later views after their stagger plus 500
                // ms, so index 2 starts at 200 + 500 = 700 ms.
                if(index == 0) {
                    set.setStartDelay(500L);
                } else {
                    set.setStartDelay(delay + 500L);
                }

                set.start();
            }
        } catch (Exception e) {
            // Errors during setup are logged with the tag "DownloaderAnimation" rather than
            // thrown, so they don't escape the constructor.
            ErrorLogger.log(e, new StringBuilder("DownloaderAnimation: "), "DownloaderAnimation");
        }

    }

    public MultiHolder(int size, float[] points, float[] coords, int count) {
        super();
        this.kind = 1;
        this.size = size;
        boolean matches;
        // The lengths must be in a 3:2 ratio, for example 9 point floats with 6 coords. The
        // products are computed as longs so they cannot overflow int.
        if((long)points.length * 2L == (long)coords.length * 3L) {
            matches = true;
        } else {
            matches = false;
        }

        Checks.checkArgument(matches);
        this.payload = points;
        this.source = coords;
        this.count = count;
    }

    /**
     * Kind 10 gets a PoolItem array and any other kind a W0_2 array. Either way there are capacity
     * empty slots and count starts at 0.
     */
    public MultiHolder(int capacity, int kind) {
        super();
        this.kind = kind;
        switch(kind) {
            case 10:
                this.payload = new PoolItem[capacity];
                this.count = 0;
                return;
            default:
                this.payload = new W0_2[capacity];
                this.count = 0;
                return;
        }
    }

    public MultiHolder(com.google.android.material.textfield.l_2 layout, TypedAttributes styled) {
        super();
        this.kind = 9;
        this.payload = new SparseArray();
        this.source = layout;
        TypedArray attributes = (TypedArray)styled.wrapped;
        // Reads the resource ids at attribute indexes 28 and 52, with 0 when an attribute is
        // unset.
        this.size = attributes.getResourceId(28, 0);
        this.count = attributes.getResourceId(52, 0);
    }

    /**
     * Works only on kind 3. It records in preferences whether status is 8 and maps the status and
     * the requirement code to result values. It then builds an optional form, saves the stored
     * info and queues storage jobs before returning a ConsentResult.
     */
    public ConsentResult applyResponse() {
        try {
            ConsentResponse response = (ConsentResponse)this.source;
            int status = response.statusCode;
            boolean misconfigured;
            if(status == 8) {
                misconfigured = true;
            } else {
                misconfigured = false;
            }

            TypedAttributes holder = (TypedAttributes)this.payload;
            ((ConsentPreferences)holder.consentStore).preferences.edit().putBoolean("is_pub_misconfigured", misconfigured).apply();
            // throw null raises a NullPointerException, so status 0 fails before any mapping.
            if(status == 0) {
                throw null;
            }

            // The switch uses status minus one. Status 2 to 4 give 3, status 5 gives 2 and status
            // 6 gives 1. Status 7 and 8 throw with the server message, and status 1 or anything
            // above 8 throws a generic error. Status 8 is therefore saved as misconfigured and
            // then rejected.
            switch(status - 1) {
                case 1:
                case 2:
                case 3:
                    this.size = 3;
                    break;
                case 4:
                    this.size = 2;
                    break;
                case 5:
                    this.size = 1;
                    break;
                case 6:
                    throw new ConsentWebError(1, "Invalid response from server: " + ((String)response.message));
                case 7:
                    throw new ConsentWebError(3, "Publisher misconfiguration: " + ((String)response.message));
                default:
                    throw new ConsentWebError(1, "Invalid response from server.");
            }

            int requirement = response.requirementCode;
            if(requirement == 0) {
                throw null;
            }

            // Requirement 2 gives 3 and requirement 3 gives 2, while 1 or any other value throws.
            switch(requirement - 1) {
                case 1:
                    this.count = 3;
                    break;
                case 2:
                    this.count = 2;
                    break;
                default:
                    throw new ConsentWebError(1, "Invalid response from server.");
            }

            FormReference form;
            if(response.formContent == null) {
                form = null;
            } else {
                form = new FormReference((String)response.formName, (String)response.formContent);
            }

            // Copying the list into a set before saving it collapses any duplicates.
            HashSet stored = new HashSet((List)response.storedInfo);
            ((ConsentPreferences)holder.consentStore).preferences.edit().putStringSet("stored_info", stored).apply();

            for(StorageDirective directive : (List<StorageDirective>)response.directives) {
                int type = directive.type;
                if(type == 0) {
                    throw null;
                }

                // Type 2 maps to "write" and type 3 to "clear". Type 1 and any other value queue
                // no job, and type 0 throws a NullPointerException.
                int index = type - 1;
                String action;
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            action = null;
                        } else {
                            action = "clear";
                        }
                    } else {
                        action = "write";
                    }
                } else {
                    action = null;
                }

                if(action != null) {
                    String key = directive.key;
                    ConsentStorage[] targets = new ConsentStorage[]{(TypedAttributes)holder.wrapped};
                    ConsentExecutors executors = (ConsentExecutors)holder.executors;
                    executors.getClass();
                    StorageJob job = new StorageJob(action, key, targets, 10);
                    // Jobs run on the background executor, so storage changes may complete after
                    // this method has returned.
                    executors.background.execute(job);
                }
            }

            return new ConsentResult(this.size, form, this.count);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works only on kind 8 and is synchronized so that concurrent flushes cannot interleave calls
     * on the logger. It returns early when the logger's b field is false. Otherwise it sends the
     * payload, then size and count, then the two closing calls, in that order, and a
     * RemoteException is logged rather than thrown.
     */
    public synchronized void flushLog() {
        try {
            Gu logger = (Gu)this.source;
            if(!logger.b) {
                return;
            }

            byte[] data = (byte[])this.payload;
            logger.a.d0(data);
            ((Gu)this.source).a.F0(this.size);
            ((Gu)this.source).a.c(this.count);
            ((Gu)this.source).a.b1();
            ((Gu)this.source).a.zzf();
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }

    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder("BloomFilter{hashCount=");
                builder.append(this.count);
                builder.append(", size=");
                builder.append(this.size);
                builder.append(", bitmap=\"");
                // Base64 flag 2 is NO_WRAP, which keeps the encoded bitmap on one line. Kinds
                // other than 0 fall back to Object's default string.
                builder.append(Base64.encodeToString(((ByteString)this.payload).toByteArray(), 2));
                builder.append("\"");
                builder.append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat T as unchecked, so a checked throwable passes
        // straight through. The RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
