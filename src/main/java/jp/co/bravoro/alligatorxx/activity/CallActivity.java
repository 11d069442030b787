package jp.co.bravoro.alligatorxx.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Hosts a call screen, like VariableActivity the fragment named in the "fragment" extra (the
 * incoming or the outgoing call). An incoming call is opened from a notification, so this screen
 * shows over the lock screen and turns the display on.
 */
public class CallActivity extends VariableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }
}
