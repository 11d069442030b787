/*
 * Asks the user to confirm deleting a shop's data and, on confirmation, passes the shop id to the
 * parent fragment through Listener. The id is stored in the fragment arguments when the dialog is
 * built and is read back only when the delete button is pressed. The parent fragment is expected
 * to implement Listener, and onAttach checks this before any dialog is created.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.bravoro.alligatorxx.R;

public class DeleteShopDataConfirmDialogFragment extends DialogFragment {

    /**
     * Implemented by the parent fragment that shows this dialog; it receives the id read from the
     * arguments.
     */
    public interface Listener {
        void onDeleteShopData(int shopId);
    }

    // state
    private Listener listener;

    // The framework recreates the dialog (rotation, process restore) through this constructor;
    // the shop id travels in the arguments so the recreated dialog still has it.
    public DeleteShopDataConfirmDialogFragment() {
    }

    /**
     * Stores shopId under "shop_id", which is the key the positive button reads.
     */
    public DeleteShopDataConfirmDialogFragment(int shopId) {
        Bundle arguments = new Bundle();
        arguments.putInt("shop_id", shopId);
        setArguments(arguments);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // A parent that does not implement Listener fails here with a RuntimeException, so the
            // mismatch shows up on attach rather than at the button press.
            listener = (Listener) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException("target fragment not implements listener.");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }
        return new AlertDialog.Builder(context)
                .setMessage(R.string.shop_setting_delete_shop_data_confirm_message)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    // The dialog is dismissed first and the id is reported after. Cancel only
                    // closes the dialog and reports nothing.
                    dismiss();
                    listener.onDeleteShopData(requireArguments().getInt("shop_id"));
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
