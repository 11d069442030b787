/*
 * Posts and removes the app's push notifications through NotificationManagerCompat, grouping each
 * sender's notifications under a per-sender group summary. show builds a redacted public page and
 * a private page, posts the private one with a tag chosen by notification type, records message
 * notifications through NotificationRepository, then posts the group summary; hideNotification and
 * hideMessageNotification cancel by the same tags and ids and keep the stored message records in
 * step. PendingIntent helpers build the tap, answer and hang-up targets, and
 * createNotificationChannel registers one channel per NotificationChannelType. A single lazily
 * created instance holds the injected repository.
 */
package jp.co.bravoro.alligatorxx.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.BootstrapActivity;
import jp.co.bravoro.alligatorxx.activity.CallActivity;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.LaunchOptions;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.modules.call.IncomingCallBroadcastReceiver;
import jp.co.bravoro.alligatorxx.modules.call.presentation.IncomingCallFragment;
import jp.co.bravoro.alligatorxx.modules.common.dagger.notification.DaggerNotificationComponent;
import jp.co.bravoro.alligatorxx.modules.database.notification.MessageNotification;
import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType;
import jp.co.bravoro.alligatorxx.scene.app.fragment.ContentsFragment;

import org.apache.commons.lang3.StringUtils;

public class NotificationManager {

    /**
     * Shared instance created on the first getInstance call; later calls return the same object.
     */
    private static NotificationManager instance;

    @Inject
    NotificationRepository notificationRepository;

    private NotificationManager() {
        // Dagger fills notificationRepository here, so every public method can use it once the
        // instance exists.
        DaggerNotificationComponent.create().inject(this);
    }

