// Stand-in for reCAPTCHA Enterprise for Android's RecaptchaAction (com.google.android.recaptcha:recaptcha, served
// by no registry): the action names a check is asked for.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");
    public static final RecaptchaAction SIGNUP = new RecaptchaAction("signup");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String customAction) {
        return new RecaptchaAction(customAction);
    }

    public String getAction() {
        return action;
    }
}
