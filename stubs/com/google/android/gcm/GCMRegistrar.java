// Stand-in for com.google.android.gcm.GCMRegistrar (Google's gcm.jar client library, never published to a registry;
// the GCM service is shut down). Keeps the registration id and the "registered on server" flag in the library's own
// shared preferences, as the library did.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {
    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";
    private static final String PROPERTY_ON_SERVER = "onServer";

    private GCMRegistrar() {
    }

    /** The library throws when the device lacks the GCM service; GCM is shut down, so nothing is checked here. */
    public static void checkDevice(Context context) {
    }

    /** The library checks the manifest's GCM permissions and receiver; nothing is checked here. */
    public static void checkManifest(Context context) {
    }

    /** The library asks the GCM service for a registration id; GCM is shut down, so none comes. */
    public static void register(Context context, String... senderIds) {
    }

    /** The stored registration id, or "" when the device is not registered. */
    public static String getRegistrationId(Context context) {
        return getPreferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static boolean isRegistered(Context context) {
        return getRegistrationId(context).length() > 0;
    }

    static void setRegistrationId(Context context, String regId) {
        getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).apply();
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        getPreferences(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).apply();
    }

    public static boolean isRegisteredOnServer(Context context) {
        return getPreferences(context).getBoolean(PROPERTY_ON_SERVER, false);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
