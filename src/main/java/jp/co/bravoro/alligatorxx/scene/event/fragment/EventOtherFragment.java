/*
 * Shows another user's profile for the current event. The profile is named by the "public_key"
 * argument, loaded from the event/getuser endpoint and drawn into the view through LayoutHelper.
 * onViewCreated checks the key and starts load(), and pull-to-refresh calls load() again; each
 * successful response replaces the shared `other` field and runs layout(). The vote and appeal
 * buttons open confirm dialogs that report back to onClick(DialogInterface, int, Bundle) with a
 * "type" value, which sends the vote or the appeal. Those responses redraw only the affected
 * button. Blocked and missing-user results show dialogs instead of a profile.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.NotFoundUserDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.OnDialogClickListener;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.modules.profile.ui.BlockedDialogFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoader;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;
import jp.co.bravoro.alligatorxx.scene.app.entity.Other;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;

import org.json.JSONObject;

/**
 * Implements OnDialogClickListener so the confirm dialogs, which hold this fragment as their
 * target, can hand their positive click back here.
 */
public class EventOtherFragment extends Fragment implements OnDialogClickListener {

    /**
     * Key of the profile on screen, read once in onViewCreated and sent with every request this
     * fragment makes (getuser, vote and selecttype).
     */
    private String publicKey;

    /**
     * Profile parsed from the latest successful getuser response; it is null until then. The vote
     * and appeal buttons that later read or update it are only wired up by layout(), which runs
     * after it is assigned.
     */
    private Other other;

    /**
     * Content group made visible in onResponse once profile data has been parsed.
     */
    private ViewGroup container;

    /**
     * Kept as a field so the load callback can stop its refresh indicator.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.event_other, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = requireContext();

        Bundle arguments = requireArguments();
        // A missing argument defaults to "", so it takes the same path as an empty key: the screen
        // pops itself without sending any request.
        publicKey = arguments.getString("public_key", "");
        if (publicKey.isEmpty()) {
            NavController navController = Navigation.findNavController(requireActivity(),
                    R.id.nav_host_fragment);
            navController.popBackStack();
            return;
        }

        // Opening your own key also leaves the screen, so this fragment only ever shows users
        // other than the signed-in one.
        if (publicKey.equals(User.getString("public_key"))) {
            NavController navController = Navigation.findNavController(requireActivity(),
                    R.id.nav_host_fragment);
            navController.popBackStack();
            return;
        }

        // The request is sent before the views below are looked up, yet its callbacks use
        // swipeRefreshLayout and container, which this method assigns only after the call.
        load();

        container = view.findViewById(R.id.container);

        //読み込み中インジケーター
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // A pull repeats the same request; each success rebuilds `other` and redraws the whole
        // profile.
        swipeRefreshLayout.setOnRefreshListener(this::load);

        //画像のサイズ
        ImageView thumbnailView = view.findViewById(R.id.profile_image_1);
        // Makes the thumbnail square at Utils.getThumbnailSize. The params object is changed in
        // place before the first layout pass, so no setLayoutParams call follows.
        ViewGroup.LayoutParams layoutParams = thumbnailView.getLayoutParams();
        layoutParams.width = Utils.getThumbnailSize(context);
        layoutParams.height = Utils.getThumbnailSize(context);
    }

    /**
     * Posts the signed-in user's auth key, the target key, is_event_location=true and the current
     * event id to event/getuser. Each callback below handles one stage of that single request.
     */
    private void load() {
        FragmentActivity activity = requireActivity();
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", publicKey);
        parameters.add("is_event_location", true);
        parameters.add("event_id", Event.getCurrentEventId());
        JSONLoader jsonLoader = new JSONLoader(activity);
        jsonLoader.load(Config.APPLICATION_URL + "event/getuser", parameters,
                new JSONLoaderListener() {

            // Runs for every loaded response, before the base listener handles it, so the spinner
            // stops whatever the result turns out to be.
            @Override
            public boolean onLoad(final ResponseData responseData) {
                //インジケーターを削除
                swipeRefreshLayout.setRefreshing(false);
                return super.onLoad(responseData);
            }

            // The dialog helper does nothing once the fragment has no activity, so a late failure
            // is dropped.
            @Override
            public boolean onFailure(final ResponseData responseData) {
                // 接続状態が悪いと、ダイアログ表示
                showConnectionFailureDialog();
                return true;
            }

            @Override
            public void onResponse(final ResponseData responseData) {
                // The response can arrive after the fragment has left its activity; in that case
                // nothing is drawn.
                FragmentActivity activity = EventOtherFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                Result result = responseData.getResult();
                // BLOCK and NOT_FOUND_USER_DATA return before `other` is touched, so neither the
                // profile data nor the view changes on these results.
                if (result == Result.BLOCK) {
                    showBlockedNoticeDialog();
                    return;
                }
                if (result == Result.NOT_FOUND_USER_DATA) {
                    showNotFoundUserDialog();
                    return;
                }

                // optJSONObject returns null when "data" is missing or is not an object, and that
                // value is passed to Other as it is.
                JSONObject data = responseData.getData().optJSONObject("data");
                other = new Other(activity, data);
                EventOtherFragment.this.container.setVisibility(View.VISIBLE);
                layout();
            }
        });
    }

