/*
 * Receives FCM data messages and routes each one by its "type" value. Types other than message and
 * signaling are first rebroadcast in-process with the whole payload as extras. Silent messages
 * then take a separate branch that handles call hang-ups and missed-call notices and always
 * returns. Otherwise "message_delete" rewrites a stored message and hides its notification, and
 * "message" hands an intent straight to MessageModel. The last step either vibrates, when the app
 * is in the foreground and the user option allows it, or shows a notification while the app is in
 * the background.
 */
package jp.co.bravoro.alligatorxx.fcm;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.call.IncomingCallBroadcastReceiver;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;
import jp.co.bravoro.alligatorxx.notification.NotificationManager;
import jp.co.bravoro.alligatorxx.notification.NotificationType;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

// FCMから呼ばれるサービス
public class FCMMessagingService extends FirebaseMessagingService {
    /**
     * Preference key read by shouldVibrate; when unset, it defaults to true, so in-app vibration
     * is on.
     */
    private static final String NOTICE_OPTION_IN_APP_VIBRATION = "in_app_vibration";
    public FCMMessagingService(){
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String,String> data = message.getData();

        // A payload with no type is dropped before any broadcast or parsing.
        String typeStr=data.get("type");
        if(StringUtils.isEmpty(typeStr)){
            return;
        }
        // shouldLocalBroadcast also rejects unknown types, so an unrecognised type is neither
        // broadcast nor handled by the later type check.
        if (this.shouldLocalBroadcast(data)) {
            this.sendPushNotificationBroadcast(data);
        }

        // Boolean.parseBoolean gives true only for "true", ignoring case; a missing key means not
        // silent.
        boolean silent=Boolean.parseBoolean(data.get("silent"));
        String targetKey=data.get("target_key");
        String name=data.get("content-name");
        String publicContent=data.get("message-public");
        String privateContent=data.get("message-private");
        String content=data.get("message");
        String idStr=data.get("content-id");
        String dateStr=data.get("content-date");
        String profileImages=data.get("content-thumbnail");
        String profileImage=data.get("content-profile-images");
        String message_content=data.get("content-message");
        String message_translated=data.get("content-translated");
        String call_history_type=data.get("content-call-history-type");

        String location = data.get("content-location");
        String image = data.get("content-image");

        // id and date stay 0 when their keys are absent; a non-numeric value throws
        // NumberFormatException out of this method.
        long id=0;
        long date=0;
        if(StringUtils.isNotEmpty(idStr)) {
            id = Long.parseLong(idStr);
        }
        if(StringUtils.isNotEmpty(dateStr)) {
            date = Long.parseLong(dateStr);
        }

        // Unknown type strings end processing here, even though the silent switch below matches on
        // the raw string.
        NotificationType type=NotificationType.getEnum(typeStr);
        if(type==null){
            return;
        }
        // サイレント通知
        if (silent) {
            // Only "signaling" and "message" are handled in this switch; any other silent type
            // does nothing and falls through to the return.
            switch(typeStr) {
                case "signaling": {
                    String contentType = data.get("content-type");
                    if(StringUtils.isEmpty(contentType)){
                        return;
                    }
                    // Only a "hang" content type is acted on. It sends the payload as a local
                    // broadcast explicitly, because shouldLocalBroadcast refuses SIGNALING. It
                    // then tells IncomingCallBroadcastReceiver to hang up and clears that peer's
                    // signaling notification.
                    if (contentType.equals("hang")) {
                        String sessionId = data.get("content-session-id");
                        sendPushNotificationBroadcast(data);
                        sendIncomingCallBroadcast(sessionId,targetKey);
                        hideNotification(NotificationType.SIGNALING,targetKey);
                    }
                    break;
                }
                //不在着信
                case "message": {
                    // Reads the same key as call_history_type; only payloads that carry it are
                    // treated as a missed call.
                    String value=data.get("content-call-history-type");
                    if(StringUtils.isEmpty(value)){
                        break;
                    }

                    // The same formatted text fills the public, private and content slots, so
                    // showNotification's emptiness checks pass on them; name must still be
                    // non-empty or nothing is shown.
                    String cause_message = this.getString(R.string.notification_there_was_incoming_call, name);
                    this.showNotification(id,NotificationType.getEnum(typeStr),targetKey,name,
                            cause_message, cause_message, cause_message, data);

                    // Same extras as the non-silent message path, without location and image, plus
                    // a content-call JSON string holding the call-history type.
                    Intent intent=new Intent();
                    String PUSH_NOTIFICATION = this.getPackageName() + ".PUSH_NOTIFICATION";
                    intent.setAction(PUSH_NOTIFICATION);
                    intent.putExtra("type",typeStr);
                    intent.putExtra("target_key", targetKey);
                    intent.putExtra("id",id);
                    intent.putExtra("content-thumbnail",profileImages);
                    intent.putExtra("content-profile-images",profileImage);
                    intent.putExtra("content-date",dateStr);
                    intent.putExtra("content-message",message_content);
                    intent.putExtra("content-translated",message_translated);
                    // If building the JSON fails, the content-call extra is just left out and the
                    // intent is still delivered.
                    try {
                        JSONObject content_call = new JSONObject();
                        content_call.put("call-history-type", call_history_type);
                        intent.putExtra("content-call", content_call.toString());
                    }catch (JSONException e){
                        //JSONを作成しようとしたが失敗
                    }
                    // The intent goes directly to MessageModel; it is never broadcast, so
                    // setAction only labels it.
                    MessageModel model= MessageModel.Companion.getInstance();
                    model.onReceiveFCMMessage(App.Companion.getInstance().getApplicationContext(),intent);
                    break;
                }
            }
            return;
        }

        // The deletion path returns early, so a deleted message never vibrates or raises a
        // notification.
        if (typeStr.equals("message_delete")) {
            // 削除されたメッセージを削除済みとして置き換える
            MessageModel model = MessageModel.Companion.getInstance();
            model.replaceToDeletedMessage(id,content,date,targetKey);
            this.hideMessageNotification(NotificationType.MESSAGE,id);
            return;
        }

        // There is no return here: after MessageModel is updated, control continues to the
        // vibrate-or-notify step.
        if (typeStr.equals("message")) {
            Intent intent=new Intent();
            String PUSH_NOTIFICATION = this.getPackageName() + ".PUSH_NOTIFICATION";
            intent.setAction(PUSH_NOTIFICATION);
            intent.putExtra("type",typeStr);
            intent.putExtra("target_key", targetKey);
            intent.putExtra("id",id);
            intent.putExtra("content-thumbnail",profileImages);
            intent.putExtra("content-profile-images",profileImage);
            intent.putExtra("content-date",dateStr);
            intent.putExtra("content-message",message_content);
            intent.putExtra("content-translated",message_translated);
            intent.putExtra("content-location",location);
            intent.putExtra("content-image",image);
            MessageModel model= MessageModel.Companion.getInstance();
            model.onReceiveFCMMessage(App.Companion.getInstance().getApplicationContext(),intent);
        }

        // shouldVibrate is already false in the background, so the notification branch runs only
        // in the background. In the foreground with no vibration, nothing is shown; for example, a
        // MESSAGE type in the foreground ends here silently.
        if(this.shouldVibrate(type)){
            this.vibrate();
        } else if(App.Companion.getInstance().isApplicationBackground()){
            this.showNotification(id,type,targetKey,name,publicContent,privateContent,content,data);
        }
    }

