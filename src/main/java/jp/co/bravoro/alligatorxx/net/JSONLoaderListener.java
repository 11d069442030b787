package jp.co.bravoro.alligatorxx.net;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;

/**
 * Receives a JSONLoader response on the main thread. onLoad sends a SUCCESS response to
 * onResponse and anything else to onFailure; override onLoad to handle a result first and return
 * INTERCEPT when it was handled. Given an activity, failures and connection errors are shown
 * there.
 */
public abstract class JSONLoaderListener {
    /** onLoad/onFailure handled the response. */
    public static final boolean INTERCEPT = true;
    /** onLoad/onFailure left the response unhandled. */
    public static final boolean THROUGH = false;

    private final Activity activity;

    public JSONLoaderListener() {
        this(null);
    }

    public JSONLoaderListener(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean onLoad(ResponseData responseData) {
        if (responseData.getResult() == Result.SUCCESS) {
            onResponse(responseData);
            return INTERCEPT;
        }
        return onFailure(responseData);
    }

    public abstract void onResponse(ResponseData responseData);

    /**
     * Shows the request failure message on the activity, if there is one that is still showing.
     */
    public boolean onFailure(ResponseData responseData) {
        if (activity == null || activity.isFinishing()) {
            return THROUGH;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.request_failure_title)
                .setMessage(R.string.request_failure_message)
                .setNeutralButton(R.string.close, null)
                .show();
        return INTERCEPT;
    }

    /**
     * The request did not reach the server or its body was not JSON.
     */
    public void onError(Exception e) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            new ConnectionFailureDialogFragment().show(
                    ((FragmentActivity) activity).getSupportFragmentManager(),
                    "ConnectionFailureDialogFragment");
        }
    }
}
