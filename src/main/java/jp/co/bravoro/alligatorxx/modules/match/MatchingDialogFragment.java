/*
 * Shows a full-screen dialog with a transparent background that announces a mutual match, with the
 * user's own photo, the matched person's photo and a formatted message. The target card travels in
 * the fragment arguments, the presenter is passed in a public field, and the send-message callback
 * comes from the target fragment at attach time. The send button dismisses the dialog and hands
 * the target to that callback; the close button dismisses it and asks the presenter to resume the
 * card flow.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.BooleanTypeAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;

public class MatchingDialogFragment extends DialogFragment {
    private static final String TAG = MatchingDialogFragment.class.getSimpleName();

    public interface Callback {
        void sendMessage(final Match target);
    }

    private Callback callback;

    /**
     * Set only by newInstance and not saved in the arguments, so a fragment the system recreates
     * has no presenter, and closing then skips loadTargets.
     */
    public MatchContract.Presenter presenter;

    public static MatchingDialogFragment newInstance(final Match target, final MatchContract.Presenter presenter) {
        final Bundle args = new Bundle();
        // Match must be Serializable for putSerializable; the same "target" key is read back in
        // onCreateView and setOtherLayout.
        args.putSerializable("target", target);

        MatchingDialogFragment matchingDialogFragment = new MatchingDialogFragment();
        matchingDialogFragment.setArguments(args);
        matchingDialogFragment.presenter = presenter;

        return matchingDialogFragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        final Fragment targetFragment = getTargetFragment();

        // The callback is taken only when the target fragment implements Callback; otherwise it
        // stays null and the send button only dismisses.
        if (targetFragment instanceof Callback) {
            callback = (Callback) targetFragment;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.matching_dialog, container, false);

        final Bundle args = this.getArguments();
        // Without arguments the send button gets no listener.
        if (args != null) {
            final Match target = (Match) args.getSerializable("target");

            view.findViewById(R.id.send_message_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Dismissal comes before the callback check, so the dialog closes even with no
                    // callback attached.
                    dismiss();
                    if (callback == null) {
                        return;
                    }
                    callback.sendMessage(target);
                }
            });
        }

        view.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                // Closing asks the presenter, when one is set, for the next target, which resumes the card flow.
                if (presenter != null) {
                    presenter.loadTargets();
                }
            }
        });

        setOwnLayout(view);
        setOtherLayout(view);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Dialog dialog = getDialog();
        // Sizing runs here, after onCreateDialog has built the dialog, so the full-screen width
        // and height apply to its window.
        final Window window = dialog.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        // The title bar is removed and the window background is made transparent, so only the
        // inflated layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    private void setOwnLayout(final View view) {
        // The user's stored profile_images JSON is parsed into ProfileImage objects, using
        // underscore field names and the custom boolean adapter.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        final Type profileImagesType = new TypeToken<ArrayList<ProfileImage>>(){}.getType();
        final ArrayList<ProfileImage> profileImages = gson.fromJson(User.getString("profile_images"), profileImagesType);

        if (!profileImages.isEmpty()) {
            // The own photo is chosen by the stored profile_image number among those images. When
            // the list is empty the view keeps its layout default, and a failed load shows the
            // placeholder.
            final String thumbnailURL = Image.buildURL("square", User.getInt("profile_image"), profileImages);

            final CircleImageView imageView = view.findViewById(R.id.own_image);
            Picasso.get()
                    .load(thumbnailURL)
                    .error(R.drawable.match_matching_thumbnail_placeholder)
                    .into(imageView);
        }
    }

    private void setOtherLayout(final View view) {
        final Bundle args = this.getArguments();
        if (args == null) {
            return;
        }

        final Match target = (Match) args.getSerializable("target");
        if (target == null) {
            return;
        }

        final TextView textView = view.findViewById(R.id.message);
        // The match message string takes the target's name as its format argument.
        String text = String.format(getString(R.string.match_matching_message), target.getName());
        textView.setText(text);

        final ArrayList<ProfileImage> profileImages = target.getProfileImages();
        if (profileImages.isEmpty()) {
            return;
        }

        // The target's thumbnail value selects which of its images becomes the square URL.
        final String thumbnailURL = Image.buildURL("square", target.getThumbnail(), profileImages);
        final CircleImageView imageView = view.findViewById(R.id.other_image);
        Picasso.get()
                .load(thumbnailURL)
                .error(R.drawable.match_matching_thumbnail_placeholder)
                .into(imageView);
    }
}
