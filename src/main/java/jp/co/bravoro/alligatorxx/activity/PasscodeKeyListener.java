package jp.co.bravoro.alligatorxx.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in EventLoginActivity's passcode field checks the passcode, as the login button does.
 */
class PasscodeKeyListener implements View.OnKeyListener {
    private final EventLoginActivity activity;

    PasscodeKeyListener(EventLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.checkPasscode();
            }
            return true;
        }
        return false;
    }
}
