/*
 * Shows a dialog for one matched user and turns its button events into actions: open the message
 * screen, open the user's page, or close. newInstance stores the user in the arguments. onAttach
 * gets the dialog-scoped MatchingViewModel and observes its three event streams. onCreateView
 * reads the user back and hands it to the view model, whose click listeners post the events that
 * these observers act on.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryMatchingDialogBinding;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class MatchingDialogFragment extends DialogFragment {
    private MatchingViewModel viewModel;

    private MatchHistoryMatchingDialogBinding binding;

    public MatchingDialogFragment() {

    }

    /**
     * Create the dialog only through this method, because onCreateView throws when the "target"
     * argument is missing. The user is stored as a Serializable, so it is restored along with the
     * arguments.
     */
    public static MatchingDialogFragment newInstance(MatchHistoryUser matchHistoryUser) {
        Bundle args = new Bundle();

        args.putSerializable("target", matchHistoryUser);
        MatchingDialogFragment fragment = new MatchingDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The view model is scoped to this dialog, so the bound layout and the observers below
        // share one instance.
        viewModel = new ViewModelProvider(this).get(MatchingViewModel.class);

        // Each stream carries LiveDataEvent wrappers; when getContentIfNotHandled gives null there
        // is nothing to act on.
        viewModel.getDestinationUser().observe(this, event -> {
            MatchHistoryUser matchHistoryUser = event.getContentIfNotHandled();
            if (matchHistoryUser == null) {
                return;
            }
            sendMessage(matchHistoryUser);
        });

        viewModel.getViewUserPublicKey().observe(this, event -> {
            String targetPublicKey = event.getContentIfNotHandled();
            if (targetPublicKey == null) {
                return;
            }
            showTargetProfile(targetPublicKey);
        });

        // Only a true payload closes the dialog; false is ignored.
        viewModel.isDismiss().observe(this, event -> {
            Boolean isDismiss = event.getContentIfNotHandled();
            if (isDismiss == null) {
                return;
            }
            if (isDismiss) {
                dismiss();
            }
        });
    }

    /**
     * Converts the user's stored profile images into the message screen's ProfileImage type. For
     * example, three stored images where the second has a null fileName yield a two-element list.
     */
    private void sendMessage(MatchHistoryUser target) {
        Bundle bundle = new Bundle();
        List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> profileImages = target.userWithProfileImage.profileImages;
        List<jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage> messageFormatProfileImages = new ArrayList<>();
        for (int i = 0; i < profileImages.size(); i++) {
            jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage decodedProfileImage = profileImages.get(i);

            if (decodedProfileImage == null ||
                decodedProfileImage.fileName == null) {
                continue;
            }

            Long updatedAt;
            // A missing timestamp becomes 0, and that 0 is also written back into the stored image
            // object.
            if (decodedProfileImage.updatedAt == null) {
                updatedAt = 0L;
                decodedProfileImage.updatedAt = updatedAt;
            } else {
                updatedAt = decodedProfileImage.updatedAt;
            }

            jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage imageForMessage = new jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage(decodedProfileImage.imageNumber, decodedProfileImage.fileName, decodedProfileImage.isMask, updatedAt.longValue());
            messageFormatProfileImages.add(imageForMessage);
        }

        bundle.putString("public_key", target.getTargetPublicKey());
        bundle.putString("name", target.getName());
        bundle.putInt("thumbnail", target.userWithProfileImage.user.getThumbnail());
        bundle.putParcelableArrayList("profile_images", (ArrayList) messageFormatProfileImages);
        // The four bundle keys form the arguments of the global message action. A global action
        // does not depend on the current destination of the activity's nav host. requireActivity
        // throws if the fragment is detached.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_messageFragment, bundle);
    }

    /**
     * getActivity() is null once the fragment is detached, and the request is then dropped.
     */
    private void showTargetProfile(String targetPublicKey) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Utils.openUserPage(activity, targetPublicKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.match_history_matching_dialog, container, false);
        binding.setLifecycleOwner(this);

        // Both checks make a fragment built without newInstance fail at once instead of passing a
        // null user on.
        Bundle bundle = getArguments();
        if (bundle == null)
            throw new RuntimeException("null returned from getArguments()");

        MatchHistoryUser target = (MatchHistoryUser) bundle.getSerializable("target");

        if (target == null)
            throw new RuntimeException("MatchHistoryUser is null.");


        initView(target);
        return binding.getRoot();
    }

    /**
     * getMessage dereferences the user, so the user must be set before the binding first evaluates
     * its expressions.
     */
    private void initView(final MatchHistoryUser target) {
        binding.setViewModel(viewModel);
        viewModel.setMatchHistoryUser(target);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Runs only once the dialog and its window exist. Makes the dialog span the full width,
        // with its height set by its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext()");
        }

        Dialog dialog = new Dialog(context);
        // The title must be removed before any content is set. The transparent window background
        // leaves only the inflated layout's own drawing visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
        }
        return dialog;
    }
}
