// Stand-in for a non-public internal of OkHttp (okhttp3.internal.http.RealInterceptorChain) that merged library code here refers to: only the members it calls.
package interceptor;

import okhttp3.Request;

public class InterceptorChain {
    public final Request request;

    public InterceptorChain(Request request) {
        this.request = request;
    }
}
