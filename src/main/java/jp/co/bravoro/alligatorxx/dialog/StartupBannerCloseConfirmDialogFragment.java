/*
 * Builds a yes/no alert whose positive button calls the target fragment through
 * CloseStartupBannerDialogListener, so a caller must set a listener-implementing target fragment
 * before showing it.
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
 * Confirms closing the startup banner. Yes calls the target fragment back; No only closes.
 */
public class StartupBannerCloseConfirmDialogFragment extends DialogFragment {

    public interface CloseStartupBannerDialogListener {
        void onClickCloseStartupBannerConfirmDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Fragment fragment = getTargetFragment();
        // A null target also fails this instanceof check, so a missing or wrong target throws when
        // the dialog is created rather than when Yes is tapped.
        if (!(fragment instanceof CloseStartupBannerDialogListener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }
        // The lambda keeps the fragment read at creation; the check above means its cast cannot
        // fail.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.banner_close_confirm_message)
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        ((CloseStartupBannerDialogListener) fragment).onClickCloseStartupBannerConfirmDialog())
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
