/*
 * Shows a non-cancellable message saying in-app billing is unavailable. Its Close button dismisses
 * the dialog and then calls onClose on the target fragment, which must implement Listener.
 */
package jp.co.bravoro.alligatorxx.modules.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

public class BillingUnavailableAlertDialogFragment extends DialogFragment {
    /**
     * Implemented by the target fragment to react after the user closes the dialog.
     */
    public interface Listener {
        void onClose();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Fragment targetFragment = getTargetFragment();
        // Throws a RuntimeException when no target fragment is set or it lacks Listener, so the
        // cast in the button handler cannot fail.
        if (!(targetFragment instanceof Listener)) {
            throw new RuntimeException("target fragment not implements listener.");
        }

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        return new AlertDialog.Builder(context)
            .setMessage(R.string.in_app_billing_unavailable)
            .setPositiveButton(R.string.close, (dialog, which) -> {
                dismiss();
                ((Listener) targetFragment).onClose();
            })
            .create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied on every resume so back press and outside taps cannot dismiss the dialog; Close
        // is the only way out, and it reaches onClose.
        setCancelable(false);
    }
}
