package queue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue, made on first use from the application context. */
public final class VolleySingleton {
    private static VolleySingleton instance;

    public final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    /** Queues a request. */
    public <T> Request<T> add(Request<T> request) {
        return this.requestQueue.add(request);
    }
}
