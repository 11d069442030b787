package jp.co.bravoro.alligatorxx.common;

/**
 * How the app was started from a notification: the "launch_mode" extra that a notification's
 * intent hands to BootstrapActivity.
 */
public class LaunchOptions {
    public enum LaunchMode {
        MESSAGE,
    }
}
