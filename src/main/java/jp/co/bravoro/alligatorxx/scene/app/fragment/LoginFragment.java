/*
 * Login screen that checks the mail and password are filled in, then posts them to login/check. On
 * success it stores the credentials and returned user data, initialises events and the MqttMessage
 * singleton, and registers itself as that singleton's callback. When onReady later delivers a
 * topic, the topic is registered with the server under the stored auth_key. MQTT is connected only
 * if that registration succeeds, but either way Router.go moves on and the activity finishes. The
 * entry and password-change screens open in VariableActivity, chosen by fragment class name.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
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

import org.json.JSONObject;

public class LoginFragment extends BaseFragment
        implements
        View.OnClickListener, View.OnKeyListener, jp.co.bravoro.alligatorxx.mqtt.MqttMessage.MqttMessageCallBack
{
    private EditText mailTextView;
    private EditText passwordTextView;

    private Button loginButton;
    private Button entryButton;
    private Button passwordChangeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        return inflater.inflate(R.layout.login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        mailTextView = view.findViewById(R.id.mail);

        passwordTextView = view.findViewById(R.id.password);
        // Pressing Enter in the password field submits through onKey.
        passwordTextView.setOnKeyListener(this);

        // Prefills the last stored mail and moves focus to the password field.
        if (!User.getString("mail", "").isEmpty()) {
            mailTextView.setText(User.getString("mail", ""));
            passwordTextView.requestFocus();
        }

        loginButton = view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);

        entryButton = view.findViewById(R.id.entry_button);
        entryButton.setOnClickListener(this);

        passwordChangeButton = view.findViewById(R.id.password_change_button);
        passwordChangeButton.setOnClickListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Refills the fields from storage every time the fragment resumes, so non-empty stored
        // values replace whatever was typed.
        if (!User.getString("mail", "").isEmpty()) {
            mailTextView.setText(User.getString("mail", ""));
            passwordTextView.requestFocus();
        }

        String password = User.getString("password");
        if (!TextUtils.isEmpty(password)) {
            passwordTextView.setText(password);
        }
    }

    @Override
    public void onClick(View view)
    {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // The keyboard is hidden for every button before the click is dispatched.
        Utils.hideKeyboard(activity);

        if (view == loginButton) {
            login();

            return;
        }

        if (view == entryButton) {
            final Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", EntryFragment.class.getName());
            // Entry and password change both use request code 8, so a returned result cannot be
            // told apart by its code.
            startActivityForResult(intent, 8);

            return;
        }

        if (view == passwordChangeButton) {
            final Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", PasswordChangeFragment.class.getName());
            startActivityForResult(intent, 8);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        // Acts only on the Enter key-down, so one press triggers one login.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN
            || keyCode != KeyEvent.KEYCODE_ENTER) return false;

        login();

        // Returns false even after submitting, which leaves the event unconsumed.
        return false;
    }

    private void login()
    {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // checkValue shows its own dialog when either field is empty, so nothing is sent.
        if (!checkValue()) return;

        // Captured before the request, so the values saved on success are exactly the ones sent,
        // even if the fields are edited while waiting.
        final String mail     = mailTextView.getText().toString();
        final String password = passwordTextView.getText().toString();

        final Parameters parameters = new Parameters();
        parameters.add("mail", mail);
        parameters.add("password", password);

        getLoader().load(Config.APPLICATION_URL + "login/check", parameters, new JSONLoaderListener(activity)
        {
            @Override
            public void onResponse(ResponseData responseData)
            {
                // Re-fetches the activity because the fragment may have been detached while the
                // request was in flight.
                final FragmentActivity activity = LoginFragment.this.getActivity();
                if (activity == null) return;

                // Only a LOGIN_FAILURE result shows an error. Every other result is treated as a
                // successful login.
                if (responseData.getResult() == Result.LOGIN_FAILURE) {
                    DialogUtils.show(activity, R.string.login_failure_message);
                    return;
                }

                // Saved only after the server accepts them. These are the values the prefills in
                // onViewCreated and onResume read back.
                User.setString("mail", mail);
                User.setString("password", password);

                final JSONObject data = responseData.getData().optJSONObject("data");
                User.apply(data);

                // The analytics user id is set only when the response carries a non-empty
                // public_key.
                final String publicKey = data.optString("public_key");
                if (!TextUtils.isEmpty(publicKey)) {
                    Analytics.getInstance().setUserId(publicKey);
                }

                Event.init();

                MqttMessage mqttMessage = MqttMessage.getInstance();
                mqttMessage.initialize();
                // Registers this fragment so that its onReady continues the login flow.
                mqttMessage.setCallBack(LoginFragment.this);
            }
        });
    }

    private boolean checkValue()
    {
        final String mail     = mailTextView.getText().toString();
        final String password = passwordTextView.getText().toString();
        if (!mail.isEmpty() && !password.isEmpty()) return true;

        final FragmentActivity activity = getActivity();
        if (activity == null) return false;

        DialogUtils.show(activity, R.string.login_missing_value_message);

        return false;
    }

    @Override
    public void onReady(String topic)
    {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("topic", topic);

        // Registers the delivered topic with the server, sending the auth_key currently in
        // storage.
        getLoader().load(Config.APPLICATION_URL + "mqtt/register", parameters, new JSONLoaderListener(activity)
        {
            @Override
            public void onResponse(ResponseData responseData)
            {
                initMqttMessage();

                nextScene();
            }

            @Override
            public boolean onFailure(ResponseData response)
            {
                // Moves on even when registration fails, without connecting MQTT, and then keeps
                // the default failure handling.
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

        // Hands navigation to Router.go, then finishes the login activity so that back does not
        // return to it.
        Router.go(this);

        activity.finish();
    }
}
