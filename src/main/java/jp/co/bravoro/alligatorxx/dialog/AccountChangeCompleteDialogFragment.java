/*
 * Dialog telling the user that the mail address change finished. It shows one close button, and
 * pressing it dismisses the dialog and then notifies the target fragment through Listener.onClose.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * メールアドレス変更完了のダイアログフラグメント
 */
public class AccountChangeCompleteDialogFragment extends DialogFragment {

    /**
     * Callback that the target fragment must implement to learn when the user closed this dialog.
     */
    public interface Listener {
        void onClose();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The caller must set a target fragment that implements Listener before the dialog is
        // shown. Otherwise the exception is thrown while the dialog is being built, not when the
        // button is pressed.
        final Fragment fragment = getTargetFragment();
        if (!(fragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        return new AlertDialog.Builder(context)
                .setMessage(R.string.mail_address_change_success_message)
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog dismisses itself first, so the listener runs after the dialog
                        // is already closing.
                        AccountChangeCompleteDialogFragment.this.dismiss();
                        ((Listener)fragment).onClose();
                    }
                })
                .create();
    }
}
