/*
 * Runs app start-up. It can first open a server-connection screen. Then, with a stored auth key,
 * it fetches initial user data, stores it, sets the crash-report user id and initializes the MQTT
 * helper with this fragment as its callback. When MQTT calls onReady with a topic, the topic is
 * registered with the server, and the app connects and routes on through Router.go. A missing auth
 * key or an unauthorized reply routes immediately instead. Each routing path finishes the
 * activity.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Router;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.mqtt.MqttMessage;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

import org.json.JSONObject;

public class BootstrapFragment extends BaseFragment implements MqttMessage.MqttMessageCallBack {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bootstrap, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With the connect-server option on, loading waits until the ConnectServerFragment
        // activity returns. Otherwise it starts immediately.
        if (Config.CONNECT_SERVER_DIALOG) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;

            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ConnectServerFragment.class.getName());
            startActivityForResult(intent, Const.REQUEST_CODE_CONNECT_SERVER);
        } else {
            load();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, so load resumes whatever result code the
        // connect-server screen returns.
        if (requestCode == Const.REQUEST_CODE_CONNECT_SERVER) load();
    }

    private void load() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        String authKey = User.getString("auth_key", "");
        // Without a stored auth key, no request is made. The user is routed on and this activity
        // is finished.
        if (authKey.isEmpty()) {
            Router.go(this);
            activity.finish();
            return;
        }

        Parameters parameters = new Parameters();
        parameters.add("auth_key", authKey);
        getLoader().load(Config.APPLICATION_URL + "initial/get", parameters, new JSONLoaderListener(activity) {
            @Override
            public boolean onFailure(ResponseData responseData) {
                // Any failure of the initial request goes to onMaintenance with the response, and
                // the handler returns true.
                onMaintenance(responseData);
                return true;
            }

            @Override
            public void onResponse(ResponseData responseData) {
                // An unauthorized reply skips the MQTT setup and routes straight away.
                if (responseData.getResult() == Result.UNAUTHORIZED_ACCESS) {
                    Activity activity = getActivity();
                    if (activity == null) return;

                    Router.go(BootstrapFragment.this);
                    activity.finish();
                } else {
                    JSONObject jsonObject = responseData.getData().optJSONObject("data");
                    // User data is applied only when the "data" object is present, but the
                    // crash-report id and MQTT setup below run either way.
                    if (jsonObject != null) {
                        User.apply(jsonObject);
                    }

                    FirebaseCrashlytics.getInstance().setUserId(User.getString("public_key"));
                    Event.init();
                    MqttMessage mqttMessage = MqttMessage.getInstance();
                    mqttMessage.initialize();
                    mqttMessage.setCallBack(BootstrapFragment.this);
                }
            }
        });
    }

    /**
     * MqttMessage calls this with a topic. The topic is sent to the server together with the auth
     * key before moving to the next scene.
     */
    @Override
    public void onReady(String topic) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("topic", topic);
        getLoader().load(Config.APPLICATION_URL + "mqtt/register", parameters, new JSONLoaderListener(activity) {
            @Override
            public void onResponse(ResponseData responseData) {
                // The MQTT connection is made only after registration succeeds. Both outcomes
                // still continue to the next scene.
                initMqttMessage();
                nextScene();
            }

            @Override
            public boolean onFailure(ResponseData responseData) {
                // Routes on first, then hands the response to the default failure handling.
                nextScene();
                return super.onFailure(responseData);
            }
        });
    }

    private void initMqttMessage() {
        MqttMessage mqttMessage = MqttMessage.getInstance();
        if (mqttMessage == null) return;

        mqttMessage.onInitializeCompleted();
        mqttMessage.connect();
    }

    private void nextScene() {
        Activity activity = getActivity();
        // Router.go chooses the destination. Finishing afterwards keeps the start-up screen off
        // the back stack.
        if (activity == null) return;

        Router.go(this);
        activity.finish();
    }
}
