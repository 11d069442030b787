/*
 * Shows a confirmation dialog with a request button and a no button, and on confirmation notifies
 * the target fragment through Listener. The target must be set before the dialog is created and
 * must implement Listener, or creation throws.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

public class RequestDialogFragment extends DialogFragment {
    public interface Listener {
        void onRequest();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Fragment target = getTargetFragment();
        if (!(target instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }
        return new AlertDialog.Builder(context)
            .setMessage(R.string.album_request_confirm)
            .setPositiveButton(R.string.album_request, (dialog, which) -> {
                // The dialog is dismissed before the listener runs. The negative button has a null
                // listener, so it only closes the dialog.
                dismiss();
                ((Listener)target).onRequest();
            })
            .setNegativeButton(R.string.no, null)
            .create();
    }
}
