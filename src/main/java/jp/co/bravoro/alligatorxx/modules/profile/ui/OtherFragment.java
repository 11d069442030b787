/*
 * Shows another user's profile, chosen by the "public_key" argument, and lets the viewer act on
 * that user. onViewCreated checks the key and wires up the toolbar menu, view-model observers and
 * pull-to-refresh. It then calls load(), which posts to "other/get", wraps the response in the
 * shared `other` field and hands off to layout() to fill every section of the view. Likes,
 * favorites, breeding, blocks, reports, matches, album access and calls each open a dialog, and
 * its fragment result starts a server request. The success callback then changes flags in `other`
 * and redraws the action buttons or the toolbar menu. `other` stays null until a profile response
 * arrives, and of the code that reads it only the menu callbacks check for null.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.DateUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.AddBlockConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.BreedingCompleteMessageDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.BreedingLimitMessageDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.BreedingSlotEmptyMessageDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.NotFoundUserDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ReportDialogFragment;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.modules.album.AlbumRequestDialogFragment;
import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.dialog.CallOption;
import jp.co.bravoro.alligatorxx.modules.call.dialog.InductionVideoCallPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.dialog.InductionVoiceCallPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.dialog.SelectCallOptionDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;
import jp.co.bravoro.alligatorxx.modules.match.MatchCannotMessageDialogFragment;
import jp.co.bravoro.alligatorxx.modules.match.MatchConfirmMessageDialogFragment;
import jp.co.bravoro.alligatorxx.modules.match.MatchLimitMessageDialogFragment;
import jp.co.bravoro.alligatorxx.modules.match.MatchMatchingMessageDialogFragment;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountViewModel;
import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotificationCountViewModel;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;
import jp.co.bravoro.alligatorxx.scene.app.entity.Other;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.model.LikeResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Implements View.OnClickListener so that updateActionButton() can pass `this` to
 * LayoutHelper.actionButton as the listener for the like, favorite, breeding, message and match
 * buttons.
 */
public class OtherFragment extends Hilt_OtherFragment implements View.OnClickListener {

    /**
     * Holds the call permission state for this user. It is loaded in onViewCreated and again in
     * onActivityResult, updated from the call-option dialog, and read when that dialog is built.
     */
    private OtherViewModel otherViewModel;
    /**
     * Scoped to this fragment. Only sendMatch() writes to it, with the unread notification count
     * from a match response.
     */
    private NotificationCountViewModel notificationCountViewModel;
    /**
     * Scoped to this fragment. Only sendMatch() writes to it, with the unread message count from a
     * match response.
     */
    private MessageCountViewModel messageCountViewModel;
    /**
     * Taken from AlbumFollowerModel.getInstance() rather than a ViewModelProvider. publishAlbum()
     * and keepAlbumPrivate() use it, and its status events feed the error dialogs.
     */
    private AlbumFollowerModel albumFollowerListModel;
    /**
     * Taken from AlbumFollowModel.getInstance(). It sends album access requests from the album
     * section, and its status events feed the same error dialogs as the follower model.
     */
    private AlbumFollowModel albumFollowListModel;

