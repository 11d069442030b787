/*
 * Points the GCM broadcast receiver at GCMIntentService by its fully qualified class name, so
 * incoming messages are handled there.
 */
package jp.co.bravoro.alligatorxx.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {

	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return "jp.co.bravoro.alligatorxx.gcm.GCMIntentService";
	}
}
