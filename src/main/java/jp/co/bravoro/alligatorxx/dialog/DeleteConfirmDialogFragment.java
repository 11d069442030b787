/*
 * Builds the yes/no dialog with this fragment as the listener of both buttons, so one onClick
 * serves both. The listener learns the button through which, either
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, and learns the row through the position
 * argument.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * Yes/no confirmation of deleting one list row. Either button reports the button and the
 * "position" argument to the parent fragment, which must implement OnDeleteConfirmDialogListener.
 */
public class DeleteConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public interface OnDeleteConfirmDialogListener {
        void onClick(int which, int position);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // getContext() is null only when the fragment is not attached to a host.
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }
        return new AlertDialog.Builder(context)
                .setMessage(R.string.delete_confirm_message)
                .setPositiveButton(R.string.yes, this)
                .setNegativeButton(R.string.no, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Fragment fragment = getParentFragment();
        // A null parent also fails this test, so the dialog must be shown from the listener's
        // child fragment manager.
        if (!(fragment instanceof OnDeleteConfirmDialogListener)) {
            throw new RuntimeException("parent fragment not implements listener.");
        }
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both yield -1, which the listener must treat as no
        // row.
        int position = arguments == null ? -1 : arguments.getInt("position", -1);
        ((OnDeleteConfirmDialogListener) fragment).onClick(which, position);
    }
}
