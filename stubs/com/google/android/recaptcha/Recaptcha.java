// Stand-in for reCAPTCHA Enterprise for Android's Recaptcha entry point (com.google.android.recaptcha:recaptcha,
// served by no registry). The verification service can't be reached here, so the client it hands out never
// passes a check: every executeTask fails, and no token is given.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient() {
            @Override
            public Task<String> executeTask(RecaptchaAction action) {
                return Tasks.forException(new Exception("reCAPTCHA is not reachable: no token for " + action.getAction()));
            }

            @Override
            public Task<String> executeTask(RecaptchaAction action, long timeout) {
                return executeTask(action);
            }
        });
    }
}
