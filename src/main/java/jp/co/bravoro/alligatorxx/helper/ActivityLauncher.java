package jp.co.bravoro.alligatorxx.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the older screens with the extras they read: "public_key" for a user's screens, "type"
 * with "latitude"/"longitude" for the location screens. startMain clears the back stack and opens
 * the main screen, as after a login.
 */
public final class ActivityLauncher {
    private static final String MAIN_ACTIVITY = "jp.co.bravoro.alligatorxx.modules.main.MainActivity";

    private ActivityLauncher() {
    }

    public static void start(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void start(Activity activity, Class<? extends Activity> target, String publicKey) {
        activity.startActivity(new Intent(activity, target).putExtra("public_key", publicKey));
    }

    /**
     * Opens target with the extras of the given intent.
     */
    public static void start(Activity activity, Class<? extends Activity> target, Intent extras) {
        Intent intent = new Intent(activity, target);
        if (extras.getExtras() != null) {
            intent.putExtras(extras.getExtras());
        }
        activity.startActivity(intent);
    }

    public static void start(Activity activity, Class<? extends Activity> target, int type) {
        activity.startActivity(new Intent(activity, target).putExtra("type", type));
    }

    public static void start(Activity activity, Class<? extends Activity> target, int type, double latitude, double longitude) {
        activity.startActivity(new Intent(activity, target)
                .putExtra("type", type)
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude));
    }

    public static void startForResult(Activity activity, Class<? extends Activity> target, int requestCode) {
        activity.startActivityForResult(new Intent(activity, target), requestCode);
    }

    public static void startForResult(Activity activity, Class<? extends Activity> target, String publicKey, int requestCode) {
        activity.startActivityForResult(new Intent(activity, target).putExtra("public_key", publicKey), requestCode);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startMain(Activity activity) {
        Intent intent = new Intent().setClassName(activity, MAIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen that follows a startup notice (the initial information, ad and popular
     * screens): the main screen.
     */
    public static void launchNext(Activity activity) {
        startMain(activity);
    }
}
