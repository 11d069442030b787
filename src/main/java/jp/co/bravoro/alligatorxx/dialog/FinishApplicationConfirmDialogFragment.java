/*
 * Builds an AlertDialog on the host activity with a message and two buttons, and only the Yes
 * button has a listener.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.R;

/**
 * Asks before leaving the app from a root screen. Yes finishes the activity, No only closes.
 */
public class FinishApplicationConfirmDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fetched once and captured by the Yes lambda; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        final FragmentActivity activity = requireActivity();
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.finish_application_confirm_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
