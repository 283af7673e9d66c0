/*
 * Moves a background result onto the Android main thread by posting it to a main-looper Handler,
 * so listeners can touch views.
 */
package app.api.request;

import android.os.Handler;
import android.os.Looper;

/** Hands a request's answer, or its failure, to a listener on the main thread. */
public class ResponseCallback<T> {
    public interface Listener<T> {
        void onResponse(T response);

        void onFailure(Exception error);
    }

    private final Listener<T> listener;

    public ResponseCallback(Listener<T> listener) {
        this.listener = listener;
    }

    public void respond(T response) {
        // Posting returns at once; the listener runs later, in the main queue's order.
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(response));
    }

    public void fail(Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(error));
    }
}
