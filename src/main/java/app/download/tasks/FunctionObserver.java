/*
 * Wraps a Kotlin one-argument function as an androidx LiveData Observer, so each value delivered
 * to onChanged goes straight to the wrapped function. Because the class also implements
 * FunctionAdapter, it exposes that function through getFunctionDelegate, and equals and hashCode
 * are computed from the function rather than from the wrapper. Two wrappers around the same
 * function therefore compare equal and hash alike, whatever their kind values. The kind field
 * steers a switch in every method, but every branch, default included, runs the same statement, so
 * kind has no effect on behaviour.
 */
package app.download.tasks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Holds no state beyond its two constructor values; both fields are public and final, so a wrapper
 * cannot be pointed at another function after construction.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Branch selector for every switch below; any int is accepted, and values outside 1 to 16 fall
     * to default, which behaves the same as the numbered cases.
     */
    public final int kind;
    /**
     * Receives each observed value and defines identity for equals and hashCode; if it is null,
     * onChanged and hashCode throw NullPointerException, and so does equals once the other object
     * passes both type checks.
     */
    public final Function1 delegate;

    /**
     * Neither argument is checked, so the caller must supply a non-null function.
     */
    public FunctionObserver(int i, Function1 delegate) {
        this.kind = i;
        this.delegate = delegate;
    }

    /**
     * Returns the stored reference itself, the same for every kind, which lets another
     * FunctionAdapter's equals compare its own delegate against this one.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return this.delegate;
            case 8:
                return this.delegate;
            case 9:
                return this.delegate;
            case 10:
                return this.delegate;
            case 11:
                return this.delegate;
            case 12:
                return this.delegate;
            case 13:
                return this.delegate;
            case 14:
                return this.delegate;
            case 15:
                return this.delegate;
            case 16:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    /**
     * The value is forwarded unchanged and untyped to delegate.invoke, and the function's return
     * value is discarded because onChanged returns void; an exception from the function propagates
     * to whoever delivered the value.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            case 3:
                this.delegate.invoke(obj);
                return;
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            case 6:
                this.delegate.invoke(obj);
                return;
            case 7:
                this.delegate.invoke(obj);
                return;
            case 8:
                this.delegate.invoke(obj);
                return;
            case 9:
                this.delegate.invoke(obj);
                return;
            case 10:
                this.delegate.invoke(obj);
                return;
            case 11:
                this.delegate.invoke(obj);
                return;
            case 12:
                this.delegate.invoke(obj);
                return;
            case 13:
                this.delegate.invoke(obj);
                return;
            case 14:
                this.delegate.invoke(obj);
                return;
            case 15:
                this.delegate.invoke(obj);
                return;
            case 16:
                this.delegate.invoke(obj);
                return;
            default:
                this.delegate.invoke(obj);
                return;
        }
    }

    /**
     * A null obj, or one that implements only Observer or only FunctionAdapter, gives false. When
     * both hold, the result is delegate.equals of the other side's delegate, so two wrappers built
     * with kinds 3 and 9 around the same function instance are equal, while wrappers around two
     * separate function objects are equal only when the function's own equals says so.
     */
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 8:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 10:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 11:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 12:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 13:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 14:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 15:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 16:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    /**
     * Hashes only the delegate, so two FunctionObserver instances that are equal, having equal
     * delegates, also hash the same, as the equals and hashCode contract requires.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            case 14:
                return this.delegate.hashCode();
            case 15:
                return this.delegate.hashCode();
            case 16:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
