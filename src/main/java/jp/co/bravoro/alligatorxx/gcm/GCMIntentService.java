/*
 * Receives GCM registration events and push messages. On registration, the id is stored and sent
 * to the server through ApiLoader, with buildRequest supplying it as registration_id. A rejected
 * reply is retried with growing delays; an accepted one stores the push id in User and marks the
 * device registered on the server. Each push message becomes a notification that opens
 * BootstrapActivity, and its fields are also rebroadcast through LocalBroadcastManager.
 */
package jp.co.bravoro.alligatorxx.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gcm.GCMRegistrar;

import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.BootstrapActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.gcm.base.BaseGcmService;

import org.json.JSONObject;

public class GCMIntentService extends BaseGcmService {

	private String registrationId;
	private long backoffMillis;
	private int retryCount = 0;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		this.registrationId = registrationId;
		// Backoff restarts at 2000 ms for each registration, but retryCount is not reset here, so
		// the retry limit spans registrations.
		backoffMillis = 2000L;
		ApiLoader.requestWithId(this, registrationId);
	}

	@Override
	protected void onError(Context context, String errorId) {
	}

	@Override
	protected void showNotification(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		String type = intent.getStringExtra("type");
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Intent notificationIntent = new Intent(getApplicationContext(), BootstrapActivity.class);
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent, 0);

		String pattern = "[a-zA-Z]+";
		Pattern p = Pattern.compile(pattern);

		// setDefaults(5) combines DEFAULT_SOUND (1) and DEFAULT_LIGHTS (4), leaving vibration to
		// the pattern, which waits 100 ms and then buzzes for 200 ms, three times.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(context.getString(R.string.app_name)).setContentText(message)
				.setSmallIcon(R.drawable.small_icon).setWhen(System.currentTimeMillis()).setTicker(message).setContentIntent(pending).setVibrate(new long[] { 100, 200, 100, 200, 100, 200 }).setDefaults(5).setAutoCancel(true);

		// Named types map to fixed notification ids, numeric types are used as the id directly
		if (p.matcher(type).find()) {
			// find() matches a letter anywhere in the type, so event_popular gives id 10 and any
			// other lettered type gives -1. Types with no letters fall to the else branch and must
			// parse as a decimal integer. A push that reuses an id replaces the earlier
			// notification with that id.
			notificationManager.notify(type.equals("message") ? 0 : type.equals("breeding") ? 1 : type.equals("matching") ? 2
					: type.equals("unlock_image") ? 3 : type.equals("attribute_decided") ? 4 : type.equals("howling_appeal") ? 5
					: type.equals("test") ? 6 : type.equals("present") ? 7 : type.equals("selected_type") ? 8 : type.equals("event_matching") ? 9
					: type.equals("event_popular") ? 10 : -1, builder.build());
		} else {
			notificationManager.notify(Integer.valueOf(type), builder.build());
		}

		Intent resultIntent = new Intent();
		resultIntent.setAction(getString(R.string.action_push_notification));

		if (intent.hasExtra("notification_count")) {
			// Counts arrive as strings and are parsed to Integer; the unread extra is forwarded
			// under the name message_count.
			resultIntent.putExtra("notification_count", Integer.valueOf(intent.getStringExtra("notification_count")));
		}

		if (intent.hasExtra("unread")) {
			resultIntent.putExtra("message_count", Integer.valueOf(intent.getStringExtra("unread")));
		}

		resultIntent.putExtra("target_key", intent.getStringExtra("target_key"));
		resultIntent.putExtra("message", intent.getStringExtra("message"));
		resultIntent.putExtra("type", intent.getStringExtra("type"));

		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(resultIntent);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	}

	@Override
	public void onResponse(ApiResponse response) {

		if (((JSONObject) response.get("response")).optInt("result") != 1) {

			// Retry the registration with exponential backoff
			if (retryCount <= 5) {

				// The check allows six retries: the delays are 2000, 4000, 8000, 16000, 32000 and
				// 64000 ms, and a seventh failure stops retrying.
				retryCount++;

				try {
					// Thread.sleep blocks the calling thread for the whole delay before the
					// request is sent again.
					Thread.sleep(backoffMillis);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}

				ApiLoader.requestWithId(this, registrationId);
				backoffMillis *= 2L;
			}
		} else {
			// Stores the id that GCMRegistrar holds, not the registrationId field, under push_id.
			User.setString("push_id", GCMRegistrar.getRegistrationId(this));
			GCMRegistrar.setRegisteredOnServer(this, true);
		}
	}

	@Override
	public RequestParams buildRequest() {
		return new RequestParams().put("registration_id", registrationId);
	}
}
