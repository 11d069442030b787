/*
 * Maintenance screen with a Twitter link and a reload button. Reload calls initial/get with the
 * stored auth_key. An unauthorised result goes straight through Router.go. Any other result
 * applies the returned user data, initialises events and MQTT, and waits for onReady. onReady
 * registers the topic and then moves on through Router.go whether or not the registration
 * succeeded.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Router;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.mqtt.MqttMessage;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

public class MaintenanceFragment extends BaseFragment
        implements
        View.OnClickListener, jp.co.bravoro.alligatorxx.mqtt.MqttMessage.MqttMessageCallBack
{
    private Button reloadButton;

    private TextView twitterLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.maintenance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        twitterLink = view.findViewById(R.id.twitter_link);
        twitterLink.setOnClickListener(this);

        reloadButton = view.findViewById(R.id.reload_button);
        reloadButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        if (view == twitterLink) {
            // Opens a fixed account through Utils.openTwitter.
            Utils.openTwitter(activity, "ExampleStudio");

            return;
        }

        if (view == reloadButton) {
            load();
        }
    }

    private void load()
    {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));

        // Gives immediate feedback, since the screen does not change until the response arrives.
        Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show();

        getLoader().load(Config.APPLICATION_URL + "initial/get", parameters, new JSONLoaderListener(activity)
        {
            @Override
            public void onResponse(ResponseData responseData)
            {
                // An unauthorised result skips loading data and setting up MQTT, and hands
                // navigation straight to Router.go.
                if (responseData.getResult() == Result.UNAUTHORIZED_ACCESS) {
                    Router.go(MaintenanceFragment.this);

                    // Finishes the activity captured when the request started, not one fetched
                    // again after the response.
                    activity.finish();

                    return;
                }

                // Every result other than UNAUTHORIZED_ACCESS reaches this point and is treated as
                // ready to continue.
                User.apply(responseData.getData().optJSONObject("data"));

                Event.init();

                MqttMessage mqttMessage = MqttMessage.getInstance();
                mqttMessage.initialize();
                // Makes this fragment the MQTT callback, so its onReady carries the flow forward.
                mqttMessage.setCallBack(MaintenanceFragment.this);
            }
        });
    }

    @Override
    public void onReady(String topic)
    {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("topic", topic);

        getLoader().load(Config.APPLICATION_URL + "mqtt/register", parameters, new JSONLoaderListener(activity)
        {
            @Override
            public void onResponse(ResponseData responseData)
            {
                // Connects MQTT only after the topic is registered. A failed registration still
                // reaches nextScene but never connects.
                initMqttMessage();

                nextScene();
            }

            @Override
            public boolean onFailure(ResponseData response)
            {
                nextScene();

                return super.onFailure(response);
            }
        });
    }

    private void initMqttMessage()
    {
        final MqttMessage mqttMessage = MqttMessage.getInstance();
        if (mqttMessage == null) return;

        mqttMessage.onInitializeCompleted();
        mqttMessage.connect();
    }

    private void nextScene()
    {
        final Activity activity = getActivity();
        if (activity == null) return;

        Router.go(this);

        // Finishing after routing keeps the maintenance screen off the back stack.
        activity.finish();
    }
}
