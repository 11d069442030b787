package jp.co.bravoro.alligatorxx.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.modules.main.presentation.MainActivity;

/**
 * The app's start from a notification (a push message or a message notification): opens the main
 * screen with this intent's extras ("launch_mode", "public_key", "user_name") and closes itself.
 */
public class BootstrapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.start(this, MainActivity.class, getIntent());
        finish();
    }
}
