package jp.co.bravoro.alligatorxx.net;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;

/**
 * A listener for models that have no activity: failures and connection errors are broadcast
 * locally (ACTION_FAILURE with the result code under "result", ACTION_ERROR) for the screen that
 * is showing to report.
 */
public abstract class JSONLoaderBroadcastListener extends JSONLoaderListener {
    public static final String ACTION_FAILURE = "jp.co.bravoro.alligatorxx.net.ACTION_FAILURE";
    public static final String ACTION_ERROR = "jp.co.bravoro.alligatorxx.net.ACTION_ERROR";

    public JSONLoaderBroadcastListener() {
        super(null);
    }

    @Override
    public boolean onFailure(ResponseData responseData) {
        Intent intent = new Intent(ACTION_FAILURE);
        if (responseData.getResult() != null) {
            intent.putExtra("result", responseData.getResult().getValue());
        }
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcast(intent);
        return INTERCEPT;
    }

    @Override
    public void onError(Exception e) {
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext())
                .sendBroadcast(new Intent(ACTION_ERROR));
    }
}
