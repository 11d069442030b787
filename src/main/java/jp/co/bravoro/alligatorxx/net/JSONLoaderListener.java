package jp.co.bravoro.alligatorxx.net;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;

/**
 * Callbacks of one JSONLoader request, all on the main thread. When an answer arrives onLoad runs
 * first: it hands the results every screen treats alike to their hook (maintenance, version up,
 * unauthorized access / login needed, image upload needed). If onLoad returns true the answer
 * counts as handled and onResponse is not called. When the request fails (no connection, an HTTP
 * error or a body that is no JSON object) only onFailure runs. The hooks here handle nothing and
 * return false; subclasses and callers override them.
 */
public abstract class JSONLoaderListener {
    /** onLoad/onFailure handled the response. */
    public static final boolean INTERCEPT = true;
    /** onLoad/onFailure left the response unhandled. */
    public static final boolean THROUGH = false;

    private final Context context;

    public JSONLoaderListener() {
        this(null);
    }

    public JSONLoaderListener(Context context) {
        this.context = context;
    }

    /**
     * The context given at construction, or null.
     */
    public Context getContext() {
        return context;
    }

    /**
     * The context given at construction when it is an activity, or null.
     */
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public boolean onLoad(ResponseData responseData) {
        Result result = responseData.getResult();
        if (result == null) {
            return false;
        }
        switch (result) {
            case MAINTENANCE:
                return onMaintenance(responseData);
            case VERSION_UP:
                return onVersionUp(responseData);
            case UNAUTHORIZED_ACCESS:
            case NEED_LOGIN:
                return onAuthFailure(responseData);
            case NEED_IMAGE_UPLOAD:
                return onImageFailure(responseData);
            default:
                return false;
        }
    }

    public boolean onFailure(ResponseData responseData) {
        return false;
    }

    /**
     * The request did not reach the server or its answer was no JSON object.
     */
    public void onError(Exception e) {
        if (onFailure(new ResponseData())) {
            return;
        }
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            new ConnectionFailureDialogFragment().show(
                    ((FragmentActivity) activity).getSupportFragmentManager(),
                    "ConnectionFailureDialogFragment");
        }
    }

    public boolean onMaintenance(ResponseData responseData) {
        return false;
    }

    public boolean onVersionUp(ResponseData responseData) {
        return false;
    }

    public boolean onAuthFailure(ResponseData responseData) {
        return false;
    }

    public boolean onImageFailure(ResponseData responseData) {
        return false;
    }

    public abstract void onResponse(ResponseData responseData);
}
