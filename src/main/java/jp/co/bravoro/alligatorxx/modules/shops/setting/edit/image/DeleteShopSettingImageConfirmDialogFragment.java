package jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * Confirms removal of one image. The parent fragment, not the activity, must implement Listener.
 */
public class DeleteShopSettingImageConfirmDialogFragment extends DialogFragment {

    private final int shopImageId;
    private Listener listener;

    public interface Listener {
        void onDeleteImage(int shopImageId);
    }

    public DeleteShopSettingImageConfirmDialogFragment(int shopImageId) {
        super();
        this.shopImageId = shopImageId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A parent that does not implement Listener fails here at attach time with a
            // RuntimeException, instead of later when the button is tapped.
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
                    // Dismisses first, so the dialog is already closing when the listener acts on
                    // the deletion.
                    dismiss();
                    listener.onDeleteImage(shopImageId);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
