// Stand-in for reCAPTCHA Enterprise for Android's RecaptchaTasksClient (com.google.android.recaptcha:recaptcha,
// served by no registry): executeTask asks the verification service for a token for an action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);

    Task<String> executeTask(RecaptchaAction action, long timeout);
}
