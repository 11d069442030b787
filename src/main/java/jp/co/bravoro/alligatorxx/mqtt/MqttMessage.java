/*
 * Receives JSON messages from AWS IoT over MQTT on a per-user topic and passes them to the rest of
 * the app as local broadcasts. initialize() builds Cognito credentials and an IoT client, then
 * gets the Cognito identity id on a background task. That id becomes the MQTT client id and the
 * topic suffix, and the MQTT manager is created and the callback notified with the topic.
 * connect() does nothing until onInitializeCompleted() has been called, and it subscribes only
 * once the connection reports Connected. Each payload then runs through onMessageReceive, which
 * updates the badge count, fills Intent extras by message type, broadcasts the Intent and may
 * vibrate.
 */
package jp.co.bravoro.alligatorxx.mqtt;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Vibrator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.services.iot.AWSIotClient;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AWS IoTのサービスでMQTTを使ってメッセージを受信する実装
 * 今回AWS IoTのサービスで用意される特別なトピックは使っていない
 */
public class MqttMessage {

    /**
     * Shared by the IoT client and by every MQTT connect call; it stays null until initialize()
     * has run, and connect() returns early while it is null.
     */
    private CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider;
    private MqttMessageCallBack callBack;
    /**
     * Cognito identity id delivered by CognitoConnectTask; it is used both as the MQTT client id
     * and in the topic name.
     */
    private String clientId;

    /**
     * isInitialized changes only in onInitializeCompleted(); isConnected is updated only from the
     * MQTT status callback in connect().
     */
    private Boolean isInitialized;
    private Boolean isConnected;

    /**
     * onReady receives the subscription topic once the identity id is known.
     */
    public interface MqttMessageCallBack {
        void onReady(String topic);
    }

    /**
     * Created on the first getInstance() call and reused afterwards, so every caller shares the
     * same connection state and callback.
     */
    private static MqttMessage instance;

    private final String CUSTOMER_SPECIFIC_ENDPOINT = "mqtt-endpoint.iot.example";

    public static MqttMessage getInstance() {

        if (instance == null) {
            instance = new MqttMessage();
        }

        return instance;
    }

    /**
     * Maps the "type" field of an incoming payload to how onMessageReceive handles it.
     */
    public enum Type {
        Message("message"),
        Signaling("signaling"),
        Delete_Message("message_delete");

        private final String text;

        Type(String text) {
            this.text = text;
        }