    /**
     * The tag lookup in the child fragment manager keeps a repeated BLOCK result, for example
     * after a refresh, from stacking a second dialog.
     */
    private void showBlockedNoticeDialog() {
        String fragmentName = BlockedDialogFragment.class.getName();
        FragmentManager fragmentManager = getChildFragmentManager();
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(fragmentName);
        if (dialog != null) {
            return;
        }
        //結果を受け取ったら前の画面に戻る
        fragmentManager.setFragmentResultListener("blocked",
                getViewLifecycleOwner(),
                (s, bundle) -> {
                    NavController navController = Navigation.findNavController(requireActivity(),
                            R.id.nav_host_fragment);
                    navController.popBackStack();
                });
        dialog = new BlockedDialogFragment();
        dialog.show(fragmentManager, fragmentName);
    }

    /**
     * Returns early when detached because DialogUtils.show needs an activity to show the dialog
     * in.
     */
    private void showNotFoundUserDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogUtils.show(activity, NotFoundUserDialogFragment.class, this);
    }

    /**
     * Same detached guard as the not-found dialog; it is used both by load failures and by a vote
     * that does not succeed.
     */
    private void showConnectionFailureDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogUtils.show(activity, ConnectionFailureDialogFragment.class, this);
    }

    /**
     * Rebuilds every profile section from `other` on each successful load. The toolbar belongs to
     * the activity, so its title changes outside this fragment's view. Defaults apply to missing
     * fields: attribute and icon_type fall back to 0 and country to 22.
     */
    private void layout() {
        Context context = requireContext();
        Bundle arguments = requireArguments();
        View view = requireView();

        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(other.getString("name"));

        LayoutHelper.wallpaper(context, view, other.getInt("attribute", 0));
        LayoutHelper.profileImage(context, view, other.getInt("profile_image"),
                other.getString("public_key"), ProfileImage.parse(other.getArray("profile_images")),
                new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Image taps can arrive after the fragment has detached; they are ignored.
                if (getContext() == null) {
                    return;
                }
                // The image number, key and image list are read back from tags on the tapped view;
                // a view without an image_number tag is ignored.
                Object tag = view.getTag(R.id.image_number);
                if (tag == null) {
                    return;
                }
                int selectImageNumber = (Integer)tag;
                String publicKey = (String)view.getTag(R.id.public_key);
                ArrayList<ProfileImage> profileImages =
                        (ArrayList<ProfileImage>)view.getTag(R.id.profile_images);

                // Builds a 1-based position of the tapped image in the list. With image numbers
                // [3, 5, 7], tapping 5 gives index 2. A number not in the list leaves index at 1,
                // and if a number appears twice, the later match wins.
                int index = 1;
                for (int i = 0; i < profileImages.size(); i++) {
                    ProfileImage profileImage = profileImages.get(i);
                    int imageNumber = profileImage.getImageNumber();
                    if (imageNumber == selectImageNumber) {
                        index = i + 1;
                    }
                }

                // The viewer receives the 1-based position, the owner's key and the whole list, so
                // it can page through all the images.
                Bundle bundle = new Bundle();
                bundle.putInt("image_number", index);
                bundle.putString("public_key", publicKey);
                bundle.putSerializable("profile_images", profileImages);

                NavController navController = Navigation.findNavController(requireActivity(),
                        R.id.nav_host_fragment);
                navController.navigate(R.id.action_eventOtherFragment_to_imageViewerFragment, bundle);
            }
        });
        // The follower flags arrive as ints; any nonzero value counts as true.
        LayoutHelper.frame(view, other.getLong("login_date"), other.getInt("icon_type", 0),
                other.getInt("is_breeding_follower") != 0,
                other.getInt("is_favorite_follower") != 0);
        LayoutHelper.name(view , other.getString("name"));
        LayoutHelper.country(context, view, other.getInt("country", 22));
        // Distance, height and weight are formatted with the signed-in user's "unit" setting,
        // which defaults to 0, not with the viewed user's setting.
        LayoutHelper.distance(context, view, other.getInt("distance"),
                User.getInt("unit", 0));
        LayoutHelper.profile(context, view, other.getInt("age"),other.getInt("height"),
                other.getInt("weight"), User.getInt("unit", 0));
        LayoutHelper.lastAccess(context, view, other.getLong("login_date"));
        LayoutHelper.emblem(requireActivity(), view, other.getInt("attribute"),
                other.getInt("attribute_level"), other.getString("purity"));
        LayoutHelper.attributeLevel(context, view, other.getInt("attribute_level"));
        // The vote button receives is_contest_access while the appeal button below receives its
        // negation, so both are driven by one screen argument in opposite ways.
        LayoutHelper.eventVoteButton(context, view, arguments.getBoolean("is_contest_access"),
                other.getBoolean("event_contest_voted"), new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clickVoteButton();
            }
        });
        // event_appeal fills the same argument that updateSelectTypeButton later sets to 1, 2 or 3
        // after an appeal.
        LayoutHelper.eventAppealButton(context, view, arguments.getBoolean("is_contest_access") == false,
                other.getInt("event_appeal"), new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clickAppealButton();
            }
        });
        LayoutHelper.attribute(context, view, other.getInt("attribute"),
                other.getInt("attribute_level"));
        LayoutHelper.breeder(context, view, other.getInt("breeder"),
                other.getInt("breeder_level"));
        LayoutHelper.personal(view, other.getString("personal"));
        LayoutHelper.race(context, view, other.getInt("race"));
        LayoutHelper.territory(view, other.getString("territory"));
        LayoutHelper.position(context, view, other.getInt("position"));
        LayoutHelper.wanted(context, view, other.getArray("wanted"));
        LayoutHelper.twitter(context, view, other.getString("twitter", ""));
        LayoutHelper.line(context, view, other.getString("line", ""));
        LayoutHelper.instagram(context, view, other.getString("instagram", ""));
        LayoutHelper.facebook(context, view, other.getString("facebook", ""));
        LayoutHelper.hobby(context, view, other.getArray("hobby"));
        LayoutHelper.eventTweet(view, other.getString("event_message"));
    }

    // OnDialogClickListener
    @Override
    public void onClick(@NonNull final DialogInterface dialog, final int which,
                        @Nullable final Bundle bundle) {
        // "type" tells which confirm dialog answered. getInt gives 0 for a missing key, so a
        // bundle without a type falls to the default case and does nothing.
        int type = bundle.getInt("type");

        switch (type) {
        case DIALOG_VOTE:
            sendVote();
            break;
        case DIALOG_APPEAL:
            sendAppeal();
            break;
        default:
            break;
        }
    }

    // VOTE //////////////////////////////////

    private void clickVoteButton() {
        // Shown in the fragment manager that holds this fragment, with this fragment as target so
        // the dialog can call back. The tag check stops a double tap from opening two dialogs.
        String fragmentName = VoteConfirmDialogFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager == null) {
            return;
        }

        DialogFragment dialog =
                (DialogFragment)fragmentManager.findFragmentByTag(fragmentName);
        if (dialog != null) {
            return;
        }

        DialogFragment voteConfirmDialogFragment = new VoteConfirmDialogFragment();
        voteConfirmDialogFragment.setTargetFragment(this, 0);
        voteConfirmDialogFragment.show(fragmentManager, fragmentName);
    }

    /**
     * Values the confirm dialogs put under "type" and onClick switches on; they are static so the
     * static nested dialogs can read them.
     */
    private static final int DIALOG_VOTE = 1;
    private static final int DIALOG_APPEAL = 2;

    /**
     * Public and static so the framework can re-create it with its no-argument constructor after a
     * configuration change.
     */
    public static class VoteConfirmDialogFragment extends DialogFragment
    implements DialogInterface.OnClickListener{


        //ダイアログ表示
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
            // Throws rather than building a dialog without a context.
            Context context = getContext();
            if (context == null) {
                throw new RuntimeException("null returned from getContext().");
            }

            // Only the positive button has a listener; "no" passes null, so it just closes the
            // dialog.
            return new AlertDialog.Builder(context)
                    .setMessage(R.string.event_vote_message)
                    .setPositiveButton(R.string.yes, this)
                    .setNegativeButton(R.string.no, null)
                    .create();
        }

        // DialogInterface.OnClickListener
        @Override
        public void onClick(@NonNull final DialogInterface dialog, final int which) {
            // The target is cast straight to OnDialogClickListener; if no target is set, the click
            // is dropped.
            OnDialogClickListener listener = (OnDialogClickListener)getTargetFragment();
            if (listener == null) {
                return;
            }

            // The bundle carries only the type; the dialog and the button id are passed through
            // unchanged.
            Bundle arguments = new Bundle();
            arguments.putInt("type", DIALOG_VOTE);

            listener.onClick(dialog, which, arguments);
        }
    }

    /**
     * Posts the auth key, the target key and the current event id to event/vote; the result
     * decides between a confirmation and the failure dialog.
     */
    private void sendVote() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", publicKey);
        parameters.add("event_id", Event.getCurrentEventId());
        JSONLoader jsonLoader = new JSONLoader(requireActivity());
        jsonLoader.load(Config.APPLICATION_URL + "event/vote", parameters,
                new JSONLoaderListener() {
            @Override
            public void onResponse(final ResponseData responseData) {
                // A null fragment manager means the fragment is detached, so the response is
                // dropped.
                if (getFragmentManager() == null) {
                    return;
                }

                // Only a successful vote is confirmed and marks the user as voted; any other result
                // (a refused vote, a blocked user) gets the request failure dialog instead.
                if (responseData.getResult() != Result.SUCCESS) {
                    showConnectionFailureDialog();
                    return;
                }

                // The snackbar needs a view to attach to, so it is skipped once the view is gone,
                // while the voted flag is still recorded.
                View view = getView();
                if (view != null) {
                    Bar.make(view, R.string.event_vote_complete_message, Snackbar.LENGTH_SHORT).
                            show();
                }

                // Updates the local copy instead of reloading, so the button can show the voted
                // state at once; a later refresh replaces it with server data.
                other.setBoolean("event_contest_voted", true);

                updateSendVoteButton();
            }
        });
    }

    /**
     * Enabled state comes from the screen argument, as in layout(). The click handler opens the
     * confirm dialog.
     */
    private void updateSendVoteButton() {
        // Both guards return quietly, so a vote that completes after the view is destroyed leaves
        // the button untouched.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = getView();
        if (view == null) {
            return;
        }

        // Only the vote button is redrawn, using the flag just set in `other`.
        LayoutHelper.eventVoteButton(activity, view, requireArguments().getBoolean("is_contest_access"),
                other.getBoolean("event_contest_voted"), new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clickVoteButton();
            }
        });
    }

    // APPEAL //////////////////////////////////

    private void clickAppealButton() {
        // Same guard pattern as the vote button: skip when detached or when the confirm dialog is
        // already showing.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        String fragmentName = AppealConfirmDialogFragment.class.getName();
        DialogFragment dialog =
                (DialogFragment)fragmentManager.findFragmentByTag(fragmentName);
        if (dialog != null) {
            return;
        }

        // The target fragment links the dialog's positive click back to onClick with
        // DIALOG_APPEAL.
        DialogFragment appealConfirmDialogFragment = new AppealConfirmDialogFragment();
        appealConfirmDialogFragment.setTargetFragment(this, 0);
        appealConfirmDialogFragment.show(fragmentManager, fragmentName);
    }

    /**
     * Same structure as the vote dialog; only the message and the type it reports differ.
     */
    public static class AppealConfirmDialogFragment extends DialogFragment
    implements DialogInterface.OnClickListener{


        //ダイアログ表示
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
            // Throws rather than building a dialog without a context.
            Context context = getContext();
            if (context == null) {
                throw new RuntimeException("null returned from getContext().");
            }

            return new AlertDialog.Builder(context)
                    .setMessage(R.string.event_type_confirm_message)
                    .setPositiveButton(R.string.yes, this)
                    .setNegativeButton(R.string.no, null)
                    .create();
        }

        // DialogInterface.OnClickListener
        @Override
        public void onClick(@NonNull final DialogInterface dialog, final int which) {
            // Clicks are dropped when no target fragment is set; otherwise the target must
            // implement OnDialogClickListener.
            OnDialogClickListener listener = (OnDialogClickListener)getTargetFragment();
            if (listener == null) {
                return;
            }

            Bundle arguments = new Bundle();
            arguments.putInt("type", DIALOG_APPEAL);

            listener.onClick(dialog, which, arguments);
        }
    }

    /**
     * Posts the auth key, the target key and the current event id to event/selecttype. The
     * response's matching and elected flags choose both the message and the new button status.
     */
    private void sendAppeal() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", publicKey);
        parameters.add("event_id", Event.getCurrentEventId());
        JSONLoader jsonLoader = new JSONLoader(requireActivity());
        jsonLoader.load(Config.APPLICATION_URL + "event/selecttype", parameters,
                new JSONLoaderListener() {
            @Override
            public void onResponse(final ResponseData responseData) {
                // The dialogs below need an activity, so a response after detaching is dropped.
                FragmentActivity activity = EventOtherFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                JSONObject data = responseData.getData().optJSONObject("data");
                // optBoolean yields false for a missing flag, so a response without these keys is
                // treated as no match.
                boolean matching = data.optBoolean("matching");
                boolean elected = data.optBoolean("elected");

                // Maps the flags to a status. matching and elected both true gives 3, matching
                // alone gives 2, and anything else gives 1, including elected without matching.
                int matchStatus;
                if (matching && elected) {
                    DialogUtils.show(activity, R.string.event_type_elected_present_message);
                    matchStatus = 3;
                } else if (matching) {
                    DialogUtils.show(activity, R.string.event_type_congratulations_message);
                    matchStatus = 2;
                } else {
                    DialogUtils.show(activity, R.string.event_type_complete_notification_message);
                    matchStatus = 1;
                }

                // The button is redrawn with the status from this response rather than from
                // `other`, which keeps its old event_appeal value.
                updateSelectTypeButton(matchStatus);
            }
        });
    }

    /**
     * Redraws only the appeal button after an appeal response; it returns quietly when the context
     * or the view is gone.
     */
    private void updateSelectTypeButton(final int matchStatus) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        // matchStatus goes into the same argument that layout() fills from "event_appeal". Enabled
        // state comes from the screen argument, as in layout(), and a click opens the confirm
        // dialog.
        boolean enabled = requireArguments().getBoolean("is_contest_access") == false;
        LayoutHelper.eventAppealButton(context, view, enabled, matchStatus,
                new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clickAppealButton();
            }
        });
    }
} // EventOtherFragment
