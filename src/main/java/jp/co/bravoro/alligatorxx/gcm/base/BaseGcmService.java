package jp.co.bravoro.alligatorxx.gcm.base;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * Base of the GCM intent service: a received push message is shown as a notification
 * (showNotification), and the registration id is sent to the server through ApiLoader, whose reply
 * comes back in onResponse.
 */
public abstract class BaseGcmService extends GCMBaseIntentService implements ApiLoader.Client {

    protected BaseGcmService(String senderId) {
        super(senderId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        showNotification(context, intent);
    }

    /**
     * Shows the push message of intent (its extras as GCM delivered them).
     */
    protected abstract void showNotification(Context context, Intent intent);

    @Override
    public RequestType getRequestType() {
        return RequestType.PUSH_REGIST;
    }
}
