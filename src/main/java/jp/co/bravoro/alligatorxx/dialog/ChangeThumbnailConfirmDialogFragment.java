/*
 * Confirms setting the profile image. "Yes" dismisses the dialog and calls onChangeThumbnail on
 * the target fragment, while "no" only closes it. The target must implement Listener, or building
 * the dialog throws.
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
 * プロフィール画像設定ダイアログ
 */
public class ChangeThumbnailConfirmDialogFragment extends DialogFragment {
    public interface Listener {
        void onChangeThumbnail();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Fragment fragment = getTargetFragment();

        // Fails fast when the dialog is built, before anything is shown, if the target is null or
        // lacks Listener.
        if (!(fragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        return new AlertDialog.Builder(context)
            .setMessage(R.string.set_thumbnail_confirm_message)
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The cast is safe only because of the check above: the fragment captured by
                    // this listener is the one that passed the instanceof test.
                    dismiss();
                    ((Listener)fragment).onChangeThumbnail();
                }
            })
            .setNegativeButton(R.string.no, null)
            .create();
    }
}
