/*
 * Checks the target fragment and reads the index before building the dialog, then has Yes pass
 * that index to the listener. The listener is found through getTargetFragment, not through the
 * parent fragment.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * Confirms closing a banner in the location list. Yes calls the target fragment back with the
 * "index" argument; No only closes.
 */
public class LocationBannerCloseConfirmDialogFragment extends DialogFragment {

    public interface CloseLocationBannerDialogListener {
        void onClickCloseLocationBannerConfirmDialog(int index);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Fragment fragment = getTargetFragment();
        // Fails while the dialog is being created, not on click; a null target fails as well.
        if (!(fragment instanceof CloseLocationBannerDialogListener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }
        // requireArguments throws when no arguments were set; a missing index key reads as 0,
        // which is also a valid first index.
        final int index = requireArguments().getInt("index");
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.banner_close_confirm_message)
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        ((CloseLocationBannerDialogListener) fragment).onClickCloseLocationBannerConfirmDialog(index))
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
