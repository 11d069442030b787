/*
 * Registers this device's FCM token with the application server. Each intent reads the stored auth
 * key and does nothing if it is missing. Otherwise it asks FirebaseMessaging for the token on a
 * static single-thread executor and posts auth_key and registration_id to push/regist. A failed
 * token task, an empty token or a non-success response sleeps and then restarts the whole post,
 * with the wait doubling each time.
 */
package jp.co.bravoro.alligatorxx.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.net.JSONLoader;
import jp.co.bravoro.alligatorxx.net.JSONLoaderSimpleListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

// Tokenの配布サービス
public class FCMRegisterTokenService extends IntentService {
    /**
     * Retry wait in milliseconds: it starts at 2000 and doubles after every sleep (2 s, 4 s, 8 s,
     * ...), and is never reset for this instance.
     */
    private long backoff = 2000;

    /**
     * One shared background thread, so token callbacks and retry sleeps run one at a time, off the
     * main thread, across all instances.
     */
    private static final Executor TOKEN_EXECUTOR = Executors.newSingleThreadExecutor();

    public FCMRegisterTokenService(){
        super("FCMRegisterTokenService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        this.post();
    }

    private void post(){
        // tokenをサーバーに保存
        String my_auth_key = User.getString("auth_key","");
        // Without an auth key there is nothing to register and no retry is scheduled.
        if(TextUtils.isEmpty(my_auth_key)) {
            return;
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(TOKEN_EXECUTOR, task -> {
                    if (!task.isSuccessful()) {
                        this.sleep();
                        this.post();
                        return;
                    }

                    // Get new FCM registration token
                    String currentToken = task.getResult();
                    if (TextUtils.isEmpty(currentToken)) {
                        this.sleep();
                        this.post();
                        return;
                    }
                    Parameters params = new Parameters();
                    params.add("auth_key", my_auth_key);
                    params.add("registration_id", currentToken);

                    JSONLoader postLoader = new JSONLoader(getApplicationContext());
                    postLoader.load(Config.APPLICATION_URL + "push/regist", params, new JSONLoaderSimpleListener() {
                        @Override
                        public void onResponse(ResponseData responseData) {
                            if (responseData.getResult() != Result.SUCCESS) {
                                // The listener runs on the main thread, so the wait moves off it.
                                TOKEN_EXECUTOR.execute(() -> {
                                    FCMRegisterTokenService.this.sleep();
                                    FCMRegisterTokenService.this.post();
                                });
                            }
                        }
                    });
                });
    }

    /**
     * Blocks the calling thread for the current backoff. On interrupt it restores the interrupt
     * flag, and the backoff still doubles.
     */
    private void sleep(){
        try {
            Thread.sleep(this.backoff);
        }catch(InterruptedException e){
            Thread.currentThread().interrupt();
        }
        this.backoff *= 2;
    }
}
