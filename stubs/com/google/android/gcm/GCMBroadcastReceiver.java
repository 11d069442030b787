// Stand-in for com.google.android.gcm.GCMBroadcastReceiver (Google's gcm.jar client library, never published to a
// registry; the GCM service is shut down). Hands each GCM intent it receives on to the app's intent service, named by
// getGCMIntentServiceClassName.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent).setClassName(context, getGCMIntentServiceClassName(context));
        context.startService(service);
        setResult(android.app.Activity.RESULT_OK, null, null);
    }

    /** The app's GCMBaseIntentService: by default the class GCMIntentService of the app's package. */
    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
