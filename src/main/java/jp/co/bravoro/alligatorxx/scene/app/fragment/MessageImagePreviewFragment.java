/*
 * Shows one message image full screen in a zoomable PhotoView. The arguments choose the source. A
 * "uri" parcelable is loaded directly. Otherwise "file_name" is turned into a URL and loaded, with
 * a warning layer in front when "mask" is set and the user's protection setting is on. The reveal
 * button reloads the same file unmasked, and tapping the photo pops the navigation back stack.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.Navigation;

import com.squareup.picasso.Picasso;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MessageImagePreviewFragment extends BaseFragment {

    /**
     * Server file name from the "file_name" argument, kept in a field so the reveal button's
     * listener can reload it later; it stays null on the "uri" path.
     */
    private String image;
    private PhotoView photoView;
    private View inappropriateMessageContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_image_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        photoView = view.findViewById(R.id.image);

        inappropriateMessageContainer = view.findViewById(R.id.inappropriate_message_container);

        Button inappropriateDisplayButton = view.findViewById(R.id.inappropriate_display_button);

        // The views are looked up before this check, but with no arguments no image is loaded and
        // no tap listener is attached, so tapping does not close the screen.
        if (arguments == null) {
            return;
        }

        // A "uri" argument takes priority over "file_name"; on that path the warning container
        // keeps the visibility the layout gives it and the reveal button gets no listener.
        if (arguments.containsKey("uri")) {
            Picasso.get().load((Uri) arguments.getParcelable("uri")).into(photoView);
        } else {
            image = arguments.getString("file_name", "");

            boolean mask = arguments.getBoolean("mask", false);

            displayImage(image, mask);

            inappropriateDisplayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayImage(image, false);
                }
            });
        }

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack();
            }

            public void onOutsidePhotoTap() {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack();
            }
        });
    }

    /**
     * The warning shows only when mask is true and "is_user_protection" is true, which is also the
     * default when the setting is unset; for example, mask true with protection off hides it. The
     * mask flag is passed to Image.buildURL whether or not the warning shows.
     */
    private void displayImage(String image, boolean mask) {
        boolean isInappropriateMessageContainerVisible = User.getBoolean("is_user_protection", true) && mask;

        inappropriateMessageContainer.setVisibility(isInappropriateMessageContainerVisible ? View.VISIBLE : View.GONE);

        String url = Image.buildURL("send", image, mask);
        Picasso.get().load(url).into(photoView);
    }
}