        /**
         * Linear scan over the constants, e.g. "message_delete" gives Delete_Message; any unknown,
         * empty or missing value gives null, and onMessageReceive then drops the message.
         */
        public static Type get(String value) {
            for (Type type : Type.values()) {
                if (type.getText().equals(value)) {
                    return type;
                }
            }
            return null;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Preference key read by vibrate(); when it has never been set, vibration counts as enabled.
     */
    private static final String NOTICE_OPTION_IN_APP_VIBRATION = "in_app_vibration";

    private AWSIotMqttManager iotMqttManager;
    private AWSIotClient iotClient;

    private MqttMessage() {

        // The flags are Boolean objects, so they must be set here; otherwise unboxing them in
        // connect() or disconnect() would throw a NullPointerException.
        isInitialized = isConnected = false;

    }

    /**
     * Returns silently when there is no application context. The identity lookup runs off the main
     * thread, and the rest of the setup continues in the lambda below.
     */
    public void initialize() {
        Context context = App.Companion.getInstance().getApplicationContext();
        if (context == null) {
            return;
        }

        // Reads the "Chat" section of the bundled AWS configuration resource.
        AWSConfiguration awsconfiguration = new AWSConfiguration(context, R.raw.awsconfiguration_release, "Chat");
        cognitoCachingCredentialsProvider = new CognitoCachingCredentialsProvider(context, awsconfiguration);

        iotClient = new AWSIotClient(cognitoCachingCredentialsProvider);
        iotClient.setEndpoint(CUSTOMER_SPECIFIC_ENDPOINT);

        CognitoConnectTask connectTask = new CognitoConnectTask();
        // clientId must be assigned before initIoTManager(), which returns without creating a
        // manager while it is null. getTopic() also reads it.
        connectTask.setOnCallBack(ClientId -> {
            clientId = ClientId;

            initIoTManager();

            // If no callback has been set by the time the identity arrives, onReady is simply not
            // called for this initialization.
            MqttMessageCallBack mqttMessageCallBack = this.callBack;
            if (mqttMessageCallBack == null) {
                return;
            }
            mqttMessageCallBack.onReady(getTopic());

        });
        connectTask.execute(cognitoCachingCredentialsProvider);

    }

    private void initIoTManager() {

        // A null identity id leaves iotMqttManager null, so connect() keeps returning early.
        if (clientId == null) {
            return;
        }

        iotMqttManager = new AWSIotMqttManager(clientId, CUSTOMER_SPECIFIC_ENDPOINT);
        iotMqttManager.setMaxAutoReconnectAttempts(-1);

    }

    /**
     * Proceeds only when the manager and credentials exist and onInitializeCompleted() has been
     * called. The isConnected check stops a second connect while a connection is up.
     */
    public void connect() {

        if (iotMqttManager == null || cognitoCachingCredentialsProvider == null || !isInitialized) {
            return;
        }

        if (isConnected) {
            return;
        }

        iotMqttManager.connect(cognitoCachingCredentialsProvider, (status, throwable) -> {

            Context context = App.Companion.getInstance().getApplicationContext();
            if (context == null) {
                return;
            }

            // Subscribing happens on every Connected status, so the topic is subscribed again
            // after each reconnect. Other statuses leave isConnected unchanged.
            switch (status) {
                case Connected:
                    isConnected = true;
                    subscribe(getTopic());
                    break;
                case ConnectionLost:
                    isConnected = false;
                    break;
            }
        });

    }

    /**
     * Disconnects only when initialized and marked connected; it is reached only through onStop().
     */
    private void disconnect() {

        if (iotMqttManager == null) {
            return;
        }

        if (!isInitialized || !isConnected) {
            return;
        }

        iotMqttManager.disconnect();
    }

    /**
     * Uses QoS 0, and every payload arriving on the topic goes to onMessageReceive. Any exception
     * is only logged.
     */
    private void subscribe(String topic) {

        try {
            AWSIotMqttManager mqttManager = iotMqttManager;
            if (mqttManager == null) {
                return;
            }
            mqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS0, (topic1, data) -> onMessageReceive(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the fields of a "message" payload into extras, and absent fields produce no extra.
     * Location, image and call are packed as JSON strings only when all of their keys are present.
     * An exception stops further copying, but extras already set stay, and the broadcast is still
     * sent.
     */
    private void setMessageParameter(Intent broadcast, JSONObject jsonObject) {

        try {
            if (jsonObject.has("type")) {
                broadcast.putExtra("type", jsonObject.optString("type"));
            }

            if (!jsonObject.has("data")) {
                return;
            }

            JSONObject jData = jsonObject.getJSONObject("data");
            broadcast.putExtra("id", jData.optLong("id"));

            JSONObject jsonSender = jData.optJSONObject("sender");
            if (jsonSender != null) {
                if (jsonSender.has("public_key")) {
                    broadcast.putExtra("public_key", jsonSender.optString("public_key"));
                }
                if (jsonSender.has("thumbnail")) {
                    broadcast.putExtra("thumbnail", jsonSender.optString("thumbnail"));
                }
                if (jsonSender.has("profile_images")) {
                    broadcast.putExtra("profile_images", jsonSender.optString("profile_images"));
                }
            }

            JSONObject jContent = jData.optJSONObject("content");
            if (jContent != null) {
                if (jContent.has("body")) {
                    broadcast.putExtra("body", jContent.optString("body"));
                }
                if (jContent.has("translated_body")) {
                    broadcast.putExtra("translated_body", jContent.optString("translated_body"));
                }

                // Example: latitude 35.6 and longitude 139.7 become
                // {"latitude":"35.6","longitude":"139.7"}, with string values because optString is
                // used.
                if (jContent.has("latitude") && jContent.has("longitude")) {
                    JSONObject location = new JSONObject();
                    location.put("latitude", jContent.optString("latitude"));
                    location.put("longitude", jContent.optString("longitude"));
                    broadcast.putExtra("location", location.toString());
                }

                if (jContent.has("file") && jContent.has("width") && jContent.has("height")) {
                    JSONObject image = new JSONObject();
                    image.put("file", jContent.optString("file"));
                    image.put("width", jContent.optString("width"));
                    image.put("height", jContent.optString("height"));
                    broadcast.putExtra("image", image.toString());
                }

                // Whether the "call" extra exists also decides, in onMessageReceive, whether the
                // message vibrates.
                if (jContent.has("call-time") && jContent.has("call-history-type")) {
                    JSONObject call = new JSONObject();
                    call.put("call-time", jContent.getString("call-time"));
                    call.put("call-history-type", jContent.getString("call-history-type"));
                    broadcast.putExtra("call", call.toString());
                }
            }

            // The date is read as UTC "yyyy-MM-dd HH:mm:ss" and stored as epoch milliseconds in a
            // String, e.g. "1970-01-01 00:00:10" gives "10000".
            JSONObject jsonSentAt = jData.optJSONObject("sent_at");
            if (jsonSentAt != null && jsonSentAt.has("date")) {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date resultDate = format.parse(jsonSentAt.optString("date"));
                if (resultDate != null) {
                    broadcast.putExtra("date", String.valueOf(resultDate.getTime()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * メッセージの削除時の送られてきた情報をセットする
     *
     * @param broadcast intentオブジェクト
     * @param data      受信したデータ
     */
    private void setDeleteMessageParameter(Intent broadcast, JSONObject data) {
        try {
            if (data.has("type")) {
                broadcast.putExtra("type", data.optString("type"));
            }

            if (!data.has("data")) {
                return;
            }

            JSONObject dataObject = data.getJSONObject("data");
            // Unlike setMessageParameter, id is put as an int, and date below is a long taken
            // directly from data.date rather than parsed from sent_at.
            broadcast.putExtra("id", dataObject.optInt("id"));

            JSONObject content = dataObject.optJSONObject("content");
            if (content != null && content.has("body")) {
                broadcast.putExtra("body", content.optString("body"));
            }

            JSONObject sender = dataObject.optJSONObject("sender");
            if (sender != null && sender.has("public_key")) {
                broadcast.putExtra("public_key", sender.optString("public_key"));
            }
            if (dataObject.has("date")) {
                broadcast.putExtra("date", dataObject.optLong("date"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no outer try here; only the date parse catches its own exception. The sender's
     * public_key is stored as "target_key", and data.type is stored as "signaling_type", which
     * onMessageReceive requires.
     */
    private void setSignalingParameter(Intent broadcast, JSONObject jsonObject) {
        broadcast.putExtra("type", jsonObject.optString("type"));

        if (!jsonObject.has("data")) {
            return;
        }

        JSONObject jData = jsonObject.optJSONObject("data");
        if (jData == null) {
            return;
        }

        JSONObject jsonSender = jData.optJSONObject("sender");
        if (jsonSender != null) {
            if (jsonSender.has("name")) {
                broadcast.putExtra("name", jsonSender.optString("name"));
            }
            if (jsonSender.has("public_key")) {
                broadcast.putExtra("target_key", jsonSender.optString("public_key"));
            }
            if (jsonSender.has("thumbnail")) {
                broadcast.putExtra("thumbnail", jsonSender.optInt("thumbnail"));
            }
            if (jsonSender.has("profile_images")) {
                broadcast.putExtra("profile_images", jsonSender.optString("profile_images"));
            }
        }

        JSONObject jsonSentAt = jData.optJSONObject("sent_at");
        if (jsonSentAt != null && jsonSentAt.has("date")) {

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date resultDate = format.parse(jsonSentAt.optString("date"));
                if (resultDate != null) {
                    broadcast.putExtra("date", String.valueOf(resultDate.getTime()));
                }
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }

        }

        if (jData.has("session_id")) {
            broadcast.putExtra("session_id", jData.optString("session_id"));
        }

        if (jData.has("type")) {
            broadcast.putExtra("signaling_type", jData.optString("type"));
        }

        if (jData.has("initial_mode")) {
            broadcast.putExtra("initial_mode", jData.optString("initial_mode"));
        }
    }

    private String getTopic() {
        return "personal/" + clientId;
    }

    public void setCallBack(MqttMessageCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Skips vibration while the app is in the background or when the user setting is off. The
     * pattern starts at once, vibrates for 500 ms and does not repeat.
     */
    private void vibrate() {
        if (App.Companion.getInstance().isApplicationBackground()) {
            return;
        }

        if (!User.getBoolean(NOTICE_OPTION_IN_APP_VIBRATION, true)) {
            return;
        }

        Vibrator vibrator = (Vibrator) App.Companion.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }

        vibrator.vibrate(new long[]{0, 500}, -1);
    }

    /**
     * メッセージ受信時のバッチの更新
     *
     * @param jsonObject 受信したJSONオブジェクト
     */
    private void updateBadgeNum(JSONObject jsonObject) {
        // Stores badge.message as the message count, or 0 when that key is missing. If "badge" is
        // not an object, the exception is logged and the stored count is left unchanged.
        try {
            if (!jsonObject.has("badge")) {
                return;
            }
            JSONObject jBadge = jsonObject.getJSONObject("badge");
            int num = jBadge.optInt("message", 0);
            User.setInt("message_count", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * メッセージの受信時のメッセージ処理
     */
    private void onMessageReceive(byte[] data) {

        // Non-JSON payloads are dropped. The badge is updated before the type check, so even
        // payloads of unknown type update the count.
        Context context = App.Companion.getInstance().getApplicationContext();
        if (context == null) {
            return;
        }

        String message = new String(data, StandardCharsets.UTF_8);

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        updateBadgeNum(jsonObject);

        Intent broadcast = new Intent();
        Type type = Type.get(jsonObject.optString("type"));
        if (type == null) {
            return;
        }

        // Set for ordinary messages without call data and for signaling other than "hang"; delete
        // notices never vibrate.
        Boolean isNeedMismatchVibration = false;
        switch (type) {

            case Message:
                setMessageParameter(broadcast, jsonObject);

                if (!broadcast.hasExtra("call")) {
                    isNeedMismatchVibration = true;
                }
                break;

            case Delete_Message: {
                setDeleteMessageParameter(broadcast, jsonObject);

                break;
            }
            case Signaling: {
                setSignalingParameter(broadcast, jsonObject);

                // A signaling payload without data.type is dropped, with no broadcast and no
                // vibration.
                String signalType = broadcast.getStringExtra("signaling_type");
                if (signalType == null) {
                    return;
                }

                switch (signalType) {

                    case "hang":
                        // 切断通知は振動させずにブロードキャストのみ行う
                        break;

                    default:
                        isNeedMismatchVibration = true;
                        break;
                }
                break;
            }
            default:
                return;
        }

        // Receivers must register for the app's package name followed by ".MQTT_NOTIFICATION".
        broadcast.setAction(context.getPackageName() + ".MQTT_NOTIFICATION");

        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);

        if (isNeedMismatchVibration) {
            vibrate();
        }
    }

    /**
     * Must be called from outside before connect(), onResume() or disconnect() can do anything.
     */
    public void onInitializeCompleted() {
        isInitialized = true;
    }

    public Boolean getInitialized() {
        return isInitialized;
    }


    /**
     * Disconnects only when the app reports it is in the background.
     */
    public void onStop() {
        if (!App.Companion.getInstance().isApplicationBackground()) {
            return;
        }

        disconnect();
    }

    /**
     * Reconnects through connect(), which returns early unless initialized and not already
     * connected.
     */
    public void onResume() {
        connect();
    }

    /**
     * Gets the Cognito identity id with the blocking getIdentityId() in doInBackground. It uses
     * only the first provider passed to execute() and hands the result to the callback on the main
     * thread in onPostExecute.
     */
    static class CognitoConnectTask extends AsyncTask<CognitoCachingCredentialsProvider, Integer, String> {

        interface CallBack {
            void onGetIdentityId(String ClientId);
        }

        private CallBack callBack;

        void setOnCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        protected String doInBackground(CognitoCachingCredentialsProvider... cognitoCachingCredentialsProvider) {
            return cognitoCachingCredentialsProvider[0].getIdentityId();
        }

        @Override
        protected void onPostExecute(String result) {
            CallBack callBack1 = this.callBack;
            if (callBack1 == null) {
                return;
            }
            callBack1.onGetIdentityId(result);
        }
    }

}