    public static NotificationManager getInstance() {
        if(instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }


    /**
     * Posts one notification and its group summary inside a repository transaction. notificationId
     * is expected to match an entry in NotificationChannelType and NotificationSummaryType,
     * because both lookups are used directly. tickerContext goes to the private builder as its
     * summary text and context as its body. Returning from the lambda, when the id has no
     * NotificationType or the message record is inactive, skips both the notification and the
     * summary.
     */
    public void show(
            long messageId,
            int notificationId,
            String publicKey,
            String name,
            String summary,
            String tickerContext,
            String context,
            Map<String, String> data
    ) {
        notificationRepository.runInTransaction(() -> {

            var notificationManager = NotificationManagerCompat.from(App.Companion.getInstance().getApplicationContext());
            var notificationChannelType = NotificationChannelType.get(notificationId);
            var summaryType = NotificationSummaryType.get(notificationId);

            //パブリックページ生成
            NotificationCompat.Builder publicPageBuilder = createPublicNotificationBuilder(notificationChannelType.getChannelId(), summary);
            // The public page is what a secure lock screen shows in place of the private one: app
            // name and summary text only.
            publicPageBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            //プライベートページ生成
            NotificationCompat.Builder privetPageBuilder = createPrivateNotificationBuilder(notificationChannelType.getChannelId(), notificationId, publicKey, name, tickerContext, context, data);
            privetPageBuilder.setChannelId(notificationChannelType.getChannelId());
            // This group replaces the publicKey plus type group set inside
            // createPrivateNotificationBuilder; it must equal the group from
            // createPrivateSummaryBuilder so the summary collects these notifications. For
            // example, publicKey "abc" with MESSAGE gives group "abcmessage".
            privetPageBuilder.setGroup(publicKey + summaryType.getSummaryGroup());
            privetPageBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            privetPageBuilder.setPublicVersion(publicPageBuilder.build());

            var type = NotificationType.Companion.get(notificationId);
            if(type == null) {
                return;
            }

            // The tag chosen here must match the one hideNotification and hideMessageNotification
            // cancel with: messages use the message id, so each message is a separate
            // notification; NEWS uses the type string, so a new news push replaces the previous
            // one; other types use publicKey, so each sender keeps one notification per type.
            switch (type) {
                case MESSAGE -> {
                    //非アクティブ化済みのメッセージは通知しない
                    var messageNotification = notificationRepository.getMessageNotification(messageId);
                    // An inactive record is left by hideMessageNotification, which also stores one
                    // when the message had no record yet, so a message dismissed before its push
                    // arrives is not shown.
                    if(messageNotification != null && !messageNotification.isActive()){
                        return;
                    }

                    //通知
                    notificationManager.notify(String.valueOf(messageId), notificationId, privetPageBuilder.build());

                    //messageID保存
                    messageNotification = new MessageNotification();
                    // A new record for this id is saved with the sender key, both texts and the
                    // body, marked active, so hideNotification can later look it up by publicKey.
                    messageNotification.setMessageId(messageId);
                    messageNotification.setPublicKey(publicKey);
                    messageNotification.setPrivateMessage(tickerContext);
                    messageNotification.setPublicMessage(summary);
                    messageNotification.setMessage(context);
                    messageNotification.setActive(true);

                    notificationRepository.saveMessageNotification(messageNotification);
                }
                case NEWS -> {
                    notificationManager.notify(type.getType(), notificationId, privetPageBuilder.build());
                }
                default -> {
                    notificationManager.notify(publicKey, notificationId, privetPageBuilder.build());
                }
            }

            //サマリ情報生成
            NotificationCompat.Builder publicSummaryBuilder = createPublicSummaryBuilder(notificationChannelType.getChannelId(), summary);
            NotificationCompat.Builder privateSummaryBuilder = createPrivateSummaryBuilder(publicKey, notificationChannelType.getChannelId(), notificationId);
            privateSummaryBuilder.setChannelId(notificationChannelType.getChannelId());
            privateSummaryBuilder.setPublicVersion(publicSummaryBuilder.build());

            // Posted under tag publicKey and the type's summary id, the summary is re-posted on
            // each show call and replaces the earlier summary for the same sender and type.
            notificationManager.notify(publicKey, summaryType.getSummaryId(), privateSummaryBuilder.build());
        });
    }

    /**
     * Removes notifications of one type for one sender, using the tags and ids that show posted
     * them with. For MESSAGE every active record of the sender is hidden one at a time, which also
     * updates the database, before the summary is cancelled; NEWS ignores publicKey and cancels by
     * the type string.
     */
    public void hideNotification(NotificationType notificationType, String publicKey) {

        var notificationManager = NotificationManagerCompat.from(App.Companion.getInstance().getApplicationContext());
        switch (notificationType) {
            case MESSAGE -> {
                notificationRepository.runInTransaction(() -> {
                    //DBから該当データ全て取得
                    //取得した通知一覧を順繰りに消す
                    //summary消す
                    var messageNotifications = notificationRepository.getActiveMessageNotification(publicKey);
                    for (var messageNotification : messageNotifications) {
                        hideMessageNotification(messageNotification.getMessageId());
                    }
                    notificationManager.cancel(publicKey, NotificationSummaryType.get(NotificationType.MESSAGE.getId()).getSummaryId());
                });
            }
            case NEWS -> {
                notificationManager.cancel(notificationType.getType(), notificationType.getId());
                notificationManager.cancel(NotificationSummaryType.get(notificationType.getId()).getSummaryId());
            }
            default -> {
                // Both cancels use publicKey as the tag, matching the default branch and the
                // summary post in show.
                notificationManager.cancel(publicKey, notificationType.getId());
                notificationManager.cancel(publicKey, NotificationSummaryType.get(notificationType.getId()).getSummaryId());
            }
        }
    }

    /**
     * Cancels the notification for one message and marks its record inactive, creating an inactive
     * record when none exists so a later show for that id is suppressed. Once the sender has no
     * active message records left, the sender's MESSAGE summary is cancelled as well.
     */
    public void hideMessageNotification(long messageId) {
        var notificationManager = NotificationManagerCompat.from(App.Companion.getInstance().getApplicationContext());
        // Cancelling first, outside the transaction, removes the visible notification even when
        // the database work that follows fails.
        notificationManager.cancel(String.valueOf(messageId), NotificationType.MESSAGE.getId());

        notificationRepository.runInTransaction(() -> {
            var messageNotification = notificationRepository.getMessageNotification(messageId);
            if(messageNotification == null) {
                messageNotification = new MessageNotification();
                messageNotification.setMessageId(messageId);
                messageNotification.setActive(false);
                notificationRepository.saveMessageNotification(messageNotification);

            } else {
                notificationRepository.deactivateMessageNotification(messageId);
            }

            var publicKey = messageNotification.getPublicKey();
            var activeNotifications = notificationRepository.getActiveMessageNotification(publicKey);
            // CollectionUtils.isEmpty treats null and an empty list alike, so either result
            // cancels the summary.
            if(CollectionUtils.isEmpty(activeNotifications)) {
                notificationManager.cancel(publicKey, NotificationSummaryType.get(NotificationType.MESSAGE.getId()).getSummaryId());
            }
        });
    }

    protected NotificationCompat.Builder createPublicSummaryBuilder(String channelId, String summary) {
        Context context = App.Companion.getInstance().getApplicationContext();
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.small_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(summary)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }

    /**
     * Builds the group summary shown above a sender's notifications of one type; setGroupSummary
     * marks it as the parent and setAutoCancel removes it on tap. notificationId must map to a
     * NotificationSummaryType, as the lookup result is used directly.
     */
    protected NotificationCompat.Builder createPrivateSummaryBuilder(String publicKey, String channelId, int notificationId) {
        Context context = App.Companion.getInstance().getApplicationContext();
        var summaryType = NotificationSummaryType.get(notificationId);
        //通知data格納
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.small_icon)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setGroup(publicKey + summaryType.getSummaryGroup())
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
    }

