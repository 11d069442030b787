/*
 * Shows another member's profile for the current event, fetched from the event/getuser endpoint
 * using the public key passed in the fragment arguments. The profile loads once when the activity
 * is created and again on each swipe-to-refresh. A successful response becomes an Other entity in
 * the shared field other, which layout() spreads over the view through LayoutHelper. The vote and
 * appeal buttons open confirmation dialogs that call back into onClick with a type code, which
 * posts to event/vote or event/selecttype and redraws only the affected button. Blocked,
 * missing-user and communication failures each raise their own dialog with this fragment as the
 * listener.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.BlockedNotificationDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.CommunicationFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.NotFoundUserDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.fragment.OnDialogClickListener;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;
import jp.co.bravoro.alligatorxx.scene.app.entity.Other;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.fragment.ImageViewerFragment;

import org.json.JSONObject;

/**
 * Implements the dialog listener interfaces so the confirmation and error dialogs can report back
 * here. publicKey is null until onActivityCreated reads it, and other is null until the first
 * successful load.
 */
public class OtherFragment
    extends BaseFragment
    implements
    OnDialogClickListener,
    BlockedNotificationDialogFragment.Listener,
    CommunicationFailureDialogFragment.Listener {
    /**
     * Type codes stored in the dialog extras under "type", so the single onClick(dialog, which,
     * extras) can tell the vote confirmation from the appeal confirmation.
     */
    private static final int DIALOG_VOTE = 1;
    private static final int DIALOG_APPEAL = 2;

    /**
     * Key of the member being shown, read from the arguments and sent with every request this
     * screen makes.
     */
    private String publicKey;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ViewGroup container;
    /**
     * Profile data from the latest successful load. It is replaced on each refresh, and changed in
     * place after a vote so the button can be redrawn without reloading.
     */
    private Other other;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_other, parent, false);
    }

    /**
     * Fragments get this call after onViewCreated, so swipeRefreshLayout and container are already
     * bound when load() sends its first request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Bundle args = getArguments();
        // Without arguments nothing is loaded and the inflated layout stays as it is.
        if (args == null) {
            return;
        }

        // An absent key defaults to the empty string, so a missing key and a blank key both end
        // the activity.
        publicKey = args.getString("public_key", "");
        if (publicKey.isEmpty()) {
            activity.finish();
            return;
        }

        // When the key matches the signed-in user's stored key, the screen closes instead of
        // loading.
        if (publicKey.equals(User.getString("public_key"))) {
            activity.finish();
            return;
        }

        load();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        // The toolbar back arrow closes the whole hosting activity.
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }

                activity.finish();
            }
        });

        container = view.findViewById(R.id.container);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.theme_red);
        swipeRefreshLayout.setColorSchemeResources(R.color.white);
        // Pull-to-refresh reruns the same request; the listener's onLoad stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });

        // The thumbnail size applies only when the layout has the first profile image slot, and
        // width and height get the same value.
        ImageView v = view.findViewById(R.id.profile_image_1);
        if (v == null) {
            return;
        }

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = lp.height = Utils.getThumbnailSize(context);
    }

    /**
     * Requests the member for the current event with the session auth key and is_event_location
     * set. The listener may run after the fragment has lost its activity, which is why onResponse
     * checks again.
     */
    private void load() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", this.publicKey);
        parameters.add("is_event_location", true);
        parameters.add("event_id", Event.getCurrentEventId());

        getLoader().load(Config.APPLICATION_URL + "event/getuser", parameters, new JSONLoaderListener(activity) {
            @Override
            public boolean onLoad(ResponseData responseData) {
                // Stops the refresh spinner whatever the result, before handing the response to
                // the base class's onLoad.
                swipeRefreshLayout.setRefreshing(false);

                return super.onLoad(responseData);
            }

            @Override
            public boolean onFailure(ResponseData responseData) {
                // A communication failure shows the failure dialog in place of the base handling.
                showCommunicationFailureDialog();
                return true;
            }

            @Override
            public void onResponse(ResponseData responseData) {
                Activity activity = OtherFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                // Block and missing-user results stop here with their dialog, so other and the
                // layout keep their previous state.
                Result result = responseData.getResult();
                if (result == Result.BLOCK) {
                    showBlockedNoticeDialog();
                    return;
                }
                else if (result == Result.NOT_FOUND_USER_DATA) {
                    showNotFoundUserDialog();
                    return;
                }

                // optJSONObject returns null when "data" is absent or is not an object, and the
                // Other entity is built from whatever it returns.
                JSONObject data = responseData.getData().optJSONObject("data");
                other = new Other(activity, data);
                // Invalidating the options menu lets it be rebuilt now that other is filled.
                activity.invalidateOptionsMenu();

                // The container is made visible only once data has arrived, and layout() then
                // fills it.
                container.setVisibility(View.VISIBLE);
                layout();
            }
        });
    }

    /**
     * These three helpers pass this fragment to DialogUtils as the dialog's listener, so the
     * dialog's callbacks land in the listener methods this class implements.
     */
    private void showBlockedNoticeDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        DialogUtils.show(activity, BlockedNotificationDialogFragment.class, this);
    }

    private void showNotFoundUserDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        DialogUtils.show(activity, NotFoundUserDialogFragment.class, this);
    }

    private void showCommunicationFailureDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        DialogUtils.show(activity, CommunicationFailureDialogFragment.class, this);
    }

    /**
     * Fills every profile section from other. other is always set here, because the only caller is
     * the load response handler, which assigns it just before.
     */
    private void layout() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        LayoutHelper.wallpaper(context, view, other.getInt("attribute", 0));
        // Tapping a profile image opens the image viewer. The tapped view carries its image
        // number, its owner's key and the whole image list as view tags.
        LayoutHelper.profileImage(context, view, other.getInt("profile_image"), other.getString("public_key"), ProfileImage.parse(other.getArray("profile_images")),
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }

                    // A view without an image-number tag is ignored.
                    Object imageNumberTag = view.getTag(R.id.image_number);
                    if (imageNumberTag == null) {
                        return;
                    }

                    int imageNumber = (int)imageNumberTag;
                    String publicKey = (String)view.getTag(R.id.public_key);
                    ArrayList<ProfileImage> profileImages = (ArrayList<ProfileImage>)view.getTag(R.id.profile_images);

                    // Turns the image number into a 1-based position in the list. For example,
                    // numbers [5, 7, 9] with a tap on 7 give position 2, and a number not in the
                    // list falls back to 1. The loop never breaks, so if a number repeats, the
                    // last match wins.
                    int i = 0;
                    int selectedPosition = 1;
                    while (i < profileImages.size()) {
                        if (profileImages.get(i).getImageNumber() == imageNumber) {
                            selectedPosition = i + 1;
                        }
                        i++;
                    }

                    // The viewer runs inside VariableActivity, named by the "fragment" extra. The
                    // image_number extra carries the 1-based list position, not the image's own
                    // number.
                    Intent intent = new Intent(context, VariableActivity.class);
                    intent.putExtra("fragment", ImageViewerFragment.class.getName());
                    intent.putExtra("image_number", selectedPosition);
                    intent.putExtra("public_key", publicKey);
                    intent.putExtra("profile_images", profileImages);
                    startActivity(intent);
                }
            }
        );
        // The two follower flags are derived from integer fields, and any non-zero value counts as
        // true.
        LayoutHelper.frame(view, other.getLong("login_date"), other.getInt("icon_type", 0), other.getInt("is_breeding_follower") != 0, other.getInt("is_favorite_follower") != 0);
        LayoutHelper.name(view, other.getString("name"));
        LayoutHelper.country(context, view, other.getInt("country", 22));
        // Distance and the age, height and weight profile are formatted with the signed-in user's
        // unit setting, which is 0 when unset.
        LayoutHelper.distance(context, view, other.getInt("distance"), User.getInt("unit", 0));
        LayoutHelper.profile(context, view, other.getInt("age"), other.getInt("height"), other.getInt("weight"), User.getInt("unit", 0));
        LayoutHelper.lastAccess(context, view, other.getLong("login_date"));
        LayoutHelper.emblem(activity, view, other.getInt("attribute"), other.getInt("attribute_level"), other.getString("purity"));
        LayoutHelper.attributeLevel(context, view, other.getInt("attribute_level"));

        // The vote button receives is_contest_access and the appeal button receives its negation,
        // so exactly one of the two gets true.
        LayoutHelper.eventVoteButton(context, view,
            args.getBoolean("is_contest_access"),
            other.getBoolean("event_contest_voted"),
            new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickVoteButton();
            }
        });

        LayoutHelper.eventAppealButton(context, view,
            args.getBoolean("is_contest_access") == false,
            other.getInt("event_appeal"),
            new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAppealButton();
            }
        });

        LayoutHelper.attribute(context, view, other.getInt("attribute"), other.getInt("attribute_level"));
        LayoutHelper.breeder(context, view, other.getInt("breeder"), other.getInt("breeder_level"));
        LayoutHelper.personal(view, other.getString("personal"));
        LayoutHelper.race(context, view, other.getInt("race"));
        LayoutHelper.territory(view, other.getString("territory"));
        LayoutHelper.position(context, view, other.getInt("position"));
        LayoutHelper.wanted(context, view, other.getArray("wanted"));
        // Social handles default to the empty string when absent.
        LayoutHelper.twitter(context, view, other.getString("twitter", ""));
        LayoutHelper.line(context, view, other.getString("line", ""));
        LayoutHelper.instagram(context, view, other.getString("instagram", ""));
        LayoutHelper.facebook(context, view, other.getString("facebook", ""));
        LayoutHelper.hobby(context, view, other.getArray("hobby"));

        LayoutHelper.eventTweet(view, other.getString("event_message"));
    }

    /**
     * Opts this fragment into BaseFragment's broadcast handling.
     */
    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    /**
     * Yes/No confirmation for a vote. Only Yes has a listener, so the target's onClick only ever
     * receives the positive button.
     */
    public static class VoteConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getContext();
            if (context == null) {
                // Fails loudly instead of returning null, because onCreateDialog must return a
                // dialog.
                throw new RuntimeException("null returned from getContext().");
            }

            return new AlertDialog.Builder(context)
                .setMessage(R.string.event_vote_message)
                .setPositiveButton(R.string.yes, this)
                .setNegativeButton(R.string.no, null)
                .create();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The target fragment is set by clickVoteButton. When none is set, getTargetFragment
            // returns null and the choice is dropped.
            OnDialogClickListener listener = (OnDialogClickListener)getTargetFragment();
            if (listener == null) {
                return;
            }

            Bundle extras = new Bundle();
            extras.putInt("type", DIALOG_VOTE);

            listener.onClick(dialog, which, extras);
        }
    }

    /**
     * Same flow as the vote dialog, but tags the callback with DIALOG_APPEAL.
     */
    public static class AppealConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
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

        @Override
        public void onClick(DialogInterface dialog, int which) {
            OnDialogClickListener listener = (OnDialogClickListener)getTargetFragment();
            if (listener == null) {
                return;
            }

            Bundle extras = new Bundle();
            extras.putInt("type", DIALOG_APPEAL);

            listener.onClick(dialog, which, extras);
        }
    }

    /**
     * Single entry point for both confirmation dialogs: the type extra picks the request, and an
     * unknown type does nothing. which is not checked because only the Yes button reaches here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which, Bundle extras) {
        int type = extras.getInt("type");

        if (type == DIALOG_VOTE) {
            sendVote();
        }
        else if (type == DIALOG_APPEAL) {
            sendAppeal();
        }
    }

    /**
     * Shows the vote confirmation unless a dialog with the same tag is already attached, so a
     * double tap can't stack two dialogs. The target fragment link is how the dialog reaches
     * onClick.
     */
    private void clickVoteButton() {
        String tag = VoteConfirmDialogFragment.class.getName();

        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }

        if (manager.findFragmentByTag(tag) != null) {
            return;
        }

        DialogFragment dialog = new VoteConfirmDialogFragment();
        dialog.setTargetFragment(this, 0);
        dialog.show(manager, tag);
    }

    @Override
    public void onClose() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.finish();
    }

    /**
     * Posts a vote for the shown member in the current event.
     */
    private void sendVote() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", this.publicKey);
        parameters.add("event_id", Event.getCurrentEventId());

        getLoader().load(Config.APPLICATION_URL + "event/vote", parameters, new JSONLoaderListener(activity) {
            @Override
            public void onResponse(ResponseData responseData) {
                // A null fragment manager means the fragment is no longer attached, so the UI is
                // left untouched.
                if (OtherFragment.this.getFragmentManager() == null) {
                    return;
                }

                // Only a successful vote is confirmed and marks the user as voted; any other result
                // (a refused vote, a blocked user) gets the communication failure dialog instead.
                if (responseData.getResult() != Result.SUCCESS) {
                    showCommunicationFailureDialog();
                    return;
                }

                View view = OtherFragment.this.getView();
                if (view != null) {
                    Bar.make(view, R.string.event_vote_complete_message, -1).show();
                }

                // Updates the cached entity instead of reloading, then redraws just the vote
                // button from it.
                other.setBoolean("event_contest_voted", true);
                updateSendVoteButton();
            }
        });
    }

    /**
     * Redraws only the vote button with the same inputs layout() uses, so its state follows the
     * latest value in other.
     */
    private void updateSendVoteButton() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        LayoutHelper.eventVoteButton(activity, view, args.getBoolean("is_contest_access"), other.getBoolean("event_contest_voted"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickVoteButton();
            }
        });
    }

    /**
     * Same duplicate guard as the vote button, keyed on the appeal dialog's class name.
     */
    private void clickAppealButton() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }

        String tag = AppealConfirmDialogFragment.class.getName();

        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }

        DialogFragment dialog = new AppealConfirmDialogFragment();
        dialog.setTargetFragment(this, 0);
        dialog.show(manager, tag);
    }

    /**
     * Posts the appeal. The reply's matching and elected flags choose both the message shown and
     * the code passed to the appeal button.
     */
    private void sendAppeal() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", this.publicKey);
        parameters.add("event_id", Event.getCurrentEventId());

        getLoader().load(Config.APPLICATION_URL + "event/selecttype", parameters, new JSONLoaderListener(activity) {
            @Override
            public void onResponse(ResponseData responseData) {
                FragmentActivity activity = OtherFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                JSONObject data = responseData.getData().optJSONObject("data");
                // optBoolean yields false for a missing key, so an absent flag counts as not
                // matching or not elected.
                Boolean matching = data.optBoolean("matching");
                Boolean elected = data.optBoolean("elected");

                int appeal;
                // Mapping: matching and elected give 3, matching alone gives 2, anything else
                // gives 1. Elected without matching also gives 1, because the second branch checks
                // matching only.
                if (matching == true && elected == true) {
                    DialogUtils.show(activity, R.string.event_type_elected_present_message);
                    appeal = 3;
                }
                else if (matching == true) {
                    DialogUtils.show(activity, R.string.event_type_congratulations_message);
                    appeal = 2;
                }
                else {
                    DialogUtils.show(activity, R.string.event_type_complete_notification_message);
                    appeal = 1;
                }

                updateSelectTypeButton(appeal);
            }
        });
    }

    /**
     * Redraws the appeal button from the code sendAppeal computed, not from the event_appeal value
     * stored in other.
     */
    private void updateSelectTypeButton(int appeal) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        LayoutHelper.eventAppealButton(context, view, args.getBoolean("is_contest_access") == false, appeal, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAppealButton();
            }
        });
    }
}
