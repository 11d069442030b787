/*
 * Final step of password recovery: the user types a new password, which is checked locally and
 * then posted to the recovery/confirm endpoint together with the "auth_key" argument. That key
 * arrives in the previous step's navigation bundle. On success the password is stored in User and
 * the completion dialog opens. A server INVALID_PASSWORD result shows the same length message as
 * the local check.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;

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

public class PasswordChangeConfirmFragment extends BaseFragment {

    /**
     * Set in onViewCreated and read only when the change button is clicked.
     */
    private EditText passwordEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.password_change_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextInputLayout passwordTextInputLayout = view.findViewById(R.id.password_text_input_layout);

        // Fills the hint template with two values from Utils.generatePassword(6); the 6 matches
        // the minimum length that changePassword enforces.
        passwordTextInputLayout.setHint(
                getString(
                        R.string.password_change_password_hint_text,
                        Utils.generatePassword(6),
                        Utils.generatePassword(6)
                )
        );

        passwordEditText = view.findViewById(R.id.password);

        Button passwordChangeButton = view.findViewById(R.id.password_change_button);

        passwordChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        TextView descriptionTextView = view.findViewById(R.id.description);

        // The 6 and 32 here must stay in step with the limits in changePassword, which repeats
        // them as literals.
        descriptionTextView.setText(
                getString(
                        R.string.password_change_resetting_message,
                        6,
                        32
                )
        );
    }

    /**
     * The checks run in order: empty field, then length, then arguments. An empty entry therefore
     * gets its own message instead of the length one.
     */
    private void changePassword() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        final String password = passwordEditText.getText().toString();

        if (password.isEmpty()) {
            DialogUtils.show(activity, R.string.password_change_password_missing_message);

            return;
        }

        // The bounds are inclusive: 6 to 32 characters pass, while 5 or 33 characters show the
        // invalid-password dialog.
        if ((password.length() < 6) || (password.length() > 32)) {
            DialogUtils.show(
                    activity,
                    getString(R.string.invalid_password_message, 6, 32)
            );

            return;
        }

        Bundle arguments = getArguments();

        // This is reached only after the input passes, so a missing argument bundle fails when the
        // button is clicked, not when the screen is created.
        if (arguments == null) {
            throw new RuntimeException("null returned from getArguments()");
        }

        Parameters parameters = new Parameters();

        parameters.add("password", password);
        parameters.add("auth_key", arguments.getString("auth_key"));

        JSONLoaderListener jsonLoaderListener = new JSONLoaderListener() {
            @Override
            public void onResponse(ResponseData responseData) {
                // The fragment may be detached by the time the response arrives; in that case the
                // result is dropped and nothing is saved.
                FragmentActivity activity = PasswordChangeConfirmFragment.this.getActivity();

                if (activity == null) {
                    return;
                }

                if (responseData.getResult() == Result.INVALID_PASSWORD) {
                    DialogUtils.show(
                            activity,
                            getString(R.string.invalid_password_message, 6, 32)
                    );

                    return;
                }

                // Any result other than INVALID_PASSWORD counts as success here, and the typed
                // password is saved locally before moving on.
                User.setString("password", password);
                User.save();

                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_passwordChangeConfirmFragment_to_passwordChangeCompleteDialogFragment);
            }
        };

        getLoader().load(Config.APPLICATION_URL + "recovery/confirm", parameters, jsonLoaderListener);
    }
}
