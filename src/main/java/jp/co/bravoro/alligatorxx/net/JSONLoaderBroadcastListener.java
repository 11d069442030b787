package jp.co.bravoro.alligatorxx.net;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;

/**
 * A listener that tells the app about answers every screen reacts to the same way: each hook sends
 * a local broadcast (ACTION_*) and counts the answer as handled, so a failed request, maintenance,
 * version up, unauthorized access / login needed and image upload needed reach the registered
 * receivers instead of onResponse.
 */
public abstract class JSONLoaderBroadcastListener extends JSONLoaderListener {
    public static final String ACTION_FAILURE = "jp.co.bravoro.alligatorxx.net.FAILURE";
    public static final String ACTION_MAINTENANCE = "jp.co.bravoro.alligatorxx.net.MAINTENANCE";
    public static final String ACTION_VERSIONUP = "jp.co.bravoro.alligatorxx.net.VERSIONUP";
    public static final String ACTION_AUTHFAILURE = "jp.co.bravoro.alligatorxx.net.AUTHFAILURE";
    public static final String ACTION_IMAGEAILURE = "jp.co.bravoro.alligatorxx.net.IMAGEFAILURE";

    public JSONLoaderBroadcastListener() {
        super();
    }

    public JSONLoaderBroadcastListener(Context context) {
        super(context);
    }

    @Override
    public boolean onFailure(ResponseData responseData) {
        return broadcast(ACTION_FAILURE);
    }

    @Override
    public boolean onMaintenance(ResponseData responseData) {
        return broadcast(ACTION_MAINTENANCE);
    }

    @Override
    public boolean onVersionUp(ResponseData responseData) {
        return broadcast(ACTION_VERSIONUP);
    }

    @Override
    public boolean onAuthFailure(ResponseData responseData) {
        return broadcast(ACTION_AUTHFAILURE);
    }

    @Override
    public boolean onImageFailure(ResponseData responseData) {
        return broadcast(ACTION_IMAGEAILURE);
    }

    private static boolean broadcast(String action) {
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext())
                .sendBroadcast(new Intent(action));
        return true;
    }
}
