/*
 * Tells the user they are blocked and offers a single close button. Tapping close dismisses the
 * dialog and calls onClose on the target fragment, which must implement Listener; building the
 * dialog throws otherwise.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * ブロック通知ダイアログ
 *
 */
public class BlockedNotificationDialogFragment extends DialogFragment {
    public interface Listener {
        /**
         * 閉じるボタンタップ時のイベントリスナ
         */
        void onClose();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Fragment fragment = getTargetFragment();

        // Also catches an unset target, because instanceof is false for null.
        if (!(fragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        // There is no negative button, so close is the only button that reports back; other ways
        // of dismissing the dialog do not reach onClose.
        return new AlertDialog.Builder(context)
            .setMessage(R.string.blocked_message)
            .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                    ((Listener)fragment).onClose();
                }
            })
            .create();
    }
}
