package app.lifecycle;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a delegate so it can observe a LiveData; every value goes to the delegate. kind records
 * which call site built the instance.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 delegate;

    public ObserverAdapter(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Function1 getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public void onChanged(Object value) {
        this.delegate.invoke(value);
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Observer) && (other instanceof FunctionAdapter)
                && this.delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }
}
