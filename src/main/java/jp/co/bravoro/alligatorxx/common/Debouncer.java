package jp.co.bravoro.alligatorxx.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the callback once calls have stopped for delayMillis: each call drops the pending run and
 * schedules a new one with its key. The callback runs on the main thread; terminate drops the
 * pending run.
 */
public class Debouncer<T> {

    public interface Callback<T> {
        void call(T key);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback<T> callback;
    private final int delayMillis;
    private Runnable pending;

    public Debouncer(Callback<T> callback, int delayMillis) {
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    public void call(T key) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = () -> {
            pending = null;
            callback.call(key);
        };
        handler.postDelayed(pending, delayMillis);
    }

    public void terminate() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