    /**
     * The profile's key, read from the fragment arguments. It is sent as "public_key" in every
     * request this fragment makes.
     */
    private String publicKey;
    /**
     * The loaded profile. It is replaced on each successful load() and changed locally by the
     * action callbacks through setBoolean and setObject.
     */
    private Other other;
    /**
     * Made visible once a profile response has been handled.
     */
    private ViewGroup container;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The activity's toolbar. It is kept so updateAlbumUserState() can call invalidateMenu() and
     * have the menu provider re-read `other`.
     */
    private Toolbar toolbar;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OtherFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle state) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.other, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);

        // ViewModelProvider(this) scopes all three view models to this fragment, not to the
        // activity.
        otherViewModel = new ViewModelProvider(this).get(OtherViewModel.class);
        notificationCountViewModel = new ViewModelProvider(this).get(NotificationCountViewModel.class);
        messageCountViewModel = new ViewModelProvider(this).get(MessageCountViewModel.class);

        // requireArguments() throws IllegalStateException if the fragment was opened without
        // arguments.
        Bundle arguments = requireArguments();

        // A missing key becomes an empty string, which the next check treats as invalid.
        publicKey = arguments.getString("public_key", "");

        // With no key there is nothing to load, so the fragment pops itself off the back stack.
        // The return skips all later setup, so load() never runs.
        if (publicKey.isEmpty()) {
            NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
            controller.popBackStack();
            return;
        }

        // Opening one's own key also pops back. Only profiles other than the signed-in user's are
        // shown here.
        if (publicKey.equals(User.getString("public_key"))) {
            NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
            controller.popBackStack();
            return;
        }

        final Activity activity = requireActivity();

        this.container = view.findViewById(R.id.container);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.pull_to_refresh_container);
        swipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_content);
        // Pull-to-refresh reruns load(). The spinner is stopped in that request's onLoad callback.
        swipeRefreshLayout.setOnRefreshListener(this::load);


        // If the layout has no profile_image_1 view, the method returns here. The menu provider,
        // the observers and the first load() are then never set up.
        ImageView view1 = view.findViewById(R.id.profile_image_1);
        if(view1 == null){
            return;
        }
        // The first profile image is made square, with each side the size given by
        // Utils.getThumbnailSize.
        ViewGroup.LayoutParams params = view1.getLayoutParams();
        params.height = Utils.getThumbnailSize(activity);
        params.width = params.height;

        // The menu provider is tied to the view lifecycle at RESUMED. Its items are added while
        // the fragment is resumed and are removed when it drops below that state or the view is
        // destroyed.
        toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // The menu is inflated before the null check, so its items are present even before
                // the profile has loaded. The checks that follow only adjust them.
                menuInflater.inflate(R.menu.other, menu);

                if (other == null) {
                    return;
                }
                // The favorite item is kept only as an overflow "remove" entry when the user is
                // already a favorite. Otherwise it is hidden, and adding is left to the favorite
                // action button.
                if (other.getBoolean("favorite_completed")) {
                    menu.findItem(R.id.action_favorite).setTitle(R.string.action_favorite_remove).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                } else{
                    menu.findItem(R.id.action_favorite).setVisible(false);
                }
                // Block and report are disabled once they are done. The flags are read only when
                // the menu is rebuilt, so a change shows after the next invalidateMenu().
                menu.findItem(R.id.action_block).setEnabled(!other.getBoolean("block_completed"));
                menu.findItem(R.id.action_report).setEnabled(!other.getBoolean("report_completed"));

                // If there is no album user_state, or its state is JSON null, both album actions
                // are hidden. Otherwise exactly one shows: "keep private" when the state equals
                // the lowercase form of AlbumStatus.OK's value, and "publish" for any other state.
                JSONObject userState = other.getObject("album").optJSONObject("user_state");
                if (userState == null || userState.isNull("state")) {
                    menu.findItem(R.id.action_publish_album).setVisible(false);
                    menu.findItem(R.id.action_keep_album_private).setVisible(false);
                } else {
                    String state = userState.optString("state");
                    menu.findItem(R.id.action_publish_album).setVisible(!state.equals(AlbumStatus.OK.getValue().toLowerCase()));
                    menu.findItem(R.id.action_keep_album_private).setVisible(state.equals(AlbumStatus.OK.getValue().toLowerCase()));
                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Returns false before the profile has loaded, so the selection is not handled
                // here.
                if (other == null) {
                    return false;
                }
                if (menuItem.getItemId() == R.id.call) {
                    showSelectCallTypeDialog();
                } else if (menuItem.getItemId() == R.id.action_send_image) {
                    sendMessage(true);
                } else if (menuItem.getItemId() == R.id.action_send_phrase) {
                    // back=false is passed along to the phrase screen together with the target
                    // key.
                    Bundle state = new Bundle();
                    state.putString("public_key", other.getString("public_key"));
                    state.putBoolean("back", false);

                    NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                    controller.navigate(R.id.action_otherFragment_to_phraseFragment, state);
                } else if (menuItem.getItemId() == R.id.action_favorite) {
                    // The same item toggles both ways: it removes when favorite_completed is true
                    // and adds otherwise. This mirrors onClick for the favorite button.
                    if (other.getBoolean("favorite_completed")) {
                        confirmRemoveFavorite();
                    } else {
                        confirmAddFavorite();
                    }
                } else if (menuItem.getItemId() == R.id.action_block) {
                    confirmBlock();
                } else if (menuItem.getItemId() == R.id.action_report) {
                    sendReport();
                } else if (menuItem.getItemId() == R.id.action_publish_album) {
                    publishAlbum();
                } else if (menuItem.getItemId() == R.id.action_keep_album_private) {
                    keepAlbumPrivate();
                }
                // Once the profile has loaded, every item id counts as handled, including ids not
                // listed above.
                return true;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // Loads the incoming-call permission early, so showSelectCallTypeDialog() can pass the
        // current value to the dialog.
        otherViewModel.loadCallUserPermission(publicKey);

        // Generate ListModel
        albumFollowerListModel = AlbumFollowerModel.getInstance();

        // Null event content is ignored. SUCCESS needs no feedback, BLOCK opens the not-found
        // dialog, and any other status opens the connection-failure dialog, which pops back when
        // it returns a result.
        albumFollowerListModel.getAlbumStatus().observe(
                getViewLifecycleOwner(), event -> {
                    final jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus status = event.getContentIfNotHandled();
                    if (status == null) {
                        return;
                    }

                    if (status.equals(jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus.SUCCESS)) {
                        return;
                    }
                    if (status.equals(jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus.BLOCK)) {
                        showNotFoundUserDialog();
                        return;
                    }
                    showConnectionFailureDialog();
                });

        // Same status handling as the follower model above. This one covers album access requests
        // sent from the album section.
        albumFollowListModel = AlbumFollowModel.getInstance();

        albumFollowListModel.getAlbumStatus().observe(
                getViewLifecycleOwner(), event -> {
                    final jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus status = event.getContentIfNotHandled();
                    if (status == null) {
                        return;
                    }

                    if (status.equals(jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus.SUCCESS)) {
                        return;
                    }
                    if (status.equals(jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus.BLOCK)) {
                        showNotFoundUserDialog();
                        return;
                    }
                    showConnectionFailureDialog();
                });
        // Confirms a call-permission change from the call-option dialog with a toast. DENY means
        // incoming calls from this user were rejected, and ALLOW means that rejection was
        // cancelled.
        otherViewModel.getShowUpdatePermission().observe(
                getViewLifecycleOwner(), event -> {
                    final IncomingPermission permission = event.getContentIfNotHandled();
                    if (permission == null) {
                        return;
                    }

                    switch (permission) {
                        case DENY:
                            Toast.makeText(activity, R.string.rejected_incoming_user_permission, Toast.LENGTH_SHORT).show();
                            break;
                        case ALLOW:
                            Toast.makeText(activity, R.string.cancel_reject_incoming_user_permission, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
        // Called last, after the observers are registered, so status events caused by the loaded
        // screen have a listener.
        load();
    }

    /**
     * Fetches the profile from "other/get" with the viewer's auth_key, the target key and
     * finish_check=1. It runs on first view creation and on each pull-to-refresh.
     */
    private void load() {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        params.add("finish_check", 1);
        // The parameters are built first, but nothing is sent while the fragment is detached from
        // its activity.
        if(getActivity() == null){
            return;
        }
        getLoader().load(
                Config.APPLICATION_URL + "other/get", params,
                new JSONLoaderListener() {
                    @Override
                    public boolean onLoad(ResponseData response) {
                        // Stops the refresh spinner whatever the result, then continues with the
                        // default handling.
                        swipeRefreshLayout.setRefreshing(false);
                        return super.onLoad(response);
                    }

                    @Override
                    public boolean onFailure(ResponseData response) {
                        // A network failure opens the connection-failure dialog, which pops the
                        // fragment when it returns a result.
                        showConnectionFailureDialog();
                        return true;
                    }

                    @Override
                    public void onResponse(ResponseData response) {
                        final FragmentActivity activity = OtherFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }

                        Result result = response.getResult();
                        // BLOCK and NOT_FOUND_USER_DATA each open a dialog that leads back out of
                        // this screen. In these cases `other` is left as it was and layout() does
                        // not run.
                        if (result == Result.BLOCK) {
                            showBlockedNoticeDialog();
                            return;
                        }
                        if (result == Result.NOT_FOUND_USER_DATA) {
                            showNotFoundUserDialog();
                            return;
                        }

                        JSONObject json = response.getData();

                        // Each successful load replaces `other`, so flags set locally by earlier
                        // actions are overwritten by the server's values.
                        other = new Other(activity, json.optJSONObject("data"));

                        container.setVisibility(View.VISIBLE);

                        layout();
                    }
                });
    }

    /**
     * Fills every profile section from `other`. It runs after each successful load() and from
     * onActivityResult, and returns early when the fragment has no context or view. It ends by
     * rebuilding the toolbar menu so the menu reflects the new data.
     */
    private void layout() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        final View view = getView();
        if (view == null) {
            return;
        }

        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        // The toolbar title shows the profile's name.
        toolbar.setTitle(other.getString("name"));

        // The wallpaper is chosen from "attribute", with 0 when absent.
        LayoutHelper.wallpaper(context, view, other.getInt("attribute", 0));

        LayoutHelper.profileImage(
                context, view,
                other.getInt("profile_image"), other.getString("public_key"),
                ProfileImage.parse(other.getArray("profile_images")),
                view1 -> {
                    Context context1 = getContext();
                    if (context1 == null) {
                        return;
                    }
                    Object tag = view1.getTag(R.id.image_number);
                    if (tag == null) {
                        return;
                    }
                    int position = 1;

                    int imageNumber = (int) tag;
                    // This local publicKey hides the field and comes from the view's tag.
                    String publicKey = (String) view1.getTag(R.id.public_key);
                    ArrayList<ProfileImage> images = (ArrayList<ProfileImage>) view1.getTag(R.id.profile_images);
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i).getImageNumber() == imageNumber) {
                            position = i + 1;
                        }
                    }

                    Bundle state = new Bundle();
                    state.putString("public_key", publicKey);
                    state.putInt("image_number", position);
                    state.putSerializable("profile_images", images);

                    NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);

                    controller.navigate(R.id.action_otherFragment_to_imageViewerFragment, state);
                });

        LayoutHelper.otherUsersAlbum(context, view,
                other.getObject("album"),
                new LayoutHelper.OtherUsersAlbumListener() {
                    @Override
                    public void request() {
                        // Registers the "album_request" listener before the dialog is shown. A new
                        // registration replaces any earlier listener for that key, so repeated
                        // taps do not stack callbacks.
                        final FragmentManager fragmentManager = getChildFragmentManager();

                        fragmentManager.setFragmentResultListener(
                                "album_request",
                                getViewLifecycleOwner(),
                                (requestKey, result) -> {
                                    // A request is sent only when the dialog returns request=true.
                                    // Any other result does nothing.
                                    if (!result.getBoolean("request", false)) {
                                        return;
                                    }
                                    albumFollowListModel.request(
                                            publicKey,
                                            new AlbumFollowModel.RequestCallback() {
                                                @Override
                                                public void onRequested() {
                                                    final View view = getView();
                                                    if(view == null){
                                                        return;
                                                    }
                                                    // Confirms the album access request with a short
                                                    // Japanese snackbar message.
                                                    Bar.make(view, "リクエストしました。", Snackbar.LENGTH_LONG).show();
                                                }
                                            });
                                });

                        final DialogFragment dialog = new AlbumRequestDialogFragment();

                        final String tag = AlbumRequestDialogFragment.class.getName();
                        // If a request dialog is already showing, no second one opens. The
                        // listener registered above still stays in place.
                        if (fragmentManager.findFragmentByTag(tag) != null) {
                            return;
                        }

                        dialog.show(fragmentManager, tag);
                    }

                    @Override
                    public void showAlbum() {
                        final ArrayList<AlbumImage> albumImages = new ArrayList<>();

                        final JSONObject albumJson = other.getObject("album");
                        if (!albumJson.has("images")) {
                            return;
                        }

                        final JSONArray imagesJson = albumJson.optJSONArray("images");
                        if (imagesJson == null) {
                            return;
                        }

                        for (int i = 0; i < imagesJson.length(); i++) {
                            final JSONObject json = imagesJson.optJSONObject(i);
                            if (json != null) {
                                final AlbumImage image = new AlbumImage();
                                image.setImageNumber(json.optInt("image_number"));
                                image.setFileName(json.optString("file_name"));
                                image.setMaskFileName(json.optString("mask_file_name"));
                                final JSONObject updatedAtJson = json.optJSONObject("updated_at");
                                if (updatedAtJson != null) {
                                    final AlbumImage.UpdatedAt updatedAt = new AlbumImage.UpdatedAt();
                                    updatedAt.setDate(updatedAtJson.optString("date"));
                                    updatedAt.setTimezoneType(updatedAtJson.optInt("timezone_type"));
                                    updatedAt.setTimezone(updatedAtJson.optString("timezone"));
                                    image.setUpdatedAt(updatedAt);
                                    // An image is only added once its updated_at has been filled
                                    // in. Entries without updated_at never reach the list.
                                    albumImages.add(image);
                                }
                            }
                        }

                        if (albumImages.isEmpty()) {
                            return;
                        }

                        // Sorts in ascending order by image number. For example, numbers [4, 1, 2]
                        // become [1, 2, 4], and equal numbers compare as 0.
                        Collections.sort(albumImages, (image1, image2) -> {
                            if (image1.getImageNumber() == image2.getImageNumber()) {
                                return 0;
                            }
                            return image1.getImageNumber() < image2.getImageNumber() ? -1 : 1;
                        });

                        final Bundle state = new Bundle();
                        state.putSerializable("album_images", albumImages);

                        final NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);

                        controller.navigate(R.id.action_otherFragment_to_albumImageViewerFragment, state);
                    }
                });

        // The two follower flags come as integers, and any nonzero value counts as true.
        // login_date is also used below for the last-access label.
        LayoutHelper.frame(
                view,
                other.getLong("login_date"),
                other.getInt("icon_type", 0),
                other.getInt("is_breeding_follower") != 0,
                other.getInt("is_favorite_follower") != 0);

        LayoutHelper.name(view, other.getString("name"));

        // 22 is passed as the country fallback when the field is absent.
        LayoutHelper.country(context, view, other.getInt("country", 22));

        // Distance and body measurements are formatted with the viewer's own "unit" setting,
        // defaulting to 0, not with the profile owner's.
        LayoutHelper.distance(context, view, other.getInt("distance"), User.getInt("unit", 0));

        LayoutHelper.profile(context, view, other.getInt("age"), other.getInt("height"), other.getInt("weight"), User.getInt("unit", 0));

        LayoutHelper.lastAccess(context, view, other.getLong("login_date"));

        LayoutHelper.emblem(requireActivity(), view, other.getInt("attribute"), other.getInt("attribute_level"), other.getString("purity"));

        LayoutHelper.attributeLevel(context, view, other.getInt("attribute_level"));

        // The buttons of the pending album-request panel go to the same publishAlbum() and
        // keepAlbumPrivate() used by the toolbar menu.
        LayoutHelper.requestAlbum(view, other.getObject("album"), new LayoutHelper.RequestAlbumListener() {
            @Override
            public void onPublish() {
                publishAlbum();
            }

            @Override
            public void onDeny() {
                keepAlbumPrivate();
            }
        });

        // Draws the action buttons from the current completion flags.
        updateActionButton();

        // howlingEndedAt is passed on in epoch milliseconds. The regex keeps the first three
        // fraction digits, so "05.123456" becomes "05.123" before parsing.
        JSONObject howlingEndedAtJson = other.getObject("howling_ended_at");
        long howlingEndedAt = 0;
        if (howlingEndedAtJson.has("date")) {
            // The date string carries fractional-second digits, cut to milliseconds for this
            // pattern. When "date" is absent, howlingEndedAt stays 0.
            Date date = DateUtils.parse("yyyy-MM-dd HH:mm:ss.SSS", howlingEndedAtJson.optString("date").replaceFirst("(\\.\\d{3})\\d*", "$1"));
            howlingEndedAt = date.getTime();
        }

        // Whether an icon is shown is derived from icon_type being nonzero, and the sensitivity
        // flag is true only when the value is exactly 1.
        LayoutHelper.otherHowling(
                this, view,
                other.getString("public_key"),
                other.getInt("icon_type", 0) != 0,
                other.getInt("icon_type", 0),
                howlingEndedAt,
                other.getString("icon_message", ""),
                other.getInt("howling_sensitivity") == 1,
                view1 -> {
                    // The appeal tap posts to "howling/appeal" only while the fragment is
                    // attached, and it confirms with a snackbar if the view still exists.
                    Context context1 = getActivity();
                    if (context1 == null) {
                        return;
                    }

                    Parameters params = new Parameters();
                    params.add("auth_key", User.getString("auth_key"));
                    params.add("public_key", publicKey);

                    getLoader().load(
                            Config.APPLICATION_URL + "howling/appeal", params,
                            new JSONLoaderListener() {
                                @Override
                                public void onResponse(ResponseData response) {
                                    View view2 = getView();
                                    if (view2 == null) {
                                        return;
                                    }
                                    Bar.make(view2, R.string.howling_interest_message, Snackbar.LENGTH_SHORT).show();
                                }
                            });
                },
                this::reportHowling);

        // Induction Message
        LayoutHelper.inductionMessage(view, other.getInt("language"));

        // Attribute
        LayoutHelper.attribute(context, view, other.getInt("attribute"), other.getInt("attribute_level"));

        // Breeder
        LayoutHelper.breeder(context, view, other.getInt("breeder"), other.getInt("breeder_level"));

        // The breeding list gets the target key and its "public_breeding" value.
        LayoutHelper.breedingListButton(context, view, view1 -> {
            Bundle args = new Bundle();
            args.putString("public_key", publicKey);
            args.putInt("public_breeding", other.getInt("public_breeding"));

            NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
            controller.navigate(R.id.action_otherFragment_to_breedingFragment, args);
        });

        // PR
        LayoutHelper.personal(view, other.getString("personal"));

        // Race
        LayoutHelper.race(context, view, other.getInt("race"));

        // Territory
        LayoutHelper.territory(view, other.getString("territory"));

        // Position
        LayoutHelper.position(context, view, other.getInt("position"));

        // Wanted
        LayoutHelper.wanted(context, view, other.getArray("wanted"));

        // Twitter
        LayoutHelper.twitter(context, view, other.getString("twitter", ""));

        // Line
        LayoutHelper.line(context, view, other.getString("line", ""));

        // Instagram
        LayoutHelper.instagram(context, view, other.getString("instagram", ""));

        // Facebook
        LayoutHelper.facebook(context, view, other.getString("facebook", ""));

        // Hobby
        LayoutHelper.hobby(context, view, other.getArray("hobby"));

        // Percentage
        LayoutHelper.percentage(requireActivity(), view, other.getObject("percentage"));

        // Recommend
        LayoutHelper.recommend(requireActivity(), view, other.getArray("recommend"), new LayoutHelper.OnRecommendClickListener() {

            // Opens the same destination again for the tapped recommended user. The parameter
            // hides the field, so the new screen receives the recommended user's key.
            @Override
            public void onUserTap(String publicKey) {

                Bundle args = new Bundle();
                args.putString("public_key", publicKey);

                final NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                controller.navigate(R.id.action_otherFragment_to_self, args);
            }

            @Override
            public void onPaymentButtonTap() {
                // The recommend section's payment button leads to the payment screen with no
                // arguments.
                NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                controller.navigate(R.id.action_otherFragment_to_paymentFragment);
            }

        });
        // Rebuilds the toolbar menu so onCreateMenu runs against the newly loaded profile.
        toolbar.invalidateMenu();
    }

    /**
     * Public so that LayoutHelper.otherHowling can call it through a method reference. Posts the
     * report type as "user_report_type_id" and the comment to "report/howling", and toasts when a
     * response arrives.
     */
    public void reportHowling(int type, String message) {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        params.add("user_report_type_id", type);
        params.add("comment", message);

        getLoader().load(
                Config.APPLICATION_URL + "report/howling", params,
                new JSONLoaderListener() {
                    @Override
                    public void onResponse(ResponseData response) {
                        final Context context = getContext();
                        if (context == null) {
                            return;
                        }
                        Toast.makeText(context, R.string.action_report_complete_message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Grants this user access to the viewer's album. The view is captured before the request. On
     * success, the request panel is hidden, a snackbar names the user, and the local album state
     * becomes OK.
     */
    private void publishAlbum() {
        final View view = getView();
        if (view == null) {
            return;
        }

        albumFollowerListModel.publishAlbum(publicKey,
                new AlbumFollowerModel.PublishAlbumCallback() {
                    @Override
                    public void onPublished() {
                        view.findViewById(R.id.album_request_container).setVisibility(View.GONE);

                        Bar.make(view,
                                App.Companion.getInstance().getString(R.string.album_request_allowed, other.getString("name")),
                                Snackbar.LENGTH_LONG).show();

                        updateAlbumUserState(AlbumStatus.OK);
                    }
                });
    }

    /**
     * Counterpart to publishAlbum(). It keeps the album private, hides the request panel, confirms
     * with the user's name and sets the local album state to NG.
     */
    private void keepAlbumPrivate() {
        final View view = getView();
        if (view == null) {
            return;
        }

        albumFollowerListModel.keepAlbumPrivate(publicKey,
                new AlbumFollowerModel.KeepAlbumPrivateCallback() {
                    @Override
                    public void onMadePrivate() {
                        view.findViewById(R.id.album_request_container).setVisibility(View.GONE);

                        Bar.make(view,
                                App.Companion.getInstance().getString(R.string.album_request_denied, other.getString("name")),
                                Snackbar.LENGTH_LONG).show();

                        updateAlbumUserState(AlbumStatus.NG);
                    }
                });
    }

    /**
     * Writes the new album state into the album JSON held by `other` and passes that JSON to
     * User.apply. If either "album" or its "user_state" is missing, the return skips
     * invalidateMenu(). JSON errors are only logged, and the menu is still rebuilt.
     */
    private void updateAlbumUserState(AlbumStatus state) {
        try {
            final JSONObject jsonObject = other.getObject("album", null);
            if (jsonObject == null) {
                return;
            }

            JSONObject user_state = jsonObject.optJSONObject("user_state");
            if (user_state == null) {
                return;
            }

            // The value stored here is state.getValue() as is. onCreateMenu compares it against
            // the lowercase form of the OK value.
            user_state.put("state", state.getValue());
            jsonObject.put("user_state", user_state);
            other.setObject("album", jsonObject);
            User.apply(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolbar.invalidateMenu();
    }

    /**
     * Redraws the five action buttons. Each flag defaults to false when absent. Nothing happens
     * once the view is gone.
     */
    private void updateActionButton() {
        final View view = getView();
        if (view == null) {
            return;
        }
        LayoutHelper.actionButton(view,
                other.getBoolean("like_completed", false),
                other.getBoolean("favorite_completed", false),
                other.getBoolean("breeding_completed", false),
                other.getBoolean("message_completed", false),
                other.getBoolean("match_completed", false),
                this);
    }

    /**
     * Routes the action-button taps. Clicks from any other view id are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_like_button) {
            confirmSendLike();
        } else if (view.getId() == R.id.action_favorite_button) {
            // Before the profile has loaded, `other` is null here.
            if (other.getBoolean("favorite_completed")) {
                confirmRemoveFavorite();
            } else {
                confirmAddFavorite();
            }
        } else if (view.getId() == R.id.action_breeding_button) {
            confirmAddBreeding();
        } else if (view.getId() == R.id.action_message_button) {
            sendMessage(false);
        } else if (view.getId() == R.id.action_match_button) {
            targetMatch();
        }

    }

    /**
     * Opens the like confirmation unless one is already showing. Any "confirm_like" result calls
     * sendLike(), because the result bundle is not inspected.
     */
    private void confirmSendLike() {
        final String tag = LikeConfirmDialogFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        getChildFragmentManager()
                .setFragmentResultListener("confirm_like", getViewLifecycleOwner(),
                        (key, result) -> sendLike());
        new LikeConfirmDialogFragment().show(getChildFragmentManager(), tag);

    }

    /**
     * Posts to "like/send". On response, it shows the snackbar if the view still exists, then sets
     * like_completed and redraws the buttons, whatever the result code.
     */
    private void sendLike() {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        if(getActivity() == null){
            return;
        }
        getLoader().load(
                Config.APPLICATION_URL + "like/send", params,
                new JSONLoaderListener() {
                    @Override
                    public void onResponse(ResponseData response) {
                        View view = getView();
                        if (view != null) {
                            Bar.make(view, R.string.action_like_complete_message, Snackbar.LENGTH_SHORT).show();
                        }

                        other.setBoolean("like_completed", true);
                        updateActionButton();
                    }
                });
    }

    /**
     * Same confirm-then-send pattern under the "confirm_favorite" key. Any result leads to
     * addFavorite().
     */
    private void confirmAddFavorite() {
        final String tag = FavoriteConfirmDialogFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        getChildFragmentManager()
                .setFragmentResultListener("confirm_favorite", getViewLifecycleOwner(),
                        (key, result) -> addFavorite());
        new FavoriteConfirmDialogFragment().show(getChildFragmentManager(), tag);

    }

    /**
     * Posts to "favorite/add" and sets favorite_completed on response. From then on, the favorite
     * button and menu item run the remove flow.
     */
    private void addFavorite() {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        if(getActivity() == null){
            return;
        }
        getLoader().load(Config.APPLICATION_URL + "favorite/add", params,
                new JSONLoaderListener() {
                    @Override
                    public void onResponse(ResponseData response) {
                        View view = getView();
                        if (view != null) {
                            Bar.make(view, R.string.action_favorite_complete_message, Snackbar.LENGTH_SHORT).show();
                        }
                        other.setBoolean("favorite_completed", true);
                        updateActionButton();
                    }
                });
    }

    /**
     * Same confirm-then-send pattern under the "confirm_remove_favorite" key. Any result leads to
     * removeFavorite().
     */
    private void confirmRemoveFavorite() {
        final String tag = RemoveFavoriteConfirmDialogFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        getChildFragmentManager()
                .setFragmentResultListener("confirm_remove_favorite", getViewLifecycleOwner(),
                        (key, result) -> removeFavorite());

        new RemoveFavoriteConfirmDialogFragment().show(getChildFragmentManager(), tag);
    }

    /**
     * Posts to "favorite/delete" and clears favorite_completed on response, so the favorite
     * controls go back to the add flow.
     */
    private void removeFavorite() {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        if(getActivity() == null){
            return;
        }
        getLoader().load(
                Config.APPLICATION_URL + "favorite/delete", params,
                new JSONLoaderListener() {
                    @Override
                    public void onResponse(ResponseData response) {
                        View view = getView();
                        if (view != null) {
                            Bar.make(view, R.string.action_favorite_remove_complete_message, Snackbar.LENGTH_SHORT).show();
                        }

                        other.setBoolean("favorite_completed", false);
                        updateActionButton();
                    }
                });
    }

    /**
     * Same confirm-then-send pattern under the "breeding" result key. Any result leads to
     * addBreeding().
     */
    private void confirmAddBreeding() {
        final String tag = BreedingConfirmDialogFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        getChildFragmentManager()
                .setFragmentResultListener("breeding", getViewLifecycleOwner(),
                        (key, result) -> addBreeding());
        new BreedingConfirmDialogFragment().show(getChildFragmentManager(), tag);

    }

    /**
     * Posts to "breeding/add" and picks the follow-up from the result and the counts in the
     * response. A missing "count" throws a RuntimeException from the callback.
     */
    private void addBreeding() {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        if(getActivity() == null){
            return;
        }
        getLoader().load(Config.APPLICATION_URL + "breeding/add", params,
                new JSONLoaderListener() {
                    @Override
                    public void onResponse(ResponseData response) {
                        // Dialogs are added through the child fragment manager, so the response is
                        // dropped once the fragment is detached.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.getResult() == Result.BREEDING_LIMIT) {
                            showBreedingLimitMessageDialogFragment();
                            return;
                        }

                        // BREEDING_FINISH shows a message and clears breeding_completed, leaving
                        // the breeding button available.
                        if (response.getResult() == Result.BREEDING_FINISH) {
                            Bar.make(getView(), R.string.breeding_finish_message, Snackbar.LENGTH_SHORT).show();
                            other.setBoolean("breeding_completed", false);
                            updateActionButton();
                            return;
                        }

                        int count = response.getData().optInt("count", -1);
                        if (count == -1) {
                            throw new RuntimeException("ResponseData count is -1");
                        }

                        // remainCount is the slots left after this add. With max 5 and count 3 it
                        // is 2, so the complete dialog shows 2. With count 5 it is 0, so the
                        // slot-empty dialog shows. A missing max_breeding_slot reads as 0, so any
                        // count of 0 or more leads to the slot-empty dialog.
                        int maxBreedingSlot = response.getData().optInt("max_breeding_slot");
                        int remainCount = maxBreedingSlot - count;

                        // The cached maximum is only refreshed when the user record already has
                        // that key.
                        if (User.has("max_breeding_slot")) {
                            User.setInt("max_breeding_slot", maxBreedingSlot);
                            User.save();
                        }

                        // Both the slot-empty branch and the success branch mark breeding as done.
                        // They differ only in which dialog they show.
                        if (remainCount <= 0) {
                            showBreedingSlotEmptyMessageDialogFragment();
                            other.setBoolean("breeding_completed", true);
                            updateActionButton();
                            return;
                        }
                        showBreedingCompleteMessageDialogFragment(remainCount);

                        other.setBoolean("breeding_completed", true);
                        updateActionButton();
                    }
                });
    }

    /**
     * Same confirm-then-send pattern under the "block" result key. Any result leads to addBlock().
     */
    private void confirmBlock() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentByTag(AddBlockConfirmDialogFragment.class.getName()) != null) {
            return;
        }

        fragmentManager
                .setFragmentResultListener("block", getViewLifecycleOwner(),
                        (key, result) -> addBlock());
        new AddBlockConfirmDialogFragment().show(fragmentManager, AddBlockConfirmDialogFragment.class.getName());

    }

    /**
     * Posts to "block/add". On response it toasts, sets block_completed and pops this screen. If
     * the context is gone, all three steps are skipped.
     */
    private void addBlock() {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        if(getActivity() == null){
            return;
        }
        getLoader().load(Config.APPLICATION_URL + "block/add", params,
                new JSONLoaderListener() {
                    @Override
                    public void onResponse(ResponseData response) {
                        final Context context = getContext();
                        if (context == null) {
                            return;
                        }
                        Toast.makeText(context, R.string.action_block_complete_message, Toast.LENGTH_SHORT).show();

                        other.setBoolean("block_completed", true);

                        NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                        controller.popBackStack();
                    }
                });
    }

    /**
     * Tells the viewer they are blocked and pops back when the dialog returns a "blocked" result.
     * commitAllowingStateLoss lets this run from a network callback even after the state has been
     * saved, though the dialog can then be lost.
     */
    private void showBlockedNoticeDialog() {
        final String tag = BlockedDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        fragmentManager.setFragmentResultListener("blocked", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                    controller.popBackStack();
                });

        BlockedDialogFragment dialog = new BlockedDialogFragment();
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Same pattern as the blocked notice, under the "user_not_found" key. It is reached from
     * load() and from both album status observers.
     */
    private void showNotFoundUserDialog() {
        final String tag = NotFoundUserDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        fragmentManager.setFragmentResultListener(
                "user_not_found", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                    controller.popBackStack();
                });

        DialogFragment dialog = new NotFoundUserDialogFragment();
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Can be called from network and observer callbacks, so it returns first when the fragment is
     * not added. The result listener is bound to the fragment's own lifecycle rather than to the
     * view's.
     */
    private void showConnectionFailureDialog() {
        if (!isAdded()) {
            return;
        }

        final String tag = ConnectionFailureDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        fragmentManager.setFragmentResultListener("connection_failure", this,
                (requestKey, result) -> {
                    NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                    controller.popBackStack();
                });

        ConnectionFailureDialogFragment dialog = new ConnectionFailureDialogFragment();
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Shown when the breeding limit is reached. No result listener is set, so closing it leaves
     * the screen as it is.
     */
    private void showBreedingLimitMessageDialogFragment() {
        final String tag = BreedingLimitMessageDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        BreedingLimitMessageDialogFragment dialog = new BreedingLimitMessageDialogFragment();
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * The remaining slot count reaches the dialog as the "count" argument.
     */
    private void showBreedingCompleteMessageDialogFragment(int remainCount) {
        final String tag = BreedingCompleteMessageDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        Bundle args = new Bundle();
        args.putInt("count", remainCount);

        DialogFragment dialog = new BreedingCompleteMessageDialogFragment();
        dialog.setArguments(args);
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Shown when no breeding slots remain after this add. It has no result listener.
     */
    private void showBreedingSlotEmptyMessageDialogFragment() {
        final String tag = BreedingSlotEmptyMessageDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        DialogFragment dialog = new BreedingSlotEmptyMessageDialogFragment();
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }
    /**
     * Marks message_completed and redraws the buttons before navigating, without any request. The
     * flag is local until the next load() replaces `other`. open_gallery is true only from the
     * send-image menu item.
     */
    private void sendMessage(boolean isOpenGallery){
        other.setBoolean("message_completed", true);
        updateActionButton();
        final Bundle args = new Bundle();
        args.putString("public_key", other.getString("public_key"));
        args.putString("name", other.getString("name"));
        args.putBoolean("open_gallery", isOpenGallery);
        args.putSerializable("profile_images", other.getProfileImages());
        args.putInt("thumbnail", other.getInt("profile_image"));
        final NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);

        controller.navigate(R.id.action_otherFragment_to_messageFragment, args);
    }
    /**
     * Admin values 1 and 3 open the cannot-match dialog. Otherwise, when Premium is disabled, the
     * premium upsell opens. Only then does the match confirmation show, and any
     * "confirm_target_match" result calls sendMatch().
     */
    private  void targetMatch(){
        if(other.getInt("admin") == 1 || other.getInt("admin") == 3){
            String tag = MatchCannotMessageDialogFragment.class.getName();
            if (getChildFragmentManager().findFragmentByTag(tag) != null) {
                return;
            }
            new MatchCannotMessageDialogFragment().show(getChildFragmentManager(), tag);
            return;
        }
        if(Premium.isDisabled()){
            Dialogs.showInductionPremiumDialog(getChildFragmentManager());
            return;
        }
        final String tag = MatchConfirmMessageDialogFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        getChildFragmentManager()
                .setFragmentResultListener("confirm_target_match", getViewLifecycleOwner(),
                        (key, result) -> sendMatch());
        new MatchConfirmMessageDialogFragment().show(getChildFragmentManager(), tag);
    }
    /**
     * The report dialog returns "report_type" and "comment", which are posted to "report/send". On
     * response, report_completed is set, which disables the report menu item the next time the
     * menu is rebuilt.
     */
    private void sendReport(){
        final FragmentManager fragmentManager = getChildFragmentManager();
        final String tag = ReportDialogFragment.class.getName();
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        fragmentManager
                .setFragmentResultListener("report", getViewLifecycleOwner(),
                        (key, result) -> {
                            final int reportType = result.getInt("report_type");
                            final String reportComment = result.getString("comment");

                            Parameters params = new Parameters();
                            params.add("auth_key", User.getString("auth_key"));
                            params.add("public_key", publicKey);
                            params.add("type", reportType);
                            params.add("comment", reportComment);

                            getLoader().load(Config.APPLICATION_URL + "report/send", params,
                                    new JSONLoaderListener() {
                                        @Override
                                        public void onResponse(ResponseData response) {
                                            View view = getView();
                                            if(view != null){
                                                Bar.make(view, R.string.action_report_complete_message, Snackbar.LENGTH_SHORT).show();
                                            }

                                            other.setBoolean("report_completed", true);
                                        }
                                    });
                        });

        new ReportDialogFragment().show(fragmentManager, tag);

    }
    /**
     * Posts to "match/like" and reacts to the result code. The callback returns if the fragment is
     * no longer attached to an activity, and the view may still be null further on.
     */
    private void sendMatch() {
        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("public_key", publicKey);
        if(getActivity() == null){
            return;
        }
        getLoader().load(Config.APPLICATION_URL + "match/like", params,
                new JSONLoaderListener() {
                    @Override
                    public void onResponse(ResponseData response) {
                        if(getActivity() == null){
                            return;
                        }
                        View view = getView();

                        Result result = response.getResult();

                        if (result == Result.SUCCESS) {
                            JSONObject json = response.getData();
                            if (json.has("data")) {
                                // The whole response object, not only its "data" member, is mapped
                                // onto LikeResponse, with snake_case JSON names matched to
                                // camelCase fields.
                                Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                                LikeResponse likeResponse = gson.fromJson(String.valueOf(json), LikeResponse.class);

                                boolean matching = likeResponse.getLike().isMatch();
                                // A mutual match updates both unread counters and opens the
                                // matching dialog. Otherwise a snackbar reports that the like was
                                // sent.
                                if(matching){
                                    // 未読通知件数
                                    notificationCountViewModel.setCount(likeResponse.getNotificationCount());
                                    //未読メッセージ件数
                                    messageCountViewModel.setCount(likeResponse.getMessageCount());

                                    showMatchingDialog();
                                }else {
                                    //マッチング状況メッセージ
                                    if(view != null){
                                        Bar.make(view, R.string.action_target_match_complete_message, Snackbar.LENGTH_SHORT).show();
                                    }

                                }

                            }
                        }

                        // MATCH_LIMIT and MATCH_FINISH are checked separately from SUCCESS. A
                        // response with any other code gets no message.
                        if(result == Result.MATCH_LIMIT){
                            // 上限件数を超えている
                            showMatchLimitDialog();
                        }
                        if (result == Result.MATCH_FINISH) {
                            if(view != null){
                                Bar.make(view, R.string.match_finish_message, Snackbar.LENGTH_SHORT).show();
                            }

                        }

                        // match_completed is set for every result code that reaches this point,
                        // including the limit and finish cases.
                        other.setBoolean("match_completed", true);
                        updateActionButton();
                    }
                });
    }
    /**
     * Shown after a mutual match, with a duplicate-tag guard and no result listener.
     */
    private void showMatchingDialog() {
        final String tag = MatchMatchingMessageDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        DialogFragment dialog = new MatchMatchingMessageDialogFragment();
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Shown when the match limit is exceeded, with a duplicate-tag guard and no result listener.
     */
    private void showMatchLimitDialog() {
        final String tag = MatchLimitMessageDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        DialogFragment dialog = new MatchLimitMessageDialogFragment();
        fragmentManager
                .beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Request code 13 redraws the profile from the current `other` without reloading it. The call
     * permission is reloaded for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 13) {
            layout();
        }
        otherViewModel.loadCallUserPermission(publicKey);
    }

    /**
     * Goes through the PermissionsDispatcher helper, which checks the permissions and then calls
     * outgoingVideoCall or outgoingVoiceCall, or the rationale, denied or never-ask handlers.
     */
    private void outgoingCall(CallMode mode) {
        switch (mode) {
            case VIDEO:
                OtherFragmentPermissionsDispatcher.outgoingVideoCallWithPermissionCheck(this);
                break;
            case VOICE:
                OtherFragmentPermissionsDispatcher.outgoingVoiceCallWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Runs only once both camera and microphone access are granted. It opens the outgoing-call
     * screen in video mode with the user's key, name, profile images and thumbnail number.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void outgoingVideoCall() {
        Bundle state = new Bundle();
        state.putString("public_key", publicKey);
        state.putSerializable("profile_images", other.getProfileImages());
        state.putInt("thumbnail", other.getInt("profile_image"));
        state.putString("name", other.getString("name"));
        state.putString("initial_mode", CallMode.VIDEO.text);

        NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        controller.navigate(R.id.action_global_outgoingCallFragment, state);
    }

    /**
     * Needs only microphone access. It sends the same arguments as the video call but starts in
     * voice mode.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    public void outgoingVoiceCall() {
        Bundle state = new Bundle();
        state.putString("public_key", publicKey);
        state.putSerializable("profile_images", other.getProfileImages());
        state.putInt("thumbnail", other.getInt("profile_image"));
        state.putString("name", other.getString("name"));
        state.putString("initial_mode", CallMode.VOICE.text);

        NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        controller.navigate(R.id.action_global_outgoingCallFragment, state);
    }


    /**
     * Opens the call-option dialog unless it is already showing, passing the current incoming
     * permission, which may be null before it has loaded. The result's "call_option" integer is
     * used as an index into CallOption.values(), so the dialog's numbers must follow that enum's
     * declaration order, and an out-of-range value throws.
     */
    private void showSelectCallTypeDialog() {

        if (getChildFragmentManager().findFragmentByTag("SelectCallOptionDialogFragment") != null) {
            return;
        }

        getChildFragmentManager()
                .setFragmentResultListener("select_call_option",
                        getViewLifecycleOwner(),
                        (requestKey, result) -> {
                            int keyInt = result.getInt("call_option");
                            CallOption option = CallOption.values()[keyInt];
                            switch (option) {
                                case VOICE_CALL:
                                    outgoingCall(CallMode.VOICE);
                                    break;

                                case VIDEO_CALL:
                                    outgoingCall(CallMode.VIDEO);
                                    break;

                                case REJECT_INCOMING:
                                    otherViewModel.updateCallUserPermission(publicKey, IncomingPermission.DENY);
                                    break;
                                case CANCEL_REJECT_INCOMING:
                                    otherViewModel.updateCallUserPermission(publicKey, IncomingPermission.ALLOW);
                                    break;
                            }
                            // Clears the stored result after handling, so a stale
                            // "select_call_option" result is not delivered again.
                            getChildFragmentManager().clearFragmentResult("select_call_option");
                        });
        SelectCallOptionDialogFragment dialog = SelectCallOptionDialogFragment.newInstance();
        dialog.setIncomingPermission(otherViewModel.getIncomingPermission().getValue());
        dialog.show(getChildFragmentManager(), "SelectCallOptionDialogFragment");
    }

    /**
     * May show a microphone dialog, a camera dialog, or both. Both act on the same request. If
     * neither permission currently calls for a rationale, no dialog is shown.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void showRationalForVideoCall(final PermissionRequest request) {

        Context context = getContext();
        if (context == null) {
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.call_mic_permission_not_grant)
                    .setMessage(R.string.permit_required_message)
                    .setPositiveButton(R.string.give_permission, (di, i) -> request.proceed())
                    .setNegativeButton(R.string.not_right_now, (di, i) -> request.cancel())
                    .show();
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.call_camera_permission_not_grant)
                    .setMessage(R.string.permit_required_message)
                    .setPositiveButton(R.string.give_permission, (di, i) -> request.proceed())
                    .setNegativeButton(R.string.not_right_now, (di, i) -> request.cancel())
                    .show();
        }
    }

    /**
     * Shows the microphone rationale each time it is called. It proceeds or cancels the pending
     * request depending on the button pressed.
     */
    @OnShowRationale({Manifest.permission.RECORD_AUDIO})
    public void showRationalForVoiceCall(final PermissionRequest request) {

        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.call_mic_permission_not_grant)
                .setMessage(R.string.permit_required_message)
                .setPositiveButton(R.string.give_permission, (di, i) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (di, i) -> request.cancel())
                .show();
    }

    /**
     * The snackbar shows only if the system would still show a rationale for camera or microphone.
     * A permanent denial is handled by showNeverAskForVideoCall instead.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void deniedPermissionForVideoCall() {
        if (getContext() == null) {
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Voice-call counterpart. It checks only the microphone rationale before showing the snackbar.
     */
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    public void deniedPermissionForVoiceCall() {
        if (getContext() == null) {
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * When a video-call permission was denied with "don't ask again", opens the dialog that guides
     * the user to grant it another way.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void showNeverAskForVideoCall() {
        showInductionVideoCallPermissionGrantDialogFragment();
    }

    /**
     * Voice-call counterpart of the never-ask handler.
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    public void showNeverAskForVoiceCall() {
        showInductionVoiceCallPermissionGrantDialogFragment();
    }


    /**
     * Adds the video-call permission guidance dialog unless one with the same tag is already
     * present.
     */
    private void showInductionVideoCallPermissionGrantDialogFragment() {
        final String tag = InductionVideoCallPermissionGrantDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        new InductionVideoCallPermissionGrantDialogFragment()
                .show(fragmentManager, tag);
    }

    /**
     * Adds the voice-call permission guidance dialog unless one with the same tag is already
     * present.
     */
    private void showInductionVoiceCallPermissionGrantDialogFragment() {
        final String tag = InductionVoiceCallPermissionGrantDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        new InductionVoiceCallPermissionGrantDialogFragment()
                .show(fragmentManager, tag);
    }
}
