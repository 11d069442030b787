/*
 * Asks the user to confirm sending a like and calls Listener.onSendLike on the target fragment
 * when Yes is pressed; No only closes the dialog. The target must implement Listener and a context
 * must be available, or building the dialog throws.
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

public class SendLikeConfirmDialogFragment extends DialogFragment {

    public interface Listener {
        void onSendLike();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Checking at creation makes a wrong or missing target fail when the dialog is shown, and
        // lets the click handler cast with no further check.
        final Fragment fragment = getTargetFragment();
        if (!(fragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        return new AlertDialog.Builder(context)
                .setMessage(getString(R.string.action_like_message))
                .setPositiveButton(
                        R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing first means the dialog is already closing by the time
                                // the listener's work starts.
                                dismiss();
                                ((Listener)fragment).onSendLike();
                            }
                        })
                .setNegativeButton(
                        R.string.no,
                        null)
                .create();
    }
}
