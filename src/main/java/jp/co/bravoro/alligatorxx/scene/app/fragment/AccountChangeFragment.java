/*
 * Lets the user change their account email in two steps. A send button checks the address format
 * and posts it to the recovery/changemail endpoint. On a reply it stores the address as a pending
 * "auth_mail" in User. An auth button then posts the entered code to recovery/changemailauth, and
 * on success the pending address becomes "mail". The second step only changes anything after the
 * first has saved a non-empty "auth_mail", so the two requests must happen in that order.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.AccountChangeCompleteDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

import org.jetbrains.annotations.NotNull;

public class AccountChangeFragment extends BaseFragment
        implements View.OnClickListener, AccountChangeCompleteDialogFragment.Listener {
    /**
     * Input and button views, looked up in onViewCreated; onClick tells which button fired by
     * comparing against the two button fields.
     */
    private EditText mail;
    private EditText authCode;
    private Button sendButton;
    private Button authButton;

    /**
     * 画面を作成する
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_change, container, false);
    }

    /**
     * 画面が作成された時の処理
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mail = view.findViewById(R.id.mail);
        sendButton = view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);

        TextInputLayout authCodeInputLayout = view.findViewById(R.id.auth_code_input_layout);
        // The number 6 is filled into the auth_code_hint format string, and the result becomes the
        // floating hint of the code field.
        String authCodeHint = getString(R.string.auth_code_hint, 6);
        authCodeInputLayout.setHint(authCodeHint);

        authCode = view.findViewById(R.id.auth_code);
        authButton = view.findViewById(R.id.auth_button);
        authButton.setOnClickListener(this);
    }

    /**
     * ボタンが押された時の処理
     */
    @Override
    public void onClick(@NotNull View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The soft keyboard is hidden before either branch runs, so it is out of the way of any
        // message bar that follows.
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        if (view == sendButton) {

            // メールアドレスの形式チェック
            String mailAddress = mail.getText().toString();
            Pattern mailPattern = Pattern.compile("^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$", Pattern.CASE_INSENSITIVE);

            if (!mailPattern.matcher(mailAddress).find()) {
                // getView can be null once the view is gone; the method then returns without
                // showing the message.
                View rootView = getView();
                if (rootView == null) {
                    return;
                }
                Bar.make(rootView, R.string.mail_address_change_mail_missing_message,
                        BaseTransientBottomBar.LENGTH_SHORT).show();
                return;
            }

            // メールアドレス変更メール送信
            sendAccountChangeMail();

        } else if (view == authButton) {

            // 認証コードの入力チェック
            String authCodeString = authCode.getText().toString();
            // Only emptiness is checked here; the code's content and length are left for the
            // server to judge.
            if (authCodeString.isEmpty()) {
                View rootView = getView();
                if (rootView == null) {
                    return;
                }
                Bar.make(rootView, R.string.mail_address_change_auth_code_missing_message,
                        BaseTransientBottomBar.LENGTH_SHORT).show();
                return;
            }

            // 認証コード送信
            sendAuthCode();
        }
    }

    /**
     * メールアドレス変更メール送信
     */
    private void sendAccountChangeMail() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The address is read once and captured as final, so the value saved on reply is the one
        // that was sent, even if the field is edited while the request is in flight.
        final String sentMail = mail.getText().toString();
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("mail", sentMail);
        parameters.add("language_key", Utils.getLanguageKey(activity));

        getLoader().load(
                Config.APPLICATION_URL + "recovery/changemail", parameters,
                new JSONLoaderListener() {

                    @Override
                    public void onResponse(final ResponseData responseData) {
                        View rootView = getView();
                        if (rootView == null) {
                            return;
                        }

                        // Only BAD_MAIL_ADDRESS is treated as a failure; any other result shows
                        // the sent message and stores the pending address.
                        if (responseData.getResult() == Result.BAD_MAIL_ADDRESS) {
                            Bar.make(rootView, R.string.mail_address_change_mail_missing_message,
                                    BaseTransientBottomBar.LENGTH_SHORT).show();
                            return;
                        }

                        Bar.make(rootView, R.string.mail_address_change_send_mail_message,
                                BaseTransientBottomBar.LENGTH_SHORT).show();

                        // Saving the address as "auth_mail" is what lets sendAuthCode finish the
                        // change; without this step a correct code would change nothing.
                        User.setString("auth_mail", sentMail);
                        User.save();
                    }
                });
    }

    /**
     * 認証コード送信
     */
    private void sendAuthCode() {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("code", this.authCode.getText().toString());
        getLoader().load(Config.APPLICATION_URL + "recovery/changemailauth",
                parameters, new JSONLoaderListener() {
                    @Override
                    public void onResponse(final ResponseData responseData) {

                        // The activity is looked up again inside the callback because the fragment
                        // may have been detached while the request was pending.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        if (responseData.getResult() == Result.INVALID_AUTH_CODE) {
                            View rootView = getView();
                            if (rootView == null) {
                                return;
                            }

                            Bar.make(rootView, R.string.invalid_auth_code_message,
                                    BaseTransientBottomBar.LENGTH_SHORT).show();
                            return;
                        }

                        // An empty "auth_mail" (the default when the key is absent, or after an
                        // earlier success cleared it) makes the callback return silently, leaving
                        // "mail" unchanged.
                        String mailAddress = User.getString("auth_mail", "");
                        if (mailAddress.isEmpty()) {
                            return;
                        }

                        User.setString("mail", mailAddress);
                        // "auth_mail" is cleared after it has been copied to "mail", so a later
                        // code submission without a new mail request does not apply it again.
                        User.setString("auth_mail", "");
                        User.save();

                        // Marks the host activity's result as RESULT_OK so that whatever started
                        // the activity can see the address was changed.
                        activity.setResult(Activity.RESULT_OK);

                        showAccountChangeCompleteBar();
                    }
                });
    }

    /**
     * メールアドレス変更成功メッセージ
     */
    private void showAccountChangeCompleteBar() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        Bar.make(
                rootView,
                R.string.mail_address_change_success_message,
                BaseTransientBottomBar.LENGTH_SHORT
        ).show();
    }

    /**
     * ダイアログが閉じられた時、前の画面に戻る
     */
    @Override
    public void onClose() {
        // Pops the navigation back stack of the host activity's nav_host_fragment, returning to
        // the previous screen.
        Navigation
                .findNavController(requireActivity(), R.id.nav_host_fragment)
                .popBackStack();
    }
}