    /**
     * Returns false for a missing or unknown type and for MESSAGE and SIGNALING, and true for
     * every other known type.
     */
    public boolean shouldLocalBroadcast(Map<String,String> data) {
        String typeStr=data.get("type");
        if(StringUtils.isEmpty(typeStr)){
            return false;
        }
        NotificationType type=NotificationType.getEnum(typeStr);
        if(type==null){
            return false;
        }
        switch(type){
            case MESSAGE:
            case SIGNALING:
                return false;
            default:
                return true;
        }
    }

    /**
     * Drops the notification when the type is null or when targetKey, name, publicContent or
     * privateContent is empty; content may be empty.
     */
    private void showNotification(long id, NotificationType type, String targetKey, String name,
                                  String publicContent, String privateContent, String content,
                                  Map<String,String> data){
        if(type==null){
            return;
        }
        if(TextUtils.isEmpty(targetKey)){
            return;
        }
        if(TextUtils.isEmpty(name)){
            return;
        }
        if(TextUtils.isEmpty(publicContent)){
            return;
        }
        if(TextUtils.isEmpty(privateContent)){
            return;
        }
        NotificationManager.getInstance().show(id,type.getId(),targetKey,name,
                publicContent,privateContent,content,data);
    }

    /**
     * Skips hiding when the type is null or the target key is empty; otherwise it delegates to
     * NotificationManager by type and key.
     */
    private void hideNotification(NotificationType type,String targetKey){
        if(type==null){
            return;
        }
        if(TextUtils.isEmpty(targetKey)){
            return;
        }
        NotificationManager.getInstance().hideNotification(type,targetKey);
    }

    /**
     * The type is only null-checked; the id alone selects which message notification is removed.
     */
    private void hideMessageNotification(NotificationType type, long id){
        if(type==null){
            return;
        }
        NotificationManager.getInstance().hideMessageNotification(id);
    }

    /**
     * Always false in the background. MESSAGE, SIGNALING and NEWS never vibrate; other types
     * follow the user's in-app vibration setting.
     */
    private boolean shouldVibrate(NotificationType type){
        if(App.Companion.getInstance().isApplicationBackground()) {
            return false;
        }
        switch(type){
            case MESSAGE:
            case SIGNALING:
            case NEWS:
                return false;
            default:
                boolean use_vibration = User.getBoolean(NOTICE_OPTION_IN_APP_VIBRATION, true);
                return use_vibration;
        }
    }

    private void vibrate(){
        // 対象の端末で振動を行う
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        if(vibrator==null){
            return;
        }
        // Pattern {0, 500}: start at once, vibrate for 500 ms; -1 means the pattern does not
        // repeat.
        vibrator.vibrate(new long[]{0, 500}, -1);
    }

    /**
     * Copies every payload entry as a string extra under the package-name-based action;
     * LocalBroadcastManager delivers it only to receivers in this process.
     */
    private void sendPushNotificationBroadcast(Map<String,String> data) {
        Intent intent = new Intent();
        String PUSH_NOTIFICATION = this.getPackageName() + ".PUSH_NOTIFICATION";
        intent.setAction(PUSH_NOTIFICATION);
        for (Map.Entry<String,String> element : data.entrySet()) {
            intent.putExtra(element.getKey(),element.getValue());
        }
        LocalBroadcastManager manager=LocalBroadcastManager.getInstance(this);
        manager.sendBroadcast(intent);
    }

    /**
     * Explicit intent aimed at IncomingCallBroadcastReceiver, sent as a normal broadcast from the
     * application context with a hang-up action built from the package name.
     */
    private void sendIncomingCallBroadcast(String sessionId, String targetKey){
        Intent intent = new Intent(App.Companion.getInstance().getApplicationContext(), IncomingCallBroadcastReceiver.class);
        String HANGUP = this.getPackageName() + ".SIGNALING_HANGUP";
        intent.setAction(HANGUP);
        intent.putExtra("session_id",sessionId);
        intent.putExtra("public_key",targetKey);
        App.Companion.getInstance().getApplicationContext().sendBroadcast(intent);
    }
}
