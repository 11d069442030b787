package jp.co.bravoro.alligatorxx.util;

import org.json.JSONObject;

/**
 * Keeps one snapshot of a screen's settings, so the screen can tell whether saving changed them.
 */
public final class ConfigStore {
    private static String snapshot;

    private ConfigStore() {
    }

    /** Stores the settings as the snapshot, replacing the one before. */
    public static void save(JSONObject settings) {
        snapshot = settings.toString();
    }

    /** Whether the settings equal the snapshot. */
    public static boolean matches(JSONObject settings) {
        return settings.toString().equals(snapshot);
    }
}