    /**
     * Builds the redacted page used as the public version of a single notification; the parameter
     * named context is the content text, not an Android Context.
     */
    public NotificationCompat.Builder createPublicNotificationBuilder(String channelId, String context) {
        Context activityContext = App.Companion.getInstance().getApplicationContext();
        //公開可能部分の通知data格納
        return new NotificationCompat.Builder(activityContext, channelId)
                .setSmallIcon(R.drawable.small_icon)
                .setContentTitle(activityContext.getString(R.string.app_name))
                .setContentText(context);
    }

    /**
     * Builds the full notification with tap intent, big-text style titled with the sender name,
     * ticker and auto-cancel, then sets title and text by type. In show, the summary parameter
     * receives tickerContext and context receives the message body.
     */
    public NotificationCompat.Builder createPrivateNotificationBuilder(
            String channelId,
            int notificationId,
            String publicKey,
            String name,
            String summary,
            String context,
            Map<String, String> data
    ) {
        android.content.Context activityContext = App.Companion.getInstance().getApplicationContext();
        //タップ時のIntent生成
        var intent = createContextIntent(notificationId, publicKey, name, data);
        NotificationType notificationType = NotificationType.Companion.get(notificationId);

        var builder = new NotificationCompat.Builder(activityContext, channelId)
                .setSmallIcon(R.drawable.small_icon)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context).setBigContentTitle(name))
                .setTicker(summary)
                .setAutoCancel(true)
                .setContentIntent(intent);

        if(notificationType == null) {
            //notificationType取得失敗時
            builder.setContentTitle(activityContext.getString(R.string.app_name))
                    .setContentText(summary);
        } else {
            // Group key of sender plus type string; show overrides it with the summary group
            // afterwards.
            builder.setGroup(publicKey + notificationType.getType());

            switch (notificationType) {
                case MESSAGE -> {
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so a
                    // missing or other value shows the summary text instead of the body. data is
                    // expected to be non-null for MESSAGE and CALL, since get is called on it.
                    boolean boolValue = Boolean.parseBoolean(data.get("display_message_on_push_notification"));
                    String content = boolValue ? context: summary;

                    builder.setContentTitle(name).setContentText(content);
                }
                case CALL -> {
                    // Incoming calls get high priority and a full-screen intent that can open the
                    // call screen directly, plus answer and reject buttons; swiping the
                    // notification away fires the same hang-up broadcast as reject.
                    builder.setContentTitle(activityContext.getString(R.string.app_name))
                            .setContentText(App.Companion.getInstance().getString(R.string.notification_incoming_call, name))
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setFullScreenIntent(intent, true)
                            .addAction(createRejectAction(data.get("content-session-id"), publicKey))
                            .addAction(createShowDetailAction(intent))
                            .setDeleteIntent(getHangupIntent(data.get("content-session-id"), publicKey))
                            .setCategory(NotificationCompat.CATEGORY_CALL);
                }
                case FAVORITES -> {
                    // When Premium.isDisabled() is true the expanded title shows the app name
                    // instead of the sender name.
                    if (Premium.isDisabled()) builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context).setBigContentTitle(activityContext.getString(R.string.app_name)));
                    builder.setContentTitle(activityContext.getString(R.string.app_name))
                            .setContentText(summary);
                }
                default -> builder.setContentTitle(activityContext.getString(R.string.app_name))
                            .setContentText(summary);
            }
        }
        return builder;
    }

    private PendingIntent createContextIntent(
            int notificationId,
            String publicKey,
            String name,
            Map<String, String> data
    ) {
        Context context = App.Companion.getInstance().getApplicationContext();
        // The request code mixes the time in milliseconds with the sender's key, so notifications
        // from different senders, or made at different times, keep their own PendingIntent.
        int requestCode = (int) System.currentTimeMillis() ^ String.valueOf(publicKey).hashCode();
        //通知typeに分岐
        NotificationType notificationType = NotificationType.Companion.get(notificationId);
        // FLAG_IMMUTABLE is kept only from Android 12 (API 31), where a PendingIntent must declare
        // its mutability; earlier versions get FLAG_ONE_SHOT alone. One-shot means the
        // PendingIntent can be sent once.
        int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        if(notificationType == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_ONE_SHOT;
            }
            return PendingIntent.getActivities(
                    context,
                    requestCode,
                    createDefaultIntents(),
                    flag
            );
        }

        Intent[] intents;
        // MESSAGE opens the conversation path, CALL the incoming-call screen, and any other type
        // the launcher start of BootstrapActivity.
        switch (notificationType) {
            case MESSAGE -> intents = createMessageIntents(publicKey, name);
            case CALL -> intents = createSignalingIntents(publicKey, name, data);
            default -> intents = createDefaultIntents();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_ONE_SHOT;
        }
        return PendingIntent.getActivities(
                context,
                requestCode,
                intents,
                flag
        );
    }

    /**
     * Returns a two-activity stack for a message tap. getActivities starts the array in order with
     * the last intent in front, so BootstrapActivity, carrying launch_mode MESSAGE, public_key and
     * user_name, is what the user sees, and VariableActivity with ContentsFragment sits under it
     * in the back stack.
     */
    private Intent[] createMessageIntents (String publicKey, String name) {
        Context context = App.Companion.getInstance().getApplicationContext();
        var topIntent = new Intent(context, VariableActivity.class);
        topIntent.putExtra("fragment", ContentsFragment.class.getName());

        var bottomIntent =  new Intent(context, BootstrapActivity.class);
        // CLEAR_TOP closes any activities above an existing BootstrapActivity in the task instead
        // of stacking another copy on top.
        bottomIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        bottomIntent.setAction(Intent.ACTION_MAIN);
        bottomIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        bottomIntent.putExtra("launch_mode", LaunchOptions.LaunchMode.MESSAGE);
        bottomIntent.putExtra("public_key", publicKey);
        bottomIntent.putExtra("user_name", name);

        return new Intent[] {topIntent, bottomIntent};
    }

    /**
     * Single launcher-style intent for BootstrapActivity, used for unknown types and every type
     * other than MESSAGE and CALL.
     */
    private Intent[] createDefaultIntents () {
        Context context = App.Companion.getInstance().getApplicationContext();
        Intent intent = new Intent(context, BootstrapActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return new Intent[] {intent};
    }


    //シグナリング発動したときのintent
    public Intent[] createSignalingIntents(
            String publicKey,
            String name,
            Map<String, String> data
    ) {
        Context context = App.Companion.getInstance().getApplicationContext();
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("fragment", IncomingCallFragment.class.getName());
        // NO_HISTORY keeps CallActivity out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra("public_key", publicKey);
        intent.putExtra("name", name);
        // Call details come straight from the push data keys; a missing key puts a null extra.
        intent.putExtra("signaling_type", data.get("content-type"));
        intent.putExtra("session_id", data.get("content-session-id"));
        intent.putExtra("initial_mode", data.get("content-initial-mode"));
        intent.putExtra("profile_images", data.get("content-profile-images"));

        var thumbnailIndex = data.get("content-thumbnail");
        // A missing or empty content-thumbnail becomes index 0; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        int thumbnailToInt = StringUtils.isEmpty(thumbnailIndex) ? 0 : Integer.parseInt(thumbnailIndex);
        intent.putExtra("thumbnail_index", thumbnailToInt);
        return new Intent[] {intent};
    }


    /**
     * Registers one channel per NotificationChannelType, all at IMPORTANCE_HIGH, then deletes two
     * older channel ids. For a channel that already exists the system keeps the user's settings
     * and applies only some fields such as name and description, so sound, vibration or light
     * changes here reach only channels not yet created on the device.
     */
    public void createNotificationChannel() {
        // Channels exist only from Android 8.0 (API 26); earlier versions have nothing to
        // register.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //oreo以上作成
            return;
        }

        var notificationChannelTypes = NotificationChannelType.values();
        List<NotificationChannel> channels = new ArrayList<>();
        Resources res = App.Companion.getInstance().getResources();
        android.app.NotificationManager notificationManager = App.Companion.getInstance().getApplicationContext().getSystemService(android.app.NotificationManager.class);

        for (NotificationChannelType notificationChannelType : notificationChannelTypes) {
            NotificationChannelFactory.prepare();
            final NotificationChannel channel = NotificationChannelFactory.create(
                    notificationChannelType.getChannelId(),
                    notificationChannelType.getChannelName(res),
                    android.app.NotificationManager.IMPORTANCE_HIGH
            );

            switch (notificationChannelType) {
                case SIGNALING -> {
                    // Sets the same high importance the channel was created with, so SIGNALING
                    // otherwise matches the default settings.
                    channel.setImportance(android.app.NotificationManager.IMPORTANCE_HIGH);
                    channel.setVibrationPattern(new long[]{0L, 500L});
                    channel.setLightColor(Color.WHITE);
                    channel.enableVibration(true);
                    channel.enableLights(true);
                }
                case NEWS -> {
                    //サイレント再生させる
                    channel.setSound(null, null);
                    channel.enableVibration(false);
                    channel.enableLights(false);
                }
                default -> {
                    channel.setVibrationPattern(new long[]{0L, 500L});
                    channel.setLightColor(Color.WHITE);
                    channel.enableVibration(true);
                    channel.enableLights(true);
                }
            }

            //共通設定
            channel.setDescription(notificationChannelType.getChannelDescription(res));
            // Private lock-screen visibility shows the notification on a secure lock screen but
            // hides its content behind the public version.
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            //アプリアイコンにバッチつけられるかどうか
            channel.setShowBadge(true);
            channels.add(channel);
        }

        notificationManager.createNotificationChannels(channels);
        //以前作成したチャンネル削除
        notificationManager.deleteNotificationChannel("default");
        notificationManager.deleteNotificationChannel("unlock");
    }

    /**
     * Reject button labelled call_rejection that sends the same hang-up broadcast as the delete
     * intent.
     */
    private NotificationCompat.Action createRejectAction(String sessionId, String publicKey) {
        Context context = App.Companion.getInstance().getApplicationContext();
        Intent intent = new Intent(context, IncomingCallBroadcastReceiver.class);
        intent.setAction(App.Companion.getInstance().getPackageName() + ".SIGNALING_HANGUP");
        intent.putExtra("session_id", sessionId);
        intent.putExtra("public_key", publicKey);
        return new NotificationCompat.Action(
                R.drawable.call_end,
                context.getString(R.string.call_rejection),
                getHangupIntent(sessionId, publicKey)
        );
    }

    /**
     * Explicit broadcast to IncomingCallBroadcastReceiver with action package name plus
     * ".SIGNALING_HANGUP". Every call uses request code NotificationType.CALL.getId() and an equal
     * intent, so with FLAG_UPDATE_CURRENT one PendingIntent is shared and each new call replaces
     * its session_id and public_key extras.
     */
    private PendingIntent getHangupIntent(String sessionId, String publicKey) {
        Context context = App.Companion.getInstance().getApplicationContext();
        Intent intent = new Intent(context, IncomingCallBroadcastReceiver.class);
        intent.setAction(App.Companion.getInstance().getPackageName() + ".SIGNALING_HANGUP");
        intent.putExtra("session_id", sessionId);
        intent.putExtra("public_key", publicKey);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getBroadcast(
                App.Companion.getInstance().getApplicationContext(),
                NotificationType.CALL.getId(),
                intent,
                flag
        );
    }

    /**
     * Answer button that fires the notification's own content intent, opening the incoming-call
     * screen.
     */
    private NotificationCompat.Action createShowDetailAction(PendingIntent signalingDetailIntent) {
        return new NotificationCompat.Action(
                R.drawable.call,
                App.Companion.getInstance().getApplicationContext().getString(R.string.call_answer),
                signalingDetailIntent
        );
    }

}
