/*
 * Builds a yes/no alert that sends both button clicks to one DialogInterface.OnClickListener, the
 * target fragment, which tells the buttons apart by the which argument it receives.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * Yes/no confirmation of uploading the previewed image. Both buttons go to the target fragment,
 * which must be a DialogInterface.OnClickListener (BUTTON_POSITIVE uploads, BUTTON_NEGATIVE
 * discards).
 */
public class UploadImageConfirmDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Fragment fragment = getTargetFragment();
        // A null target also fails this instanceof check, so showing the dialog without a listener
        // target throws when it is created, not on a click.
        if (!(fragment instanceof DialogInterface.OnClickListener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }
        DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) fragment;
        // Passing the same listener to both buttons means the decision lives in the target
        // fragment; the dialog itself does nothing on either click.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.upload_image_confirm_message)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, listener)
                .create();
    }
}
