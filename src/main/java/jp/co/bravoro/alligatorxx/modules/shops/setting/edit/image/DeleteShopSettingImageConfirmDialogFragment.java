/*
 * Asks the user to confirm deleting one shop image and, when the positive button is pressed,
 * reports that image's id to the parent fragment, which must implement Listener. The one-argument
 * constructor stores the id in the fragment arguments under "shop_image_id", and it is read back
 * only when the button is pressed.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.bravoro.alligatorxx.R;

public class DeleteShopSettingImageConfirmDialogFragment extends DialogFragment {

    private Listener listener;

    public interface Listener {
        void onDeleteImage(int shopImageId);
    }

    // The framework recreates the dialog (rotation, process restore) through this constructor;
    // the image id travels in the arguments so the recreated dialog still has it.
    public DeleteShopSettingImageConfirmDialogFragment() {
        super();
    }

    public DeleteShopSettingImageConfirmDialogFragment(int shopImageId) {
        super();
        Bundle arguments = new Bundle();
        arguments.putInt("shop_image_id", shopImageId);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Takes the parent fragment, not the activity, so the dialog must be shown from a
            // fragment's child fragment manager; a parent that does not implement Listener fails
            // here with a RuntimeException.
            listener = (Listener) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException("target fragment not implements listener.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }

        return new AlertDialog.Builder(context)
                .setMessage(R.string.delete_image_confirm_message)
                .setPositiveButton(R.string.delete, (di, i) -> {
                    dismiss();
                    // requireArguments throws if the dialog was built with the no-argument
                    // constructor and no arguments were set afterwards.
                    listener.onDeleteImage(requireArguments().getInt("shop_image_id"));
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
