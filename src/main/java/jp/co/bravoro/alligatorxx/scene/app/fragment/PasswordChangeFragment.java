/*
 * First step of password recovery, with two actions on one screen. The send button checks the mail
 * address against a pattern and posts it with the device language key to recovery/changepassword;
 * on success the address is saved to User. The auth button posts the address and the typed code to
 * recovery/changepasswordauth. A response carrying data.auth_key opens the confirm screen with
 * that key in the bundle. Both buttons share onClick, which hides the keyboard and dispatches by
 * button identity.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

import org.json.JSONObject;

public class PasswordChangeFragment extends BaseFragment implements View.OnClickListener {

    private EditText mailEditText;
    private EditText authCode;

    private Button sendButton;
    private Button authButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.password_change, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mailEditText = view.findViewById(R.id.mail);
        // Prefilled with the last saved address, or empty if none, so a saved address does not
        // need retyping.
        mailEditText.setText(User.getString("mail", ""));

        sendButton = view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);

        TextInputLayout authCodeTextInputLayout = view.findViewById(R.id.auth_code_text_input_layout);
        // The 6 here is only display text; sendAuthCode does not check the code's length, only
        // that it is not empty.
        authCodeTextInputLayout.setHint(getString(R.string.auth_code_hint, 6));

        authCode = view.findViewById(R.id.auth_code);

        authButton = view.findViewById(R.id.auth_button);
        authButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            Utils.hideKeyboard(activity);
        }

        // Views are compared by reference to the stored buttons; any other view only hides the
        // keyboard.
        if (view == sendButton) {
            sendMail();

            return;
        }

        if (view == authButton) {
            sendAuthCode();

            return;
        }
    }

    private void sendMail() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        final Pattern pattern = Pattern.compile("^([^@\\s]+)@((?:[-a-z0-9]+\\.)+[a-z]{2,})$", Pattern.CASE_INSENSITIVE);

        if (!pattern.matcher(mailEditText.getText().toString()).find()) {
            DialogUtils.show(activity, R.string.password_change_mail_missing_message);

            return;
        }

        Parameters parameters = new Parameters();

        parameters.add("mail", mailEditText.getText().toString());
        parameters.add("language_key", Utils.getLanguageKey(activity));

        JSONLoaderListener jsonLoaderListener = new JSONLoaderListener() {
            @Override
            public void onResponse(ResponseData responseData) {
                FragmentActivity activity = PasswordChangeFragment.this.getActivity();

                if (activity == null) {
                    return;
                }

                // Only BAD_MAIL_ADDRESS counts as failure; every other result shows the sent
                // message and saves the address.
                if (responseData.getResult() == Result.BAD_MAIL_ADDRESS) {
                    DialogUtils.show(activity, R.string.password_change_mail_missing_message);

                    return;
                }

                DialogUtils.show(activity, R.string.password_change_send_mail_message);

                User.setString("mail", mailEditText.getText().toString());
                User.save();
            }
        };

        getLoader().load(Config.APPLICATION_URL + "recovery/changepassword", parameters, jsonLoaderListener);
    }

    private void sendAuthCode() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Only emptiness is checked here, and the mail field is not run through the pattern on
        // this path.
        if (authCode.getText().toString().isEmpty()) {
            DialogUtils.show(activity, R.string.password_change_auth_code_missing_message);

            return;
        }

        Parameters parameters = new Parameters();

        final String mail = mailEditText.getText().toString();

        // An empty field falls back to the saved address, so a code can still be sent after the
        // field was cleared.
        parameters.add("mail", mail.isEmpty() ? User.getString("mail", "") : mail);
        parameters.add("code", authCode.getText().toString());

        JSONLoaderListener jsonLoaderListener = new JSONLoaderListener() {
            @Override
            public void onResponse(ResponseData responseData) {
                FragmentActivity activity = PasswordChangeFragment.this.getActivity();

                if (activity == null) {
                    return;
                }

                if (responseData.getResult() == Result.BAD_MAIL_ADDRESS) {
                    DialogUtils.show(activity, R.string.password_change_mail_missing_message);

                    return;
                }

                if (responseData.getResult() == Result.INVALID_AUTH_CODE) {
                    DialogUtils.show(activity, R.string.invalid_auth_code_message);

                    return;
                }

                JSONObject data = responseData.getData();

                // A response without data.auth_key, or with an empty one, ends silently with no
                // dialog and no navigation.
                if (!data.has("data")) {
                    return;
                }

                JSONObject dataData = data.optJSONObject("data");

                if (!dataData.has("auth_key")) {
                    return;
                }

                String authKey = dataData.optString("auth_key");

                if (authKey.isEmpty()) {
                    return;
                }

                Bundle bundle = new Bundle();

                bundle.putString("auth_key", authKey);

                // The key travels only in this bundle; PasswordChangeConfirmFragment reads it back
                // as "auth_key" when it posts the new password.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_passwordChangeFragment_to_passwordChangeConfirmFragment, bundle);
            }
        };

        getLoader().load(Config.APPLICATION_URL + "recovery/changepasswordauth", parameters, jsonLoaderListener);
    }
}
