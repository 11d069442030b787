/*
 * Sends an invitation email to an entered address after the user confirms. A tap on the invite
 * button hides the keyboard and rejects an empty field. It then opens a confirmation dialog on the
 * child fragment manager and listens for its answer under the "invite_confirm" result key. A true
 * "result" posts the address to invite/sendmail, and any reply shows a completion message.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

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

import com.google.android.material.snackbar.BaseTransientBottomBar;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.SendInviteConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;

import org.jetbrains.annotations.NotNull;

public class InviteFragment extends BaseFragment implements View.OnClickListener {
    private EditText mailAddress;

    /**
     * 画面を作成する
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invite, container, false);
    }

    /**
     * 画面が作成された時の処理
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mailAddress = view.findViewById(R.id.mail);

        Button inviteButton = view.findViewById(R.id.invite_button);
        inviteButton.setOnClickListener(this);
    }

    /**
     * ボタンが押された時の処理
     */
    @Override
    public void onClick(@NotNull View view) {
        // Only the invite button is handled; clicks from any other view are ignored.
        if (view.getId() != R.id.invite_button) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // Only emptiness is checked; no format check is done on the address here.
        if (mailAddress.getText().toString().isEmpty()) {
            View rootView = getView();
            if (rootView == null) {
                return;
            }

            Bar.make(rootView, R.string.invite_mail_missing_message,
                    BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        // If the dialog is already showing, a repeated tap does nothing, which keeps two dialogs
        // from stacking.
        if (null != getChildFragmentManager().findFragmentByTag("SendInviteConfirmDialogFragment")) {
            return;
        }
        // Setting a listener for the same key replaces the earlier one, so repeated taps do not
        // stack listeners. It is tied to the view lifecycle owner, so it is removed when the view
        // is destroyed.
        getChildFragmentManager().setFragmentResultListener("invite_confirm", getViewLifecycleOwner(), (requestKey, result) -> {
            if(result.getBoolean("result")) {
                // The address is read when the user confirms, not when the button was tapped, so
                // edits made while the dialog is open are what get sent.
                sendInvite(mailAddress.getText().toString());
            }
        });
        new SendInviteConfirmDialogFragment().show(getChildFragmentManager(), "SendInviteConfirmDialogFragment");
    }

    /**
     * 招待する
     */
    private void sendInvite(@NotNull final String mail) {
        if (getActivity() == null) {
            return;
        }

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("mail", mail);
        getLoader().load(
                Config.APPLICATION_URL + "invite/sendmail", parameters,
                new JSONLoaderListener() {

                    @Override
                    public void onResponse(final ResponseData responseData) {
                        View rootView = getView();
                        if(null == rootView) {
                            return;
                        }
                        // The completion message is shown for any response, with no check of the
                        // result.
                        Bar.make(rootView, R.string.invite_complete_message,
                                BaseTransientBottomBar.LENGTH_LONG).show();
                    }
                });
    }
}
