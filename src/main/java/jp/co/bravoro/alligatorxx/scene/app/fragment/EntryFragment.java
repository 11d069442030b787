/*
 * Runs the sign-up screen where the user enters an email address. The entry button checks the
 * address with a regular expression. Only a valid address leads to a reCAPTCHA SIGNUP token
 * request, and only a token leads to posting mail, language key and token to the entry endpoint.
 * The server result chooses one of three outcomes: an existing-user dialog, a disabled-address
 * message, or a mail-sent dialog after which the address is saved in User. Both nested dialogs
 * report button presses to their target fragment's OnDialogClickListener.onClick, with a "type"
 * constant in the Bundle so this fragment knows which dialog answered.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.fragment.OnDialogClickListener;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

/**
 * 会員登録（メールアドレス入力）のフラグメント
 */

public class EntryFragment extends BaseFragment implements OnDialogClickListener {
    /**
     * Holds the typed address, which is read by checkMail, by entry and by the success callback,
     * so it must be bound in onViewCreated before the button can fire.
     */
    private EditText mailEditText;
    /**
     * Disabled while the entry request is in flight and enabled again in the loader's onLoad, so a
     * double tap cannot start a second request.
     */
    private Button entryButton;

    /**
     * 既存ユーザーダイアログの種別
     */
    public static final int DIALOG_EXIST_USER = 2;

