package callbacks;

import app.dao.DispatchLambda;

import kotlin.jvm.functions.Function1;

/**
 * Alias of app.dao.DispatchLambda (target, branch, payload): branch 12 fills the captions adapter
 * (payload) of ActivityCaptions (target) with the loaded captions.
 */
public final class AdapterLambda implements Function1<Object, Object> {
    public final DispatchLambda delegate;

    public AdapterLambda(Object target, int branch, Object payload) {
        this.delegate = new DispatchLambda(target, branch, payload);
    }

    @Override
    public Object invoke(Object value) {
        return this.delegate.invoke(value);
    }
}
