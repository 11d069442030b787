package jp.co.bravoro.alligatorxx.net;

import android.content.Context;

/**
 * A listener that only wants onResponse: every answer reaches it, and failures are dropped.
 */
public abstract class JSONLoaderSimpleListener extends JSONLoaderListener {
    public JSONLoaderSimpleListener() {
        super();
    }

    public JSONLoaderSimpleListener(Context context) {
        super(context);
    }

    @Override
    public void onError(Exception e) {
    }
}