    /**
     * メール送信完了ダイアログの種別
     */
    public static final int DIALOG_SEND_MAIL_COMPLETE = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.entry, container, false);
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Without an attached activity the screen is left unset, since the terms text below needs
        // it as a context.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        getToolbar().setSubtitle(R.string.title_entry);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        // The back arrow finishes the host activity.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                if (activity == null)  {
                    return;
                }

                activity.finish();
            }
        });

        mailEditText = v.findViewById(R.id.mail);
        // Prefilled with the address saved after a previous successful entry, or left empty when
        // none is stored.
        mailEditText.setText(User.getString("mail", ""));

        entryButton = v.findViewById(R.id.entry_button);
        entryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An invalid address only shows a message and never reaches reCAPTCHA or the
                // network.
                if (!checkMail()) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    DialogUtils.show(activity, R.string.entry_mail_missing_message);
                    return;
                }

                recaptcha();
            }
        });

        TextView entryCheckTermsOfService = v.findViewById(R.id.entry_check_terms_of_service);
        entryCheckTermsOfService.setText(Utils.createCheckTermsOfPurchase(activity, R.string.entry_check_terms_of_service));
        entryCheckTermsOfService.setLinkTextColor(Color.BLUE);
        // LinkMovementMethod makes the link spans in the generated terms text respond to taps;
        // without it they would render but do nothing.
        entryCheckTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * メールが正しいか確認
     *
     * @return (boolean) true=正しい,false=正しくない
     */
    private boolean checkMail() {
        Pattern pattern = Pattern.compile("^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(mailEditText.getText().toString());
        return matcher.find();
    }

    /**
     * recaptcha判定後エントリ処理に移動呼び出し
     */
    private void recaptcha() {
        // When no client is available the tap does nothing and no request is sent.
        RecaptchaTasksClient recaptchaTasksClient = App.getInstance().getRecaptchaTasksClient();
        if (recaptchaTasksClient == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The task is started from a new thread. Its listeners are bound to the activity, so they
        // are removed when it stops. A token goes on to entry, while a failure is only logged and
        // the button stays enabled.
        new Thread(() -> recaptchaTasksClient.executeTask(RecaptchaAction.SIGNUP)
                .addOnSuccessListener(activity, recaptchaToken -> {
                    entry(recaptchaToken);
                })
                .addOnFailureListener(activity, e -> Log.d("9monsters", "Error: " + e.getMessage()))).start();
    }

    /**
     * エントリ処理
     */
    private void entry(String recaptchaToken) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Turned off before the request; onLoad below turns it back on.
        entryButton.setEnabled(false);

        // The request carries the typed address, the device language key and the reCAPTCHA token.
        Parameters params = new Parameters();
        params.add("mail", mailEditText.getText().toString());
        params.add("language_key", Utils.getLanguageKey(activity));
        params.add("recaptcha_token", recaptchaToken);

        getLoader().load(Config.APPLICATION_URL + "entry/entry", params, new JSONLoaderListener(activity) {
            @Override
            public void onResponse(ResponseData response) {
                FragmentActivity activity = EntryFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                // An existing account shows the password-change offer, with this fragment as
                // target so the answer comes back to onClick below.
                if (response.getResult() == Result.EXIST_USER) {
                    DialogUtils.show(activity, ExistUserDialogFragment.class, EntryFragment.this);
                    return;
                }
                // A rejected address only shows a message, and the stored mail is left unchanged.
                if (response.getResult() == Result.DISABLE_MAIL_ADDRESS) {
                    DialogUtils.show(activity, R.string.disable_mail_address_message);
                    return;
                }
                // Any other result counts as success: the mail-sent dialog shows and the address
                // is stored, which prefills the field next time.
                DialogUtils.show(EntryFragment.this.getActivity(), SendMailCompleteDialogFragment.class, EntryFragment.this);
                User.setString("mail", mailEditText.getText().toString());
            }

            @Override
            public boolean onLoad(ResponseData response) {
                // Runs before the superclass handling so the button is usable again once a
                // response arrives.
                entryButton.setEnabled(true);
                return super.onLoad(response);
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which, Bundle data) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The type written by the nested dialog picks the branch; a missing "type" reads as 0,
        // which matches neither constant, so nothing happens.
        int type = data.getInt("type");
        if (type == DIALOG_SEND_MAIL_COMPLETE) {
            activity.finish();
        } else if (type == DIALOG_EXIST_USER) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The positive button opens VariableActivity with PasswordChangeFragment's class
                // name as the "fragment" extra, then closes this screen.
                Intent intent = new Intent(activity, VariableActivity.class);
                intent.putExtra("fragment", PasswordChangeFragment.class.getName());
                startActivityForResult(intent, 8);
                activity.finish();
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                activity.finish();
            }
        }
    }

    /**
     * エントリ終了後ダイアログ
     */
    public static class SendMailCompleteDialogFragment extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Throwing here instead of returning null keeps onCreateDialog's @NonNull contract.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new RuntimeException("getActivity() is null!");
            }

            // Only a close button is offered; its press is forwarded as DIALOG_SEND_MAIL_COMPLETE,
            // which makes the host finish its activity.
            return new AlertDialog.Builder(activity)
                    .setTitle(R.string.entry_send_mail_title)
                    .setMessage(R.string.entry_send_mail_message)
                    .setNegativeButton(R.string.close, (dialog, which) -> {
                        // The target must implement OnDialogClickListener; with no target set, the
                        // button only dismisses the dialog.
                        Fragment targetFragment = getTargetFragment();
                        if (targetFragment == null) {
                            return;
                        }

                        Bundle data = new Bundle();
                        data.putInt("type", DIALOG_SEND_MAIL_COMPLETE);
                        ((OnDialogClickListener) targetFragment).onClick(dialog, which, data);
                    })
                    .create();

        }
    }

    /**
     * 既存のメールアドレスの場合ダイアログ
     */
    public static class ExistUserDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new RuntimeException("getActivity() is null!");
            }

            // Both buttons use this object as listener, so onClick gets BUTTON_POSITIVE for
            // password change and BUTTON_NEGATIVE for close.
            return new AlertDialog.Builder(activity)
                    .setMessage(R.string.exist_user_message)
                    .setPositiveButton(R.string.title_password_change, this)
                    .setNegativeButton(R.string.close, this)
                    .create();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Forwards the raw button value tagged DIALOG_EXIST_USER; the target decides between
            // password change and closing.
            Fragment targetFragment = getTargetFragment();
            if (targetFragment == null) {
                return;
            }

            Bundle data = new Bundle();
            data.putInt("type", DIALOG_EXIST_USER);
            ((OnDialogClickListener) targetFragment).onClick(dialog, which, data);
        }
    }
}
