package jp.co.bravoro.alligatorxx.util;

/**
 * The event session: active once the user logged in to the event (EventLoginActivity stores the
 * flag under the event's "event_login" key).
 */
public final class Session {

    private Session() {
    }

    public static boolean isActive() {
        String event = Preferences.getString("event_login");
        return !event.isEmpty() && Preferences.getBoolean(event);
    }
}
