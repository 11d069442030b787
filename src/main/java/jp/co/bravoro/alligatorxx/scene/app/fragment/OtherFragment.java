/*
 * Shows another user's profile, picked by the public_key argument, and handles the actions the
 * viewer can take on it: like, favorite, breeding, block, report, match, messages, album requests
 * and voice or video calls. onActivityCreated checks the key, sets up LiveData observers that turn
 * failure events into dialogs, and calls load(). load() fetches the profile into the shared Other
 * object and passes it to layout(), which renders it through LayoutHelper. Buttons, menu items and
 * dialog callbacks post to server endpoints and then change flags such as like_completed on that
 * same Other object, so updateActionButton and the options menu show the new state without
 * reloading. Call permission is cached in callUserPermission, and runtime permissions go through
 * OtherFragmentPermissionsDispatcher.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.DateUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.CallActivity;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.AddBlockConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.AddBreedingConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.AddFavoriteConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.BlockedNotificationDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.BreedingCompleteMessageDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.BreedingLimitMessageDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.BreedingSlotEmptyMessageDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.CommunicationFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.NotFoundUserDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.OtherHowlingItemMenuDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.RemoveFavoriteConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ReportDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ReportHowlingDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.SendLikeConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.OnDialogClickListener;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.modules.album.RequestDialogFragment;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;
import jp.co.bravoro.alligatorxx.modules.album.image.AlbumImageViewerFragment;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.CallStatus;
import jp.co.bravoro.alligatorxx.modules.call.CallUserPermission;
import jp.co.bravoro.alligatorxx.modules.call.IncomingPermission;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.call.dialog.InductionVideoCallPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.dialog.InductionVoiceCallPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.dialog.SelectCallOptionDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;
import jp.co.bravoro.alligatorxx.modules.message.MessageFragment;
import jp.co.bravoro.alligatorxx.modules.message.phrase.PhraseFragment;
import jp.co.bravoro.alligatorxx.modules.other.OtherViewModel;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationFragment;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationResult;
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
import permissions.dispatcher.RuntimePermissions;

@AndroidEntryPoint
@RuntimePermissions
public class OtherFragment extends Hilt_OtherFragment implements View.OnClickListener, OnDialogClickListener, SendLikeConfirmDialogFragment.Listener, AddFavoriteConfirmDialogFragment.Listener, RemoveFavoriteConfirmDialogFragment.Listener, AddBreedingConfirmDialogFragment.Listener, AddBlockConfirmDialogFragment.Listener, BlockedNotificationDialogFragment.Listener, NotFoundUserDialogFragment.Listener, CommunicationFailureDialogFragment.Listener, SelectCallOptionDialogFragment.Listener, RequestDialogFragment.Listener, OtherHowlingItemMenuDialogFragment.Listener, ReportHowlingDialogFragment.Listener {

    /**
     * Key of the profile being shown, read from the arguments in onActivityCreated. The server
     * requests below send it together with the stored auth_key. After onActivityCreated's checks
     * it is neither empty nor the viewer's own key.
     */
    private String public_key;
    /**
     * Pull-to-refresh wrapper. Its spinner is cleared in load()'s onLoad callback, so load() must
     * not run before onViewCreated has assigned it.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Profile body. It is made visible only after a successful other/get response has been parsed.
     */
    private ViewGroup container;
    /**
     * Profile from the last other/get response. It stays null until the first load succeeds, which
     * is why onPrepareOptionsMenu and onOptionsItemSelected check it. Request callbacks change its
     * *_completed flags in place so the buttons and menu follow server state.
     */
    private Other other;
    private AppStatusViewModel appStatusViewModel;
    private OtherViewModel otherViewModel;
    /**
     * Shared album models from getInstance(), assigned in onActivityCreated. The follow model
     * handles the viewer's own request (onRequest), and the follower model handles publishing or
     * hiding the viewer's album to this user.
     */
    private AlbumFollowModel albumFollowListModel;
    private AlbumFollowerModel albumFollowerListModel;

    /**
     * Registered as a field initializer because AndroidX needs result launchers registered while
     * the fragment is being created, not later in its lifecycle.
     */
    private final ActivityResultLauncher<Intent> phoneNumberVerificationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK counts as a finished verification. A cancelled return leaves the
                // cached call permission as it was.
                if (result.getResultCode() != Activity.RESULT_OK) return;
                // 認証完了後に通話権限を再読み込み
                loadUserPermission();
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets onCreateOptionsMenu and onPrepareOptionsMenu run for this fragment, so the block,
        // report, favorite and album items appear.
        setHasOptionsMenu(true);

        // This observer is tied to the fragment's own lifecycle, not its view. Events whose
        // getContentIfNotHandled yields null are skipped, and a missing activity drops the event.
        // Otherwise DialogUtils.showAppError gets the status code and induction URL from the same
        // ViewModel.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        appStatusViewModel.getAppStatusLiveData().observe(
                this,
                event -> {
                    final AppState appState = event.getContentIfNotHandled();
                    if (appState == null) return;

                    final FragmentActivity activity = getActivity();
                    if (activity == null) return;

                    DialogUtils.showAppError(
                            activity,
                            appState,
                            appStatusViewModel.getStatusCode(),
                            appStatusViewModel.getInductionUrl(),
                            this
                    );
                    // Clears the error state after the dialog has been requested.
                    appStatusViewModel.resetError();
                }
        );

        // Created here so that onActivityCreated can observe its phone-verification LiveData and
        // ask for its authentication state.
        otherViewModel = new ViewModelProvider(this).get(OtherViewModel.class);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the dispatcher, which then calls outgoingVideoCall or
        // outgoingVoiceCall, or the matching denied or never-ask method.
        OtherFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.other, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        Bundle arguments = getArguments();
        if(arguments == null) {
            return;
        }

        // The "" default turns a missing argument into an empty key, so the isEmpty check below
        // handles both cases and closes the screen.
        public_key = arguments.getString("public_key", "");
        if (public_key.isEmpty()) {    // 存在チェック
            activity.finish();
            return;
        }
        // Viewing one's own key is not allowed here; the host activity is closed instead.
        if(public_key.equals(User.getString("public_key"))) {
            activity.finish();
            return;
        }

        // Must be assigned before loadUserPermission below, which calls methods on callApiService.
        callApiService = CallApiService.getInstance();
        // Any call-service status other than SUCCESS, whatever its value, shows the
        // connection-failure dialog. These observers use the view lifecycle, so they stop when the
        // view is destroyed.
        callApiService.getCallStatus().observe(
                getViewLifecycleOwner(),
                event -> {
                    final CallStatus status = event.getContentIfNotHandled();
                    if(status == null) {
                        return;
                    }

                    if (status.equals(CallStatus.SUCCESS)) {
                        return;
                    }

                    showConnectionFailureDialog();
                }
        );
        loadUserPermission();

        albumFollowerListModel = AlbumFollowerModel.getInstance();
        // For album follower operations, BLOCK is shown as a not-found user. Every other
        // non-success status shows the connection-failure dialog.
        albumFollowerListModel.getAlbumStatus().observe(
                getViewLifecycleOwner(),
                event -> {
                    final AlbumStatus status = event.getContentIfNotHandled();
                    if (status == null) return;
                    if(status.equals(AlbumStatus.SUCCESS)) {
                        return;
                    }

                    if(status.equals(AlbumStatus.BLOCK)) {
                        showNotFoundUserDialog();
                    } else {
                        showConnectionFailureDialog();
                    }
                }
        );

        // Applies the same mapping to the follow model used by album requests: BLOCK shows
        // not-found, and any other failure shows connection failure.
        albumFollowListModel = AlbumFollowModel.getInstance();
        albumFollowListModel.getAlbumStatus().observe(
                getViewLifecycleOwner(),
                event -> {
                    final AlbumStatus status = event.getContentIfNotHandled();
                    if (status == null) return;
                    if (status.equals(AlbumStatus.SUCCESS)) {
                        return;
                    }

                    if (status.equals(AlbumStatus.BLOCK)) {
                        showNotFoundUserDialog();
                    } else {
                        showConnectionFailureDialog();
                    }
                }
        );

        // Only a non-SUCCESS verification result is shown, as a connection failure. Success needs
        // no feedback here.
        otherViewModel.getPhoneNumberVerificationResult().observe(
                getViewLifecycleOwner(),
                event -> {
                    final PhoneNumberVerificationResult result = event.getContentIfNotHandled();
                    if (result == null) return;
                    if (result == PhoneNumberVerificationResult.SUCCESS) {
                        return;
                    }

                    showConnectionFailureDialog();
                }
        );
        // The ViewModel asks for the verification prompt through this event. It is shown only for
        // a true value and only while a context is available.
        otherViewModel.getShowPhoneNumberVerificationDialog().observe(
                getViewLifecycleOwner(),
                event -> {
                    final Boolean show = event.getContentIfNotHandled();
                    if (show == null) return;
                    if (!show) {
                        return;
                    }

                    final Context context = getContext();
                    if (context == null) return;

                    showPhoneNumberVerificationDialog(context);
                }
        );

        // The check runs only while the ViewModel does not yet report an authenticated phone
        // number. Its result can come back through the two observers above.
        if(!otherViewModel.getPhoneNumberAuthenticated()) {
            otherViewModel.confirmPhoneNumberAuthenticated();
        }

        // Runs last, so the observers are in place first. In the fragment lifecycle onViewCreated
        // has already set the container and swipeRefreshLayout fields that load()'s callbacks use.
        load();
    }

    /**
     * Prompt that offers phone number verification. The positive button opens the verification
     * screen through the launcher, and the negative button only closes the dialog.
     */
    public void showPhoneNumberVerificationDialog(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.send_message_need_phone_number_authentication);
        builder.setPositiveButton(
                R.string.go_to_phone_number_verification,
                (dialog, which) -> {
                    showPhoneNumberVerification();
                    dialog.dismiss();
                }
        );
        builder.setNegativeButton(R.string.cancel, null);
        builder.create();
        builder.show();
    }
    /**
     * Opens the verification screen for a result. When it returns RESULT_OK, the launcher callback
     * reloads the call permission.
     */
    public void showPhoneNumberVerification() {
        final Context context = getContext();
        if (context == null) return;

        final Intent intent = PhoneNumberVerificationFragment.Companion.createIntent(context);
        phoneNumberVerificationLauncher.launch(intent);
    }


    /**
     * Gets the viewer's incoming-call permission for this user from the call service and caches
     * it. Only the third callback argument is kept. showSelectCallTypeDialog reads the cached
     * value, which stays null until the first response arrives.
     */
    private void loadUserPermission() {
        callApiService.getCallUserPermission(
                public_key,
                new CallApiService.CallUserPermissionCallback() {
                    @Override
                    public void onResponse(boolean isValid, IncomingPermission incomingPermission, CallUserPermission callUserPermission) {
                        OtherFragment.this.callUserPermission = callUserPermission;
                    }
                }
        );
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Activity activity = getActivity();
        if(activity == null) {
            return;
        }

        // The toolbar back arrow finishes the host activity rather than popping a back stack.
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        container = (ViewGroup) view.findViewById(R.id.container);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.theme_red);
        swipeRefreshLayout.setColorSchemeResources(R.color.white);
        // Each pull reruns the full other/get request. The spinner stops in onLoad before the
        // response is handled.
        swipeRefreshLayout.setOnRefreshListener(this::load);
        ImageView imageView = (ImageView) view.findViewById(R.id.profile_image_1);

        // Some layouts may not have the first profile-image view, and then no sizing is applied.
        if(imageView == null) {
            return;
        }

        // The existing layout params are changed in place to a square whose side comes from
        // Utils.getThumbnailSize.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int imageSize = Utils.getThumbnailSize(activity);
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
    }

    /**
     * Posts to other/get and, on success, rebuilds the Other object and renders it. BLOCK and
     * NOT_FOUND_USER_DATA results show their dialogs and leave the current profile and view
     * unchanged.
     */
    private void load() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);
        parameters.add("finish_check", 1);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "other/get",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public boolean onLoad(ResponseData responseData) {
                        // Clears the refresh spinner first, then lets JSONLoaderListener's own
                        // handling decide the return value.
                        swipeRefreshLayout.setRefreshing(false);
                        return super.onLoad(responseData);
                    }

                    @Override
                    public boolean onFailure(ResponseData responseData) {
                        // A transport failure shows the communication-failure dialog. Returning
                        // true follows the loader's contract for a failure that has been handled.
                        showCommunicationFailureDialog();
                        return true;
                    }

                    @Override
                    public void onResponse(ResponseData responseData) {
                        // The response can arrive after the fragment is detached, so the activity
                        // is looked up again here and a missing one ends handling.
                        FragmentActivity activity = OtherFragment.this.getActivity();
                        if(activity == null) {
                            return;
                        }

                        final Result result = responseData.getResult();
                        if (result == Result.BLOCK) {
                            showBlockedNoticeDialog();
                            return;
                        } else if (result == Result.NOT_FOUND_USER_DATA) {
                            showNotFoundUserDialog();
                            return;
                        }
                        // The profile sits under the "data" key of the response. It replaces any
                        // earlier Other object, and the body becomes visible before layout() fills
                        // it.
                        JSONObject publicProfile = responseData.getData().optJSONObject("data");
                        other = new Other(activity, publicProfile);
                        container.setVisibility(View.VISIBLE);
                        layout();
                    }
                }
        );
    }

    /**
     * Pushes every field of the Other object into the views through LayoutHelper and sets up the
     * click handlers. It is called after each successful load and when onActivityResult gets
     * request code 13. Any missing activity, context or view stops it before anything is drawn.
     */
    private void layout() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        Context context = getContext();
        if(context == null) {
            return;
        }
        View view = getView();
        if(view == null) {
            return;
        }

        // Chooses the wallpaper from the attribute value, using 0 when the field is missing.
        LayoutHelper.wallpaper(context, view, other.getInt("attribute", 0));

        // Draws the main profile image and the image list. The click handler below reads the
        // tapped view's tags to open the full-screen viewer at the right image.
        LayoutHelper.profileImage(
                context,
                view,
                other.getInt("profile_image"),
                other.getString("public_key"),
                ProfileImage.parse(other.getArray("profile_images")),
                v -> {
                    Context context1 = getContext();
                    if (context1 == null) return;

                    Object tag = v.getTag(R.id.image_number);
                    // A view without an image-number tag is not a gallery image, so nothing opens.
                    if (tag == null) {
                        return;
                    }

                    int imageNumber = ((Integer) tag).intValue();
                    String publicKey = (String) v.getTag(R.id.public_key);
                    ArrayList<ProfileImage> profileImages = (ArrayList<ProfileImage>) v.getTag(R.id.profile_images);

                    // Finds a 1-based position for the viewer. For image numbers [3, 5, 7],
                    // tapping number 5 gives position 2. If no entry matches, the viewer opens at
                    // position 1. When several entries match, the last one wins.
                    int position = 1;
                    for(int i = 0; i < profileImages.size(); i ++) {
                        if(profileImages.get(i).getImageNumber() == imageNumber) {
                            position = i + 1;
                        }
                    }

                    Intent intent = new Intent(context1, VariableActivity.class);
                    intent.putExtra("fragment", ImageViewerFragment.class.getName());
                    intent.putExtra("image_number", position);
                    intent.putExtra("public_key", publicKey);
                    intent.putExtra("profile_images", profileImages);
                    startActivity(intent);
                }
        );

        // Renders the album block. request() opens the album-request dialog, whose confirmation
        // comes back to onRequest. showAlbum() opens the album images in the viewer.
        LayoutHelper.otherUsersAlbum(context, view, other.getObject("album"), new LayoutHelper.OtherUsersAlbumListener() {
            @Override
            public void request() {
                FragmentActivity activity = getActivity();
                if(activity == null) {
                    return;
                }
                DialogUtils.show(activity, RequestDialogFragment.class, OtherFragment.this);
            }

            @Override
            public void showAlbum() {
                ArrayList<AlbumImage> albumImages = new ArrayList<>();
                JSONObject albumJsonObject = other.getObject("album");
                // No "images" key, or a value that is not an array, means there is nothing to
                // open.
                if(!albumJsonObject.has("images")) {
                    return;
                }
                JSONArray albumJsonArray = albumJsonObject.optJSONArray("images");
                if(albumJsonArray == null) {
                    return;
                }
                for (int i = 0; i < albumJsonArray.length(); i ++) {
                    JSONObject albumJson = albumJsonArray.optJSONObject(i);
                    if(albumJson == null) {
                        continue;
                    }

                    AlbumImage albumImage = new AlbumImage();
                    albumImage.setImageNumber(albumJson.optInt("image_number"));
                    albumImage.setFileName(albumJson.optString("file_name"));
                    albumImage.setMaskFileName(albumJson.optString("mask_file_name"));
                    // An image is collected only when its updated_at object is present, with date,
                    // timezone_type and timezone copied over. Entries without it are skipped along
                    // with entries that are not objects.
                    JSONObject updatedAtJsonObject = albumJson.optJSONObject("updated_at");
                    if(updatedAtJsonObject != null) {
                        AlbumImage.UpdatedAt updatedAt = new AlbumImage.UpdatedAt();
                        updatedAt.setDate(updatedAtJsonObject.optString("date"));
                        updatedAt.setTimezoneType(updatedAtJsonObject.optInt("timezone_type"));
                        updatedAt.setTimezone(updatedAtJsonObject.optString("timezone"));
                        albumImage.setUpdatedAt(updatedAt);

                        albumImages.add(albumImage);
                    }
                }

                // If no image qualified, the viewer is not opened.
                if(albumImages.isEmpty()) {
                    return;
                }

                // Sorts in ascending image-number order, so numbers 4, 1, 2 open as 1, 2, 4. Equal
                // numbers compare as 0.
                albumImages.sort((albumImage, compare)->{
                    if(albumImage.getImageNumber() == compare.getImageNumber()) {
                        return 0;
                    }
                    return albumImage.getImageNumber() < compare.getImageNumber() ? -1 : 1;
                });

                Intent intent = new Intent(context, VariableActivity.class);
                intent.putExtra("fragment", AlbumImageViewerFragment.class.getName());
                intent.putExtra("album_images", albumImages);
                startActivity(intent);
            }
        });

        // The breeding and favorite follower flags arrive as ints. Any non-zero value counts as
        // true.
        LayoutHelper.frame(
                view,
                other.getLong("login_date"),
                other.getInt("icon_type", 0),
                other.getInt("is_breeding_follower") != 0,
                other.getInt("is_favorite_follower") != 0
        );
        LayoutHelper.name(view, other.getString("name"));
        LayoutHelper.country(
                context,
                view,
                other.getInt("country", 22));
        // Distance, and the profile's height and weight below, are formatted with the viewer's own
        // unit setting, which defaults to 0.
        LayoutHelper.distance(
                context,
                view,
                other.getInt("distance"),
                User.getInt("unit", 0));
        LayoutHelper.profile(
                context,
                view,
                other.getInt("age"),
                other.getInt("height"),
                other.getInt("weight"),
                User.getInt("unit", 0));
        LayoutHelper.lastAccess(
                context,
                view,
                other.getLong("login_date"));
        LayoutHelper.emblem(
                activity,
                view,
                other.getInt("attribute"),
                other.getInt("attribute_level"),
                other.getString("purity"));
        LayoutHelper.attributeLevel(context, view, other.getInt("attribute_level"));

        // Shows the other user's pending request to see the viewer's album. Publish and deny go to
        // publishAlbum and keepAlbumPrivate, which hide this row when they succeed.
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

        // Draws the five action buttons from the *_completed flags of the freshly loaded profile.
        updateActionButton();

        // Turns howling_ended_at.date into epoch milliseconds, and uses 0 when there is no date.
        // replaceFirst keeps only the first three fraction digits so the string fits the SSS
        // pattern: a fraction such as ".123456" becomes ".123".
        JSONObject howlingEndedAt = other.getObject("howling_ended_at");
        long howlingEndedTime = 0;
        if(howlingEndedAt.has("date")) {
            howlingEndedTime = DateUtils.parse(
                    "yyyy-MM-dd HH:mm:ss.SSS",
                    howlingEndedAt.optString("date").replaceFirst("(\\.\\d{3})\\d*", "$1")
            ).getTime();
        }
        // The howling panel is treated as active whenever icon_type is non-zero. Sensitivity is on
        // only when howling_sensitivity equals 1. Tapping it posts an appeal to howling/appeal
        // and, once the response arrives, shows a short confirmation while the view still exists.
        LayoutHelper.otherHowling(
                this,
                view,
                other.getString("public_key"),
                (other.getInt("icon_type", 0) != 0),
                other.getInt("icon_type", 0),
                howlingEndedTime,
                other.getString("icon_message", ""),
                (other.getInt("howling_sensitivity") == 1),
                v -> {
                    FragmentActivity activity1 = getActivity();
                    if(activity1 == null) {
                        return;
                    }
                    Parameters parameters = new Parameters();
                    parameters.add("auth_key", User.getString("auth_key"));
                    parameters.add("public_key", public_key);

                    getLoader().load(
                            Config.APPLICATION_URL + "howling/appeal",
                            parameters,
                            new JSONLoaderListener(activity1) {
                                @Override
                                public void onResponse(ResponseData responseData) {
                                    View view1 = OtherFragment.this.getView();
                                    if(view1 == null) {
                                        return;
                                    }
                                    Bar.make(view1, R.string.howling_interest_message, Snackbar.LENGTH_SHORT).show();
                                }
                            }
                    );
                }
        );
        LayoutHelper.inductionMessage(view, other.getInt("language"));
        LayoutHelper.attribute(
                context,
                view,
                other.getInt("attribute"),
                other.getInt("attribute_level")
        );
        LayoutHelper.breeder(
                context,
                view,
                other.getInt("breeder"),
                other.getInt("breeder_level")
        );
        // Opens this user's breeding list, passing the public_breeding value so the list screen
        // can handle what it may show.
        LayoutHelper.breedingListButton(
                context,
                view,
                v -> {
                    Context context2 = getContext();
                    if(context2 == null) {
                        return;
                    }
                    Intent intent = new Intent(context2, VariableActivity.class);
                    intent.putExtra("fragment", BreedingFragment.class.getName());
                    intent.putExtra("public_key", public_key);
                    intent.putExtra("public_breeding", other.getInt("public_breeding"));
                    startActivity(intent);
                }
        );
        LayoutHelper.personal(view, other.getString("personal"));
        LayoutHelper.race(
                context,
                view,
                other.getInt("race")
        );
        LayoutHelper.territory(
                view,
                other.getString("territory")
        );
        LayoutHelper.position(
                context,
                view,
                other.getInt("position")
        );
        LayoutHelper.wanted(
                context,
                view,
                other.getArray("wanted")
        );

        // Missing social account fields become empty strings before they reach LayoutHelper.
        LayoutHelper.twitter(context, view, other.getString("twitter", ""));
        LayoutHelper.line(context, view, other.getString("line",""));
        LayoutHelper.instagram(context, view, other.getString("instagram",""));
        LayoutHelper.facebook(context, view, other.getString("facebook",""));

        LayoutHelper.hobby(
                context,
                view,
                other.getArray("hobby")
        );
        LayoutHelper.percentage(
                activity,
                view,
                other.getObject("percentage")
        );
        // Recommendation taps open the payment screen for a result. Whatever it returns,
        // onActivityResult reloads the call permission.
        LayoutHelper.recommend(
                activity,
                view,
                other.getArray("recommend"),
                v -> {
                    Context context2 = getContext();
                    if(context2 == null) {
                        return;
                    }
                    Intent intent = new Intent(context2, VariableActivity.class);
                    intent.putExtra("fragment", PaymentFragment.class.getName());
                    startActivityForResult(intent, 8);
                }

        );
    }

    /**
     * Asks the follower model to show the viewer's album to this user. On success it hides the
     * request row, shows a snackbar with the user's name and records the OK state through
     * updateAlbumUserState. Without a view it returns before sending anything.
     */
    private void publishAlbum() {
        View view = getView();
        if (view == null) return;

        this.albumFollowerListModel.publishAlbum(
                public_key,
                new AlbumFollowerModel.PublishAlbumCallback() {
                    @Override
                    public void onPublished() {
                        // The captured view is used from the callback, so the row hidden is the
                        // one that existed when the request started.
                        final ViewGroup containerView = view.findViewById(R.id.album_request_container);
                        containerView.setVisibility(View.GONE);

                        Bar.make(
                                view,
                                App.getInstance().getString(
                                        R.string.album_request_allowed,
                                        other.getString("name")
                                ),
                                Snackbar.LENGTH_LONG
                        ).show();

                        // This is the album-module AlbumStatus, not the api AlbumStatus imported
                        // at the top, which is why the name is fully qualified.
                        OtherFragment.this.updateAlbumUserState(jp.co.bravoro.alligatorxx.modules.album.AlbumStatus.OK);
                    }
                }
        );
    }

    /**
     * Mirrors publishAlbum for a refusal: it hides the request row, shows the denied message and
     * records the NG state.
     */
    private void keepAlbumPrivate() {
        View view = getView();
        if (view == null) return;
        this.albumFollowerListModel.keepAlbumPrivate(
                public_key,
                new AlbumFollowerModel.KeepAlbumPrivateCallback() {
                    @Override
                    public void onMadePrivate() {
                        final ViewGroup containerView = view.findViewById(R.id.album_request_container);
                        containerView.setVisibility(View.GONE);

                        Bar.make(
                                view,
                                App.getInstance().getString(
                                        R.string.album_request_denied,
                                        other.getString("name")
                                ),
                                Snackbar.LENGTH_LONG
                        ).show();

                        OtherFragment.this.updateAlbumUserState(jp.co.bravoro.alligatorxx.modules.album.AlbumStatus.NG);
                    }
                }
        );
    }
    
    /**
     * Writes the new state value into album.user_state of the loaded profile and passes the album
     * object to User.apply. onPrepareOptionsMenu reads this same state to choose between the
     * publish and keep-private items. Without an album or user_state object nothing changes, and a
     * JSON error is printed and ignored.
     */
    private void updateAlbumUserState(jp.co.bravoro.alligatorxx.modules.album.AlbumStatus albumStatus) {
        try {
            JSONObject album = this.other.getObject("album", null);
            if(album == null) return;

            JSONObject userState = album.optJSONObject("user_state");
            if(userState == null) return;

            userState.put("state", albumStatus.getValue());

            album.put("user_state", userState);
            User.apply(album);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the action buttons from the five *_completed flags, each false when absent. This
     * fragment is passed as the click listener, so taps arrive in onClick(View).
     */
    private void updateActionButton() {
        View view = getView();
        if(view == null) return;
        LayoutHelper.actionButton(
                view,
                other.getBoolean("like_completed", false),
                other.getBoolean("favorite_completed", false),
                other.getBoolean("breeding_completed", false),
                other.getBoolean("message_completed", false),
                other.getBoolean("match_completed", false),
                this
        );
    }

    /**
     * Sends each action button to its flow. The favorite button toggles: an existing favorite asks
     * for removal, otherwise it asks to add one.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.action_like_button) {
            confirmSendLike();
        } else if(view.getId() == R.id.action_favorite_button) {
            if(other.getBoolean("favorite_completed")) confirmRemoveFavorite();
            else confirmAddFavorite();
        } else if(view.getId() == R.id.action_breeding_button) {
            confirmAddBreeding();
        } else if(view.getId() == R.id.action_message_button) {
            sendMessage();
        } else if(view.getId() == R.id.action_match_button) {
            targetMatch();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.other, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Before the first profile load, the menu stays as inflated.
        super.onPrepareOptionsMenu(menu);

        if(other == null) {
            return;
        }

        // The favorite item appears only as a removal entry in the overflow once the user is a
        // favorite. Adding a favorite is left to the action button.
        if(other.getBoolean("favorite_completed")) {
            menu
                    .findItem(R.id.action_favorite)
                    .setVisible(true)
                    .setTitle(R.string.action_favorite_remove)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        } else {
            menu.findItem(R.id.action_favorite).setVisible(false);
        }

        // Block and report stay visible but are disabled once their flags have been set by a
        // completed request.
        menu.findItem(R.id.action_block).setEnabled(!other.getBoolean("block_completed"));
        menu.findItem(R.id.action_report).setEnabled(!other.getBoolean("report_completed"));

        final JSONObject album = other.getObject("album");
        final JSONObject userState = album.optJSONObject("user_state");
        // Without an album user_state, or with a null state, neither album-sharing item is
        // offered.
        if(userState == null || userState.isNull("state")) {
            menu.findItem(R.id.action_publish_album).setVisible(false);
            menu.findItem(R.id.action_keep_album_private).setVisible(false);
            return;
        }

        // Exactly one album item shows. When the state equals the OK value, keep-private is
        // offered; any other state offers publish.
        final String state = userState.optString("state");
        menu
                .findItem(R.id.action_publish_album)
                .setVisible(!state.equals(jp.co.bravoro.alligatorxx.modules.album.AlbumStatus.OK.getValue()));
        menu
                .findItem(R.id.action_keep_album_private)
                .setVisible(state.equals(jp.co.bravoro.alligatorxx.modules.album.AlbumStatus.OK.getValue()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are ignored until a profile has loaded, because each branch reads the Other
        // object.
        if(other == null) {
            return super.onOptionsItemSelected(item);
        }

        if(item.getItemId() == R.id.call) {
            showSelectCallTypeDialog();
        } else if(item.getItemId() == R.id.action_send_image) {
            sendMessage(true);
        } else if(item.getItemId() == R.id.action_send_phrase) {
            // Phrases need a verified phone number. Without one, the ViewModel is asked to show
            // the prompt, which arrives through the observer set up in onActivityCreated.
            if (!otherViewModel.getPhoneNumberAuthenticated()) {
                otherViewModel.showPhoneNumberVerificationDialog();
                return super.onOptionsItemSelected(item);
            }

            Context context = getContext();
            if(context == null) {
                return super.onOptionsItemSelected(item);
            }

            Intent intent = new Intent(context, VariableActivity.class);
            intent.putExtra("fragment", PhraseFragment.class.getName());
            intent.putExtra("back", false);
            intent.putExtra("public_key", other.getString("public_key"));
            startActivityForResult(intent, Const.REQUEST_CODE_PHRASE);
        } else if(item.getItemId() == R.id.action_favorite) {
            if(other.getBoolean("favorite_completed")) {
                confirmRemoveFavorite();
            } else {
                confirmAddFavorite();
            }
        } else if(item.getItemId() == R.id.action_block) {
            // Blocking goes through a confirmation dialog first. The confirmed action arrives back
            // in onAddBlock.
            confirmAedBlock();
        } else if(item.getItemId() == R.id.action_report) {
            sendReport();
        } else if (item.getItemId() == R.id.action_publish_album) {
            this.publishAlbum();
        } else if (item.getItemId() == R.id.action_keep_album_private) {
            this.keepAlbumPrivate();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The confirm* and show*Dialog helpers all pass this fragment to DialogUtils.show, so the
     * chosen dialog calls back through the Listener interfaces this class implements. Each does
     * nothing when the fragment has no activity.
     */
    private void confirmSendLike() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, SendLikeConfirmDialogFragment.class, this);
    }

    private void confirmAddFavorite() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, AddFavoriteConfirmDialogFragment.class, this);
    }

    private void confirmRemoveFavorite() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, RemoveFavoriteConfirmDialogFragment.class, this);
    }

    private void confirmAddBreeding() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, AddBreedingConfirmDialogFragment.class, this);
    }

    private void confirmAedBlock() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, AddBlockConfirmDialogFragment.class, this);
    }

    private void showBlockedNoticeDialog() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, BlockedNotificationDialogFragment.class, this);
    }

    private void showNotFoundUserDialog() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, NotFoundUserDialogFragment.class, this);
    }

    private void showCommunicationFailureDialog() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, CommunicationFailureDialogFragment.class, this);
    }

    private void showConnectionFailureDialog() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, ConnectionFailureDialogFragment.class, this);
    }

    /**
     * The tag lookup means a second request while the dialog is still attached shows nothing, so
     * repeated responses don't stack copies.
     */
    private void showBreedingLimitMessageDialogFragment() {
        String tag = BreedingLimitMessageDialogFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) {
            return;
        }
        if(fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        DialogFragment dialogFragment = new BreedingLimitMessageDialogFragment();
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * Passes the remaining free breeding slots to the dialog under the "count" argument.
     */
    private void showBreedingCompleteMessageDialogFragment(int count) {
        String tag = BreedingCompleteMessageDialogFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) {
            return;
        }
        if(fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        DialogFragment dialogFragment = new BreedingCompleteMessageDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, tag);
    }

    private void showBreedingSlotEmptyMessageDialogFragment() {
        String tag = BreedingSlotEmptyMessageDialogFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) {
            return;
        }
        if(fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        DialogFragment dialogFragment = new BreedingSlotEmptyMessageDialogFragment();
        dialogFragment.show(fragmentManager, tag);
    }

    private void sendMessage() {
        sendMessage(false);
    }

    /**
     * Marks message_completed locally before opening the chat, so the button changes right away
     * without a server round trip. The profile image array is passed as a JSON string along with
     * the index of the main image. When openGallery is true, the chat is asked to open the
     * gallery.
     */
    private void sendMessage(boolean openGallery) {
        Context context = getContext();
        if(context == null) {
            return;
        }
        other.setBoolean("message_completed", true);
        updateActionButton();
        Intent intent = new Intent(context, VariableActivity.class);
        intent.putExtra("fragment", MessageFragment.class.getName());
        intent.putExtra("public_key", other.getString("public_key"));
        intent.putExtra("name", other.getString("name"));
        intent.putExtra("open_gallery", openGallery);
        intent.putExtra("profile_images", other.getArray("profile_images").toString());
        intent.putExtra("thumbnail_index", other.getInt("profile_image"));
        startActivityForResult(intent, 8);
    }

    private void targetMatch() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        // When admin is 1 or 3, the match flow stops here with the cannot-match dialog.
        if(other.getInt("admin") == 1 || other.getInt("admin") == 3) {
            DialogUtils.show(activity, MatchCannotMessageDialogFragment.class, this);
            return;
        }

        // Without premium, the premium induction dialog is shown instead, at most one at a time
        // through the tag check.
        if(Premium.isDisabled() ) {
            String tag = InductionPremiumDialogFragment.class.getName();
            FragmentManager fragmentManager = getFragmentManager();
            if(fragmentManager == null) {
                return;
            }
            if(fragmentManager.findFragmentByTag(tag) != null) {
                return;
            }
            new InductionPremiumDialogFragment().show(fragmentManager, tag);
            return;
        }

        // A positive click in this dialog comes back to onClick(DialogInterface, int, Bundle)
        // tagged MATCH_CONFIRM, which then calls sendMatch.
        DialogUtils.show(activity, MatchConfirmMessageDialogFragment.class, this);
    }

    /**
     * Posts to block/add. On response it shows a toast, marks block_completed and closes the host
     * activity, so the blocked profile stays off screen.
     */
    private void addBlock() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "block/add",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        Context context = OtherFragment.this.getContext();
                        if(context == null) {
                            return;
                        }
                        Toast.makeText(context, R.string.action_block_complete_message, Toast.LENGTH_SHORT).show();
                        other.setBoolean("block_completed", true);
                        Activity activity = OtherFragment.this.getActivity();
                        if (activity == null) return;
                        activity.finish();
                    }
                }
        );
    }

    /**
     * Opens the report dialog with this fragment as its target. The dialog is not opened again
     * while one with the same tag is attached.
     */
    private void sendReport() {
        String tag = ReportDialogFragment.class.getName();

        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) {
            return;
        }

        if(fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        DialogFragment dialogFragment = new ReportDialogFragment();
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * Sends the chosen incoming-call permission for this user and reports the permission the
     * server returns. DENY and NOT_DETERMINED each show their own toast and update the cache. Any
     * other returned value returns early, so neither the toast nor the cache update happens.
     */
    private void updateIncomingUserPermission(CallUserPermission permission) {
        callApiService.updateCallUserPermission(
                public_key,
                permission,
                new CallApiService.CallUserPermissionCallback() {
                    @Override
                    public void onResponse(boolean isValid, IncomingPermission incomingPermission, CallUserPermission callUserPermission) {
                        final FragmentActivity activity = getActivity();
                        if(activity == null) return;

                        String message;
                        switch (callUserPermission) {
                            case DENY:
                                message = getString(R.string.rejected_incoming_user_permission);
                                break;
                            case NOT_DETERMINED:
                                message = getString(R.string.cancel_reject_incoming_user_permission);
                                break;
                            default:
                                return;
                        }

                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                        OtherFragment.this.callUserPermission = callUserPermission;
                    }
                }
        );
    }

    /**
     * Posts to match/like. On SUCCESS it parses the payload with Gson, then either celebrates a
     * mutual match or shows a plain confirmation. MATCH_LIMIT and MATCH_FINISH get their own
     * feedback.
     */
    private void sendMatch() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "match/like",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        FragmentActivity activity = OtherFragment.this.getActivity();
                        if(activity == null) {
                            return;
                        }
                        View view = OtherFragment.this.getView();
                        final Result result = responseData.getResult();
                        if (result == Result.SUCCESS) {
                            JSONObject data = responseData.getData();

                            if (data.has("data")) {
                                // LOWER_CASE_WITH_UNDERSCORES maps JSON names such as
                                // notification_count onto camel-case fields such as
                                // notificationCount in LikeResponse. The whole response object is
                                // parsed, not just its "data" member.
                                Gson gson = new GsonBuilder()
                                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                                        .create();
                                String json = String.valueOf(data);
                                LikeResponse likeResponse = gson.fromJson(json, LikeResponse.class);

                                // On a mutual match, the stored notification and message counts
                                // are overwritten only when the response gives a positive value.
                                // The launcher badge is then refreshed before the congratulation
                                // dialog appears.
                                if(likeResponse.getLike().isMatch()) {
                                    if (likeResponse.getNotificationCount() > 0) {
                                        User.setInt("notification_count", likeResponse.getNotificationCount());
                                    }
                                    if (likeResponse.getMessageCount() > 0) {
                                        User.setInt("message_count", likeResponse.getMessageCount());
                                    }
                                    Utils.updateBadge(activity);
                                    DialogUtils.show(activity, MatchMatchingMessageDialogFragment.class, OtherFragment.this);
                                } else {
                                    if(view != null) Bar.make(view, R.string.action_target_match_complete_message, Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        }

                        if(result == Result.MATCH_LIMIT) {
                            DialogUtils.show(activity, MatchLimitMessageDialogFragment.class, OtherFragment.this);
                        }
                        if(result == Result.MATCH_FINISH) {
                            if(view != null) Bar.make(view, R.string.match_finish_message, Snackbar.LENGTH_SHORT).show();
                        }

                        // The match flag is set after every response that reaches onResponse,
                        // whatever the result, so the match button is redrawn as done.
                        other.setBoolean("match_completed", true);
                        updateActionButton();
                    }
                }
        );
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int button, Bundle bundle) {
        // Dialogs that put no dialogType in the bundle get "", which never equals MATCH_CONFIRM.
        String dialogType = bundle.getString("dialogType", "");

        // Only a positive click on the match confirmation starts the match request. The report
        // path below is not used for it.
        if(dialogType.equals(MatchConfirmMessageDialogFragment.MATCH_CONFIRM) && button == DialogInterface.BUTTON_POSITIVE) {
            sendMatch();
            return;
        }

        // Every other click is treated as a report submission. The type and comment come from the
        // bundle and go to report/send. On response a snackbar appears and report_completed is
        // set, which disables the report menu item.
        int type = bundle.getInt("type");
        String comment = bundle.getString("comment");
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);
        parameters.add("type", type);
        parameters.add("comment", comment);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "report/send",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        View view = OtherFragment.this.getView();
                        if(view != null) {
                            Bar.make(view, R.string.action_report_complete_message, Snackbar.LENGTH_SHORT).show();
                        }
                        other.setBoolean("report_completed", true);
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 re-renders the profile from the Other object already held. The call
        // permission is reloaded after any returned result.
        if (requestCode == 13) {
            layout();

        }
        loadUserPermission();
    }
    
    /**
     * Posts to like/send. On response it shows a snackbar while the view exists and marks
     * like_completed so the like button is redrawn.
     */
    private void sendLike() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "like/send",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        View view = OtherFragment.this.getView();
                        if(view != null) {
                            Bar.make(view, R.string.action_like_complete_message, Snackbar.LENGTH_SHORT).show();
                        }
                        other.setBoolean("like_completed", true);
                        updateActionButton();
                    }
                }
        );
    }

    /**
     * Adds this user as a favorite. The flag set here also makes the overflow menu offer removal
     * on its next preparation.
     */
    private void addFavorite() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "favorite/add",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        View view = OtherFragment.this.getView();
                        if(view != null) {
                            Bar.make(view, R.string.action_favorite_complete_message, Snackbar.LENGTH_SHORT).show();
                        }
                        other.setBoolean("favorite_completed", true);
                        updateActionButton();
                    }
                }
        );
    }

    /**
     * Removes the favorite and clears the flag, so the action button offers adding again and the
     * overflow item hides.
     */
    private void removeFavorite() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "favorite/delete",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        View view = OtherFragment.this.getView();
                        if(view != null) {
                            Bar.make(view, R.string.action_favorite_remove_complete_message, Snackbar.LENGTH_SHORT).show();
                        }
                        other.setBoolean("favorite_completed", false);
                        updateActionButton();
                    }
                }
        );
    }

    private void addBreeding() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        getLoader().load(
                Config.APPLICATION_URL + "breeding/add",
                parameters,
                new JSONLoaderListener(activity){
                    @Override
                    public void onResponse(ResponseData responseData) {
                        // At the breeding limit only the limit dialog appears, and the breeding
                        // flag is left unchanged.
                        if(responseData.getResult() == Result.BREEDING_LIMIT) {
                            showBreedingLimitMessageDialogFragment();
                            return;
                        }

                        // BREEDING_FINISH shows a message and clears the breeding flag, so the
                        // button is offered again.
                        if(responseData.getResult() == Result.BREEDING_FINISH) {
                            Bar.make(OtherFragment.this.getView(), R.string.breeding_finish_message, Snackbar.LENGTH_SHORT).show();
                            other.setBoolean("breeding_completed", false);
                            updateActionButton();
                            return;
                        }

                        // The response must carry the current breeding count. When the count is
                        // missing, optInt returns the -1 default and handling stops with a
                        // RuntimeException.
                        int count = responseData.getData().optInt("count", -1);
                        if(count == -1) {
                            throw new RuntimeException("ResponseData count is -1");
                        }

                        int maxBreedingSlot = responseData.getData().optInt("max_breeding_slot");
                        // Free slots are the maximum minus the count. With max_breeding_slot 5 and
                        // count 3, the complete dialog reports 2. With count 5, availableCount is
                        // 0 and the slot-empty dialog appears instead. Both paths mark breeding as
                        // completed.
                        int availableCount = maxBreedingSlot - count;

                        // The stored maximum is refreshed only when the user store already holds
                        // that key.
                        if(User.has("max_breeding_slot")) {
                            User.setInt("max_breeding_slot", maxBreedingSlot);
                        }

                        if(availableCount <= 0) {
                            showBreedingSlotEmptyMessageDialogFragment();
                            other.setBoolean("breeding_completed", true);
                            updateActionButton();
                            return;
                        }

                        showBreedingCompleteMessageDialogFragment(availableCount);
                        other.setBoolean("breeding_completed", true);
                        updateActionButton();
                    }
                }
        );
    }

    /**
     * These Listener callbacks are reached from the confirmation dialogs once the user accepts.
     * They only hand off to the request methods above.
     */
    @Override
    public void onAddBreeding() {
        addBreeding();
    }

    @Override
    public void onAddFavorite() {
        addFavorite();
    }

    @Override
    public void onRemoveFavorite() {
        removeFavorite();
    }

    @Override
    public void onSendLike() {
        sendLike();
    }

    @Override
    public void onClose() {
        // Closing the blocked or not-found dialog ends the screen, because the profile cannot be
        // shown.
        Activity activity = getActivity();

        if(activity == null) {
            return;
        }

        activity.finish();
    }

    @Override
    public void onAddBlock() {
        addBlock();
    }

    @Override
    public void onSelectedVoiceCall() {
        outgoingCall(CallMode.VOICE);
    }

    @Override public void onSelectedVideoCall() {
        outgoingCall(CallMode.VIDEO);
    }

    /**
     * Rejecting incoming calls stores DENY for this user. Cancelling the rejection below sets it
     * back to NOT_DETERMINED.
     */
    @Override
    public void onSelectedRejectIncoming() {
        updateIncomingUserPermission(CallUserPermission.DENY);
    }

    @Override
    public void onSelectedCancelRejectIncoming() {
        updateIncomingUserPermission(CallUserPermission.NOT_DETERMINED);
    }

    /**
     *
     *
     *  権限管理処理
     *
     */

    private CallUserPermission callUserPermission;
    /**
     * Call service singleton used for permission lookups and updates; it is assigned in
     * onActivityCreated. The callUserPermission field just above holds the last permission
     * returned and is passed to the call-option dialog.
     */
    private CallApiService callApiService;

    private void outgoingCall(final CallMode callMode) {
        switch (callMode) {
            case VIDEO:
                OtherFragmentPermissionsDispatcher.outgoingVideoCallWithPermissionCheck(this);
                break;
            case VOICE:
                OtherFragmentPermissionsDispatcher.outgoingVoiceCallWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Video calls need both camera and microphone. The call screen gets the profile images as a
     * JSON string, the main image index, the name and the initial mode text.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void outgoingVideoCall() {
        Context context = getContext();
        if(context == null) {
            return;
        }
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("public_key", public_key);
        intent.putExtra("fragment", OutgoingCallFragment.class.getName());
        intent.putExtra("profile_images", other.getArray("profile_images").toString());
        intent.putExtra("profile_image", other.getInt("profile_image"));
        intent.putExtra("name", other.getString("name"));
        intent.putExtra("initial_mode", CallMode.VIDEO.getText());
        // FLAG_ACTIVITY_NO_HISTORY keeps the call activity out of the back stack once the user
        // leaves it.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Voice calls need only the microphone. Apart from the initial mode, the extras are the same
     * as for video.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void outgoingVoiceCall() {
        final Context context = getContext();
        if(context == null) {
            return;
        }
        final Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("public_key", public_key);
        intent.putExtra("fragment", OutgoingCallFragment.class.getName());
        intent.putExtra("profile_images", other.getArray("profile_images").toString());
        intent.putExtra("profile_image", other.getInt("profile_image"));
        intent.putExtra("name", other.getString("name"));
        intent.putExtra("initial_mode", CallMode.VOICE.getText());
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Sends the viewer's album request for this user. On success it shows a fixed snackbar text
     * while the view exists.
     */
    @Override
    public void onRequest() {
        albumFollowListModel.request(
                public_key,
                new AlbumFollowModel.RequestCallback() {
                    @Override
                    public void onRequested() {
                        final View view = getView();
                        if(view == null) return;

                        Bar.make(view, "リクエストしました。", Snackbar.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Checks each permission separately. When both still allow a rationale, two dialogs are shown,
     * and either one's buttons proceed with or cancel the same permission request.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void showRationalForVideoCall(final PermissionRequest request) {
        Context context = getContext();
        if(context == null) {
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            new android.app.AlertDialog.Builder(context)
                    .setTitle(R.string.call_mic_permission_not_grant)
                    .setMessage(R.string.permit_required_message)
                    .setPositiveButton(R.string.give_permission, (dialog, which) -> request.proceed())
                    .setNegativeButton(R.string.not_right_now, (dialog, which) -> request.cancel())
                    .show();
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            new android.app.AlertDialog.Builder(context)
                    .setTitle(R.string.call_camera_permission_not_grant)
                    .setMessage(R.string.permit_required_message)
                    .setPositiveButton(R.string.give_permission, (dialog, which) -> request.proceed())
                    .setNegativeButton(R.string.not_right_now, (dialog, which) -> request.cancel())
                    .show();
        }
    }

    /**
     * Explains the microphone need before the dispatcher asks again. Proceed continues the
     * request, and "not right now" cancels it.
     */
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    public void showRationalForVoiceCall(final PermissionRequest request) {
        Context context = getContext();
        if(context == null) {
            return;
        }
        new android.app.AlertDialog.Builder(context)
                .setTitle(R.string.call_mic_permission_not_grant)
                .setMessage(R.string.permit_required_message)
                .setPositiveButton(R.string.give_permission, (dialog, which) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * A denial shows the not-allowed snackbar only while at least one permission can still be
     * asked for. A permanent refusal is handled by the never-ask method instead.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void deniedPermissionForVideoCall() {
        Context context = getContext();
        if(context == null) {
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            View view = getView();
            if(view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Voice-call counterpart: the snackbar appears only while the microphone permission can still
     * be asked for again.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void deniedPermissionForVoiceCall() {
        Context context = getContext();
        if(context == null) {
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            View view = getView();
            if(view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * After "don't ask again", the induction dialog is shown in place of a system prompt.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void showNeverAskForVideoCall() {
        showInductionVideoCallPermissionGrantDialogFragment();
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void showNeverAskForVoiceCall() {
        showInductionVoiceCallPermissionGrantDialogFragment();
    }

    private void showInductionVideoCallPermissionGrantDialogFragment() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, InductionVideoCallPermissionGrantDialogFragment.class, this);
    }

    private void showInductionVoiceCallPermissionGrantDialogFragment() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        DialogUtils.show(activity, InductionVoiceCallPermissionGrantDialogFragment.class, this);
    }

    /**
     * Reached from the howling item menu. It opens the howling report dialog with this fragment as
     * target, and not again while one with the same tag is attached.
     */
    @Override
    public void onSelectedReport() {
        final FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) {
            return;
        }

        String tag = ReportHowlingDialogFragment.class.getName();
        if(fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        DialogFragment dialogFragment = new ReportHowlingDialogFragment();
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * Sends the howling report with the chosen type under user_report_type_id and the message as
     * comment, then shows a toast once the response arrives.
     */
    @Override
    public void onSelectedReportHowling(int type, String message) {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", public_key);
        parameters.add("user_report_type_id", type);
        parameters.add("comment", message);

        getLoader().load(
                Config.APPLICATION_URL + "report/howling",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData responseData) {
                        Context context = OtherFragment.this.getContext();
                        if(context == null) {
                            return;
                        }
                        Toast.makeText(context, R.string.action_report_complete_message, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Passes the cached permission, possibly null before loadUserPermission has answered, so the
     * dialog can offer reject or cancel-reject. The child fragment manager is used here, unlike
     * the other dialogs.
     */
    private void showSelectCallTypeDialog() {
        final SelectCallOptionDialogFragment fragment = SelectCallOptionDialogFragment.newInstance();
        fragment.setCallUserPermission(this.callUserPermission);
        fragment.show(
                getChildFragmentManager(),
                SelectCallOptionDialogFragment.TAG
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.ACTION_HOWLING_OPEN_ITEM_MENU);
        // Unregistering first keeps at most one registration, because onResume can run again
        // without onStop in between. LocalBroadcastManager does nothing when asked to unregister a
        // receiver it doesn't hold.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters in onStop so howling-menu broadcasts are ignored while the screen isn't
        // visible.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Opens the howling item menu when the open-item-menu action is broadcast. The menu's report
     * choice comes back to onSelectedReport through the target fragment. No tag check is made here
     * before the menu is shown.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!Const.ACTION_HOWLING_OPEN_ITEM_MENU.equals(action)) {
                return;
            }

            if(getActivity() == null) {
                return;
            }

            OtherHowlingItemMenuDialogFragment dialogFragment = new OtherHowlingItemMenuDialogFragment();
            dialogFragment.setTargetFragment(OtherFragment.this, 0);

            FragmentManager fragmentManager = getFragmentManager();
            if(fragmentManager == null) {
                return;
            }
            dialogFragment.show(fragmentManager, OtherHowlingItemMenuDialogFragment.TAG);
        }
    };

    @Override
    protected boolean isReceiveBroadcast() {
        // Returns true to the base class's broadcast switch.
        return true;
    }

    /**
     * Plain message dialogs for match outcomes. They expect to be attached and throw when no
     * context is available.
     */
    public static class MatchMatchingMessageDialogFragment extends DialogFragment {
        public Dialog onCreateDialog(Bundle bundle) {
            Context context = getContext();

            if(context == null) {
                throw new RuntimeException("null returned from getContext().");
            }

            return new AlertDialog
                    .Builder(context)
                    .setMessage(R.string.match_congratulations_message)
                    .setPositiveButton(R.string.close, null)
                    .create();
        }
    }

    public static class MatchLimitMessageDialogFragment extends DialogFragment {
        public Dialog onCreateDialog(Bundle bundle) {
            Context context = getContext();

            if(context == null) {
                throw new RuntimeException("null returned from getContext().");
            }

            return new AlertDialog
                    .Builder(context)
                    .setMessage(R.string.match_limit_message)
                    .setPositiveButton(R.string.close, null)
                    .create();
        }
    }

    /**
     * Match confirmation. Only the positive button has a listener, and its click is passed on to
     * the target fragment with dialogType MATCH_CONFIRM.
     */
    public static class MatchConfirmMessageDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        public static final String MATCH_CONFIRM = "match.confirm";
        public Dialog onCreateDialog(Bundle bundle) {
            Context context = getContext();

            if(context == null) {
                throw new RuntimeException("null returned from getContext().");
            }

            return new AlertDialog
                    .Builder(context)
                    .setMessage(R.string.action_target_match_message)
                    .setPositiveButton(R.string.yes, this)
                    .setNegativeButton(R.string.no, null)
                    .create();
        }

        /**
         * Builds a fresh bundle holding only the dialog type. When the dialog has no target
         * fragment, the click is dropped.
         */
        @Override
        public void onClick(DialogInterface dialog, int button) {
            Bundle bundle = new Bundle();
            bundle.putString("dialogType", MATCH_CONFIRM);
            OnDialogClickListener listener = (OnDialogClickListener) getTargetFragment();
            if(listener == null) {
                return;
            }
            listener.onClick(dialog, button, bundle);
        }
    }

    /**
     * Shown by targetMatch when the profile's admin value is 1 or 3. It only offers a close
     * button.
     */
    public static class MatchCannotMessageDialogFragment extends DialogFragment {
        public Dialog onCreateDialog(Bundle bundle) {
            Context context = getContext();

            if(context == null) {
                throw new RuntimeException("null returned from getContext().");
            }

            return new AlertDialog
                    .Builder(context)
                    .setMessage(R.string.dont_target_match)
                    .setPositiveButton(R.string.close, null)
                    .create();
        }
    }
}
