/*
 * Shows a list of actions for one shop image and maps the tapped position back to a Listener
 * callback on the parent fragment. The actions depend on the image: an empty slot offers posting
 * from the camera or gallery, while an existing image offers viewing, choosing it as thumbnail if
 * it is not one already, and deletion. The click handler uses the same two flags that built the
 * list to decide the callback, so both places must change together.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopSettingImageMenuDialogFragment extends DialogFragment {

    private Listener listener;

    public interface Listener {
        void onSelectedDelete(ShopImage shopImage);
        void onSelectThumbnail(ShopImage shopImage);
        void onSelectedPostFromCamera(ShopImage shopImage);
        void onSelectedPostFromGallery(ShopImage shopImage);
        void onSelectedViewPhotos(ShopImage shopImage);
    }

    // The framework recreates the dialog (rotation, process restore) through this constructor;
    // the image travels in the arguments so the recreated dialog still has it.
    public ShopSettingImageMenuDialogFragment() {
        super();
    }

    public ShopSettingImageMenuDialogFragment(ShopImage si) {
        super();
        Bundle arguments = new Bundle();
        arguments.putSerializable("shop_image", si);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Same parent-fragment rule as the delete dialog: the parent must implement Listener
            // or attaching fails with a RuntimeException.
            listener = (Listener) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException("target fragment not implements listener.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The image is read from the arguments rather than a field, so it is still there when the
        // framework recreates the dialog.
        final ShopImage shopImage = (ShopImage) requireArguments().getSerializable("shop_image");
        // A null or empty file name marks a slot with no uploaded image.
        final boolean hasImageFile = !TextUtils.isEmpty(shopImage.getFileName());
        List<String> options = new ArrayList<>();

        // Resulting lists: empty slot gives [camera, gallery]; a non-thumbnail image gives [view,
        // thumbnail, delete]; the thumbnail gives [view, delete].
        if (!hasImageFile) {
            options.add(getString(R.string.post_from_camera));
            options.add(getString(R.string.post_from_gallery));
        } else {
            options.add(getString(R.string.view_photos));
            if(!shopImage.isThumbnail()) {
                options.add(getString(R.string.shop_setting_select_thumbnail_image));
                options.add(getString(R.string.shop_setting_delete_photo));
            } else {
                options.add(getString(R.string.shop_setting_delete_photo));
            }
        }

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("null returned from getActivity()");
        }

        return new AlertDialog.Builder(activity)
                .setItems(options.toArray(new String[0]), (di, i) -> {
                    switch (i) {
                        case 0:
                            if (!hasImageFile) {
                                listener.onSelectedPostFromCamera(shopImage);
                            } else {
                                listener.onSelectedViewPhotos(shopImage);
                            }
                            break;
                        // For the current thumbnail, position 1 is delete because the thumbnail
                        // entry was left out; for any other image it selects the thumbnail.
                        case 1:
                            if (!hasImageFile) {
                                listener.onSelectedPostFromGallery(shopImage);
                            } else {
                                if (shopImage.isThumbnail()) {
                                    listener.onSelectedDelete(shopImage);
                                }
                                else {
                                    listener.onSelectThumbnail(shopImage);
                                }
                            }
                            break;
                        // Position 2 exists only for an image that has a file and is not the
                        // thumbnail, and there it is delete.
                        case 2:
                            listener.onSelectedDelete(shopImage);
                            break;
                    }
                })
                .create();
    }
}
