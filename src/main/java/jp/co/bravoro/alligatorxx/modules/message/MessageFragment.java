/*
 * Runs a one-to-one chat screen. It inflates a data-bound layout around a MessageViewModel scoped
 * to the activity, feeds that model's message list into a RecyclerView backed by a MessageAdapter,
 * and reacts to the model's one-shot events by navigating or by showing dialogs and toasts. User
 * actions flow the other way: toolbar menu items, adapter callbacks and context-menu choices call
 * into the view model, or open a dialog whose fragment result triggers the real action. Image
 * sending runs through chained activity-result launchers (permission, then camera or photo picker,
 * then crop, then a preview dialog, then send), and the target Uri is shared through the uri field
 * and the view model. onPause saves the scroll position, keyboard state and draft text, and
 * onResume and the view model's draft LiveData restore them.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.maps.model.LatLng;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Date;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.MessageBinding;
import jp.co.bravoro.alligatorxx.dialog.DeleteTalkConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.VideoPermission;
import jp.co.bravoro.alligatorxx.modules.call.VoicePermission;
import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs;
import jp.co.bravoro.alligatorxx.modules.call.dialog.CallOption;
import jp.co.bravoro.alligatorxx.modules.call.dialog.SelectCallOptionDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistory;
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryDialogFragment;
import jp.co.bravoro.alligatorxx.modules.message.image.SendImagePreviewDialogFragment;
import jp.co.bravoro.alligatorxx.modules.message.location.SendLocationConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType;
import jp.co.bravoro.alligatorxx.modules.talk.EditingMessage;

@AndroidEntryPoint
public class MessageFragment extends Hilt_MessageFragment implements View.OnCreateContextMenuListener {
    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so it outlives this fragment's
     * view. Any other fragment of the same activity that asks for MessageViewModel gets this same
     * instance.
     */
    private MessageViewModel messageViewModel;
    private MessageBinding binding;
    /**
     * First visible adapter position captured in onPause. -1 means nothing has been captured yet,
     * so onResume skips the restore.
     */
    int scrollPosition = -1;
    /**
     * Becomes true once reload() has been requested. It is saved under "initial_load" so that a
     * recreated fragment does not reload a second time.
     */
    boolean initialLoad = false;
    MessageAdapter messageAdapter;
    /**
     * Last message the adapter reported through onMessageClick. onCreateContextMenu and
     * onContextItemSelected both read it. Nothing resets it when the menu closes.
     */
    private Message message;
    /**
     * Destination file for a camera capture or a gallery conversion. showCamera and showGallery
     * set it before they launch, and the takePicture and gallery callbacks read it afterwards.
     */
    private Uri uri;

    /**
     * On grant, goes straight to the camera. On denial, shows the dialog that guides the user to
     * grant the permission instead of asking again.
     */
    private final ActivityResultLauncher<String> cameraPermissionActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (!isGranted) {
            Dialogs.showInductionImagePermissionGrantDialog(getChildFragmentManager());
            return;
        } else {
            showCamera();
        }
    });

    /**
     * Last step of the camera path. The cropper writes to a Uri of its own; its content is copied
     * over the Uri stored in the view model (set in showCamera), so the preview and the send both
     * use that file. A failed or cancelled crop does nothing.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            Uri resultUri = result.getUriContent();
            Uri uri = messageViewModel.getImageUri();
            Image.copy(requireContext(), resultUri, uri);
            showPreview(uri);
        }
    });

    /**
     * Runs when the camera app returns; a false or null result abandons the capture. Otherwise it
     * opens the cropper on the captured file with a fixed 1:1 aspect ratio and an 80 px minimum
     * for both the crop window and the result, so the output is a square of at least 80 by 80.
     */
    private final ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), isSuccess -> {
        if (!Boolean.TRUE.equals(isSuccess)) return;
        CropImageOptions options = new CropImageOptions();
        options.minCropWindowWidth = 80;
        options.minCropWindowHeight = 80;
        options.minCropResultWidth = 80;
        options.minCropResultHeight = 80;
        options.aspectRatioX = 1;
        options.aspectRatioY = 1;
        options.fixAspectRatio = true;

        CropImageContractOptions contractOptions = new CropImageContractOptions(uri, options);
        cropImage.launch(contractOptions);
    });

    /**
     * The lambda's uri parameter is the picked image; this.uri is the destination that showGallery
     * created. A null pick means the picker was cancelled. Otherwise the image goes through
     * Image.convertImage with 960 by 960 and PNG into this.uri, which is then previewed.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri == null) return;
                Image.convertImage(requireContext(), uri, this.uri, 960, 960, Bitmap.CompressFormat.PNG);
                showPreview(this.uri);
            });

    /**
     * Permissions are requested together. If any entry in the result map is false, the voice-call
     * permission guide dialog appears; the call starts only when no entry is false.
     */
    private final ActivityResultLauncher<String[]> voiceCallPermission = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
            if (permissions.containsValue(false)) {
                CallDialogs.showInductionVoiceCallPermissionGrantDialogFragment(getChildFragmentManager(), getViewLifecycleOwner(), () -> null);
                return;
            }
            outgoingVoiceCall();
    });

    /**
     * Same flow as voiceCallPermission, using the video-call guide dialog and outgoingVideoCall.
     */
    private final ActivityResultLauncher<String[]> videoCallPermission = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
            if (permissions.containsValue(false)) {
                CallDialogs.showInductionVideoCallPermissionGrantDialogFragment(getChildFragmentManager(), getViewLifecycleOwner(), () -> null);
                return;
            }
            outgoingVideoCall();
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity scope rather than fragment scope, so the state held by the view model
        // survives this fragment's view being destroyed and recreated.
        messageViewModel = new ViewModelProvider(requireActivity()).get(MessageViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.message, container, false);
        binding.setViewModel(messageViewModel);
        // Binding expressions in the layout follow the fragment's own lifecycle, not the view
        // lifecycle the observers below use.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisting the flag lets onViewCreated skip reload() after a configuration change or
        // process restore.
        outState.putBoolean("initial_load", initialLoad);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before observeLiveData registers the message observer, because
        // that observer calls messageAdapter.submitList.
        initRecyclerViewAdapter();
        initView();

        Bundle bundle = requireArguments();
        String publicKey =  bundle.getString("public_key");
        String name = bundle.getString("name", "");
        // init gets the conversation's public key from the arguments before reload and
        // loadCallUserPermission run below.
        messageViewModel.init(publicKey);

        // A saved flag overrides the field. Only a first-time creation, with no flag yet set,
        // calls reload().
        if(savedInstanceState != null){
            initialLoad = savedInstanceState.getBoolean("initial_load", initialLoad);
        }
        if(!initialLoad) {
            messageViewModel.reload();
            initialLoad = true;
        }
        messageViewModel.loadCallUserPermission();

        // The toolbar belongs to the activity. The menu provider is tied to the view lifecycle at
        // RESUMED, so its items show only while this screen is resumed and are removed when the
        // view is destroyed.
        Toolbar toolbar = (Toolbar)requireActivity().findViewById(R.id.toolbar);
        if(toolbar != null) {
            toolbar.setTitle(name);
            toolbar.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    menuInflater.inflate(R.menu.message, menu);
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    // The keyboard is hidden for any selected item, even one this provider does
                    // not handle.
                    Utils.hideKeyboard(MessageFragment.this.requireActivity());
                    int id = menuItem.getItemId();
                    if(id == R.id.call){
                        selectCallOption();
                    }else if(id == R.id.location){
                        showSelectLocation();
                    }else if(id == R.id.phrase){
                        showPhrase();
                    }else if(id == R.id.visit){
                        visitUser();
                    }else if(id == R.id.action_delete_talk){
                        deleteTalk();
                    }else return false;
                    return true;
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }

        observeLiveData();
    }

    private void initRecyclerViewAdapter(){
        Context context = getContext();
        // When detached from a context, it returns early with no adapter attached.
        if(context == null) return;
        messageAdapter = new MessageAdapter(new MessageAdapter.OnMessageClickListener() {
            @Override
            public void onUserClick(Message message) {
                messageViewModel.visitUser();
            }

            @Override
            public void onMapClick(Message message) {
                messageViewModel.openMap(message);
            }

            // A long press on a map bubble unsends that message; returning true marks the press as
            // handled.
            @Override
            public Boolean onMapLongClick(Message message) {
                messageViewModel.unsend(message);
                return true;
            }

            @Override
            public void onImageClick(Message message) {
                messageViewModel.openImage(message);
            }

            @Override
            public void onCallClick(Message message) {
                messageViewModel.openCall();
            }

            // Only records which message was touched; the context menu built in
            // onCreateContextMenu reads this field.
            @Override
            public Boolean onMessageClick(Message message) {
                MessageFragment.this.message = message;
                return false;
            }

            @Override
            public void onDeleteClick(Message message) {
                messageViewModel.unsend(message);
            }
        });

        binding.recyclerView.setAdapter(messageAdapter);
        RecyclerView.ItemDecoration itemDecoration = new StickyRecyclerHeadersDecoration(messageAdapter);
        binding.recyclerView.addItemDecoration(itemDecoration);

        // As location view holders are recycled for reuse, clear() is called on both sent and
        // received variants. Other holder types are left alone.
        binding.recyclerView.addRecyclerListener(holder -> {
            if(holder instanceof MessageAdapter.SendLocationViewHolder){
                MessageAdapter.SendLocationViewHolder vh = (MessageAdapter.SendLocationViewHolder)holder;
                vh.clear();
            }
            if(holder instanceof MessageAdapter.ReceiveLocationViewHolder){
                MessageAdapter.ReceiveLocationViewHolder vh = (MessageAdapter.ReceiveLocationViewHolder)holder;
                vh.clear();
            }
        });
    }

    private void initView(){
        // A Scroller plus a vertical scrollbar let a long draft scroll inside the input field.
        binding.message.setScroller(new Scroller(requireContext()));
        binding.message.setVerticalScrollBarEnabled(true);

        binding.swipeRefreshLayout.setProgressBackgroundColor(R.color.pull_to_refresh_container);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_content);

        // A long press on the list triggers onCreateContextMenu below.
        registerForContextMenu(binding.recyclerView);
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        // No menu is built until a message has been recorded, or when its view type maps to no
        // MessageKind.
        if(message == null) return;
        MessageAdapter.MessageKind kind = MessageAdapter.MessageKind.get(messageAdapter.getItemViewType(message));
        if(kind == null) return;

        // Text messages get Copy, plus Unsend when deletable. Sent images and sent locations get
        // only Unsend, and only when deletable. Every other kind gets no items. Item ids come from
        // MessageContextMenuType so onContextItemSelected can map them back.
        switch (kind) {
            case SEND_MESSAGE:
            case RECEIVE_MESSAGE:
                menu.add(0, MessageContextMenuType.COPY.getValue(), 0, R.string.copy);
                if (message.isDeletable())
                    menu.add(0, MessageContextMenuType.DELETE.getValue(), 0, R.string.unsend);
                break;
            case SEND_IMAGE:
            case SEND_LOCATION:
                if (message.isDeletable())
                    menu.add(0, MessageContextMenuType.DELETE.getValue(), 0, R.string.unsend);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        if(this.message == null){
            return false;
        }

        // Maps the item id back to its enum and returns null for ids this menu never added, which
        // are left unhandled.
        MessageContextMenuType type = MessageContextMenuType.getEnum(item.getItemId());
        if(type == null){
            return false;
        }

        switch (type) {
            case COPY:
                copyClipboard(message);
                return true;
            case DELETE:
                messageViewModel.unsend(message);
                return true;
            default:
                return false;
        }
    }

    /**
     * Clips the original text alone, or the original followed by the platform line separator and
     * then the translation when one exists. For example, "Hello" with the translation "Bonjour"
     * becomes "Hello", newline, "Bonjour". A toast confirms the copy.
     */
    private void copyClipboard (Message message) {
        ClipboardManager clipboard = (ClipboardManager) App.Companion.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        String messageStr = message.message;
        String translateMessage = message.translateMessage;
        ClipData clipData = ClipData.newPlainText("message", !TextUtils.isEmpty(translateMessage) ? messageStr + System.getProperty("line.separator")+ translateMessage:messageStr);
        clipboard.setPrimaryClip(clipData);

        Toast.makeText(App.Companion.getInstance().getApplicationContext(), R.string.copy_complete, Toast.LENGTH_SHORT).show();
    }

    private void showInductionPremiumDialog(){
        Dialogs.showInductionPremiumDialog(getChildFragmentManager());
    }

    /**
     * Every observer is registered with the view lifecycle owner, so it is dropped when the view
     * is destroyed and added again on the next onViewCreated. Most of them unwrap events through
     * getContentIfNotHandled, so a one-shot action does not repeat when an observer re-subscribes.
     */
    private void observeLiveData(){
        observeCallStatus();
        observeMessage();
        observeLoading();
        observePreviewImage();
        observePreviewMap();
        observeShowCallOption();
        observeVisitUserPublicKey();
        observeEditingMessage();
        observeCallUserPermission();
        observeNewArrivedMessage();
        observeFinish();
        observeScrollTop();
        observePostFromCamera();
        observeShowSendImageHistory();
        observeCheckNewMessage();
        observeHideKeyboard();
        observeDeleteMessage();
    }

    private void observeCallStatus(){
        messageViewModel.getCallStatus().observe(getViewLifecycleOwner(), apiStatus -> {
            if(apiStatus == null) return;
            // Any non-null result other than SUCCESS shows the connection failure dialog.
            if(apiStatus.equals(CallApiResult.SUCCESS)) return;
            Dialogs.showConnectionFailureDialog(getChildFragmentManager());
        });
    }

    private void observeMessage(){
        messageViewModel.getMessages().observe(getViewLifecycleOwner(), list -> {
            if(list == null) return;

            LinearLayoutManager layoutManager = (LinearLayoutManager)binding.recyclerView.getLayoutManager();
            // The first visible position is read before the diff is applied, because inserted
            // items shift positions afterwards. Without a layout manager it is -1.
            int firstVisibilityItem = layoutManager == null ? -1 : layoutManager.findFirstVisibleItemPosition();

            // The callback runs once the new list is applied. It invalidates the sticky headers'
            // cache so headers match the new items, and if the list was showing position 0 it
            // scrolls back there, keeping the view pinned to the top as items arrive.
            messageAdapter.submitList(list, () -> {
                // Index 0 holds the sticky-header decoration only because initRecyclerViewAdapter
                // adds it first; adding another decoration earlier would make this check skip the
                // invalidation.
                RecyclerView.ItemDecoration itemDecoration = binding.recyclerView.getItemDecorationAt(0);
                if(itemDecoration instanceof StickyRecyclerHeadersDecoration){
                    ((StickyRecyclerHeadersDecoration)itemDecoration).invalidateHeaders();
                }

                if(firstVisibilityItem == 0){
                    smoothScrollOfTop();
                }
            });
        });
    }

    private void smoothScrollOfTop(){
        binding.recyclerView.smoothScrollToPosition(0);
    }

    private void observeLoading() {
        messageViewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if(isLoading == null) return;

            // Only false acts, by stopping the pull-to-refresh spinner; true and null change
            // nothing here.
            if(!isLoading) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void observePreviewImage() {
        // Opens the full-screen image preview with the message's file name and mask flag.
        messageViewModel.previewImage.observe(getViewLifecycleOwner(), messageLiveDataEvent -> {
            Message message = messageLiveDataEvent.getContentIfNotHandled();
            if(message == null) return;

            Bundle args = new Bundle();
            args.putString("file_name", message.image);
            args.putBoolean("mask", message.isImageMask());

            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_messageFragment_to_messageImagePreviewFragment, args);
        });
    }

    private void observePreviewMap() {
        // Opens the map preview at the message's latitude and longitude.
        messageViewModel.previewMap.observe(getViewLifecycleOwner(), messageLiveDataEvent -> {
            Message message = messageLiveDataEvent.getContentIfNotHandled();
            if(message == null) return;

            Bundle args = new Bundle();
            args.putDouble("latitude", message.latitude);
            args.putDouble("longitude", message.longitude);

            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_messageFragment_to_messageMapPreviewFragment, args);
        });
    }

    private void observeShowCallOption() {
        messageViewModel.showCallOption.observe(getViewLifecycleOwner(), event -> {
            Boolean isShow = event.getContentIfNotHandled();
            // Null or false leaves the screen unchanged; only true opens the call option dialog.
            if(isShow == null || !isShow) return;
            selectCallOption();
        });
    }

    private void observeVisitUserPublicKey(){
        messageViewModel.getVisitUserPublicKey().observe(getViewLifecycleOwner(), event -> {
            String publicKey = event.getContentIfNotHandled();
            // An empty or null key does not navigate; otherwise the profile for that key opens.
            if(TextUtils.isEmpty(publicKey)) return;

            Bundle args = new Bundle();
            args.putString("public_key", publicKey);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_profile, args);
        });
    }

    private void observeEditingMessage(){
        // This is a plain LiveData value, not an event, so the latest saved draft is written back
        // into the input each time the view is recreated and the observer re-subscribes.
        messageViewModel.getEditingMessage().observe(getViewLifecycleOwner(), message -> {
            if(message == null) return;
            binding.message.setText(message.text);
        });
    }

    private void observeCallUserPermission() {
        messageViewModel.getShowUpdatePermission().observe(getViewLifecycleOwner(), event -> {
            IncomingPermission permission = event.getContentIfNotHandled();
            // DENY and ALLOW each show their own toast; any other value, null included, shows
            // nothing.
            if(permission == IncomingPermission.DENY){
                Toast.makeText(requireActivity(), R.string.rejected_incoming_user_permission, Toast.LENGTH_SHORT).show();
            }else if(permission == IncomingPermission.ALLOW){
                Toast.makeText(requireActivity(), R.string.cancel_reject_incoming_user_permission, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void observeNewArrivedMessage(){
        messageViewModel.getNewArrivedMessage().observe(getViewLifecycleOwner(), newArrivedMessage -> {
            Message message = newArrivedMessage.getContentIfNotHandled();
            if(message == null) return;
            // Ignores messages whose threadKey differs from the open conversation's public key,
            // and those for which the view model produces no display text.
            if(!message.threadKey.equals(messageViewModel.getPublicKey())) return;
            String displayMessage = messageViewModel.createNewArrivedMessageText(message);
            if(TextUtils.isEmpty(displayMessage)) return;

            // When the list cannot scroll further down, the message is marked read at once;
            // otherwise the banner shows its text until observeCheckNewMessage dismisses it.
            if(!binding.recyclerView.canScrollVertically(1)){
                messageViewModel.markAsRead();
                return;
            }

            binding.newMessageArrived.setText(displayMessage);
            binding.newMessageArrived.setVisibility(View.VISIBLE);
        });
    }

    private void observeFinish(){
        messageViewModel.getFinish().observe(getViewLifecycleOwner(), event -> {
            Boolean finish = event.getContentIfNotHandled();
            if(finish == null || !finish) return;
            close();
        });
    }

    private void observeScrollTop(){
        messageViewModel.getScrollTop().observe(getViewLifecycleOwner(), event -> {
            Boolean scroll = event.getContentIfNotHandled();
            if(scroll == null || !scroll) return;
            // Same scroll as smoothScrollOfTop, triggered by the view model.
            binding.recyclerView.smoothScrollToPosition(0);
        });
    }

    private void observePostFromCamera(){
        messageViewModel.getPostFromCamera().observe(getViewLifecycleOwner(), event -> {
            Boolean post = event.getContentIfNotHandled();
            if(post == null || !post) return;

            // Stops with a toast on devices without a camera.
            Context context = getContext();
            if (context == null) {
                return;
            }
            if (!Utils.hasCamera(context)) {
                Toast.makeText(context, R.string.no_camera_message, Toast.LENGTH_SHORT).show();
                return;
            }

            // If the permission is already granted, the camera opens directly. When the system
            // says a rationale should be shown, the guide dialog appears. Otherwise the system
            // prompt opens, and its result comes back through
            // cameraPermissionActivityResultLauncher.
            int grantResult = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);
            boolean granted = grantResult == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                showCamera();
            } else {
                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                if (shouldShowRequestPermissionRationale) {
                    Dialogs.showInductionImagePermissionGrantDialog(getChildFragmentManager());
                }
                else {
                    cameraPermissionActivityResultLauncher.launch(Manifest.permission.CAMERA);
                }
            }
        });
    }

    public void showCamera() {
        Context context = getContext();
        if (context == null) return;
        // The file name is the current epoch milliseconds plus ".jpg", so each capture gets a new
        // file. The Uri goes both to the field, which takePicture's callback uses for cropping,
        // and to the view model, which cropImage's callback copies into.
        long timeStamp = new Date().getTime();
        uri = Image.createUri(context, timeStamp + ".jpg");
        messageViewModel.setImageUri(uri);
        takePicture.launch(uri);
    }

    private void showPreview(Uri fileUri) {
        String tag = SendImagePreviewDialogFragment.class.getName();
        FragmentManager fm = getChildFragmentManager();
        // Only one preview dialog at a time. setFragmentResultListener replaces any earlier
        // listener for "send_image_preview", so the latest fileUri is the one sent when the dialog
        // reports its result.
        if (fm.findFragmentByTag(tag) != null) return;
        fm.setFragmentResultListener("send_image_preview", getViewLifecycleOwner(), (key, bundle) -> {
            messageViewModel.setImageUri(fileUri);
            messageViewModel.sendImage(fileUri);
        });
        SendImagePreviewDialogFragment dialogFragment = SendImagePreviewDialogFragment.newInstance(fileUri);
        dialogFragment.show(fm, tag);
    }

    private void observeShowSendImageHistory(){
        messageViewModel.getShowSendImageHistory().observe(getViewLifecycleOwner(), event -> {
            Boolean show = event.getContentIfNotHandled();
            if(show == null || !show) return;
            showSendImageHistory();
        });
    }

    private void observeCheckNewMessage(){
        messageViewModel.getCheckNewMessage().observe(getViewLifecycleOwner(), event -> {
            Boolean check = event.getContentIfNotHandled();
            if(check == null || !check) return;
            // Nothing to do while the banner is hidden. Otherwise it marks the conversation read
            // and hides the banner.
            if(binding.newMessageArrived.getVisibility() == View.GONE) return;
            messageViewModel.markAsRead();
            binding.newMessageArrived.setVisibility(View.GONE);
        });
    }

    private void observeHideKeyboard(){
        messageViewModel.getHideKeyboard().observe(getViewLifecycleOwner(), event -> {
            Boolean hide = event.getContentIfNotHandled();
            if(hide != null && hide){
                hideKeyboard();
            }
        });
    }

    private void observeDeleteMessage(){
        messageViewModel.getUnsendMessage().observe(getViewLifecycleOwner(), event -> {
            Message message = event.getContentIfNotHandled();
            if(message == null) return;

            // Unsending requires Premium. Premium users see a single confirm dialog whose
            // "delete_message" result deletes by the captured message's id; everyone else sees the
            // Premium guide dialog instead.
            if(Premium.isEnabled()) {
                String tag = DeleteMessageConfirmDialogFragment.class.getName();
                FragmentManager fm = getChildFragmentManager();
                if(fm.findFragmentByTag(tag) != null) return;

                fm.setFragmentResultListener("delete_message", getViewLifecycleOwner(), (requestKey, result) -> {
                    messageViewModel.deleteMessage(message.id);
                });

                DeleteMessageConfirmDialogFragment dialogFragment = new DeleteMessageConfirmDialogFragment();
                dialogFragment.show(fm, tag);
            }else{
                showInductionPremiumDialog();
            }
        });
    }

    private void close() {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack();
    }

    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the send button's window token. HIDE_NOT_ALWAYS leaves a keyboard the user opened
        // explicitly in place.
        imm.hideSoftInputFromWindow(binding.sendButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the position saved in onPause.
        if(scrollPosition != -1) {
            binding.recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
        }
        if(messageViewModel.isShowSoftInput()) {
            binding.message.requestFocus();
            // Focus is requested at once, and showSoftInput is posted to the main thread 100 ms
            // later rather than called immediately after requestFocus.
            new Handler(Looper.getMainLooper()).postDelayed(() ->{
                InputMethodManager imm = (InputMethodManager) App.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.message, 0);
            }, 100);
        }
        Bundle bundle = requireArguments();
        String publicKey = bundle.getString("public_key");
        // Clears this conversation's message notifications whenever the screen resumes.
        messageViewModel.hideNotification(requireContext(), NotificationType.MESSAGE, publicKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the scroll position for onResume. If the keyboard is closed, the input loses
        // focus, and the open or closed state goes to the view model so onResume can reopen it.
        scrollPosition = ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        FragmentActivity activity = getActivity();
        if(activity != null){
            boolean isKeyboardOpen = Utils.isKeyboardOpen(activity);
            if(!isKeyboardOpen){
                binding.message.clearFocus();
            }
            messageViewModel.setShowSoftInput(isKeyboardOpen);
        }
        Editable editable = binding.message.getText();
        if(editable == null) return;
        String message = editable.toString();
        // An empty input stores no draft.
        if(TextUtils.isEmpty(message)) return;
        storeEditingMessage(message);
    }

    private void storeEditingMessage(String message){
        String publicKey = messageViewModel.getPublicKey();
        // A draft is saved only when both the conversation key and the text are non-empty.
        if(TextUtils.isEmpty(publicKey)) return;
        if(TextUtils.isEmpty(message)) return;
        EditingMessage editingMessage = new EditingMessage();
        editingMessage.publicKey = publicKey;
        editingMessage.text = message;
        messageViewModel.saveEditingMessage(editingMessage);
    }

    public void selectCallOption(){
        // At most one option dialog is shown. The listener treats the "call_option" int as an
        // ordinal of CallOption, so 0 selects the first constant; a value outside the enum's range
        // would throw ArrayIndexOutOfBoundsException.
        if(getChildFragmentManager().findFragmentByTag("SelectCallOptionDialogFragment") != null) return;

        getChildFragmentManager().setFragmentResultListener("select_call_option", getViewLifecycleOwner(), (requestKey, result) -> {
            int optionValue = result.getInt("call_option");
            CallOption option = CallOption.values()[optionValue];

            switch(option){
                case VOICE_CALL:
                    // If permissions are already granted, the call starts at once. When a
                    // rationale applies, the guide dialog appears. Otherwise the system prompt
                    // opens, and voiceCallPermission continues from its result.
                    if(VoicePermission.checkPermission(requireContext())){
                        outgoingVoiceCall();
                        return;
                    }

                    boolean isInductionShowed = VoicePermission.shouldShowRequestPermissionRationale(this);
                    if(isInductionShowed) {
                        CallDialogs.showInductionVoiceCallPermissionGrantDialogFragment(getChildFragmentManager(), getViewLifecycleOwner(), () -> null);
                    }else{
                        voiceCallPermission.launch(VoicePermission.getPermissionStrings());
                    }
                    break;
                case VIDEO_CALL:
                    // Same three-way permission flow as the voice case, using the video helpers
                    // and launcher.
                    if(VideoPermission.checkPermission(requireContext())){
                        outgoingVideoCall();
                        return;
                    }

                    isInductionShowed = VideoPermission.shouldShowRequestPermissionRationale(this);
                    if(isInductionShowed) {
                        CallDialogs.showInductionVideoCallPermissionGrantDialogFragment(getChildFragmentManager(), getViewLifecycleOwner(), () -> null);
                    }else{
                        videoCallPermission.launch(VideoPermission.getPermissionStrings());
                    }
                    break;
                // The two reject options only update the incoming-call permission; the resulting
                // toast comes from observeCallUserPermission.
                case REJECT_INCOMING:
                    messageViewModel.updateIncomingUserPermission(IncomingPermission.DENY);
                    break;
                case CANCEL_REJECT_INCOMING:
                    messageViewModel.updateIncomingUserPermission(IncomingPermission.ALLOW);
                    break;
                default:break;
            }
        });

        SelectCallOptionDialogFragment dialogFragment = SelectCallOptionDialogFragment.newInstance();
        // The dialog receives the view model's current incoming permission value, which may still
        // be null if it has not loaded.
        dialogFragment.setIncomingPermission(messageViewModel.getIncomingPermission().getValue());
        dialogFragment.show(getChildFragmentManager(), "SelectCallOptionDialogFragment");
    }

    public void showSelectLocation() {
        // Registered on the parent FragmentManager with the fragment itself, not its view, as
        // lifecycle owner. It stays registered while the selection screen is on top and delivers
        // once this fragment is started again.
        getParentFragmentManager().setFragmentResultListener("location_selected", this, (requestKey, result) -> {
            showConfirmSendLocationDialog(result);
        });

        Bundle args = new Bundle();
        // The selection screen opens at the current geolocation.
        args.putDouble("latitude", Geolocation.getCurrentLatitude());
        args.putDouble("longitude", Geolocation.getCurrentLongitude());

        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_messageFragment_to_selectLocationFragment, args);
    }

    private void showConfirmSendLocationDialog(Bundle args){
        String tag = SendLocationConfirmDialogFragment.class.getName();
        FragmentManager fm = getChildFragmentManager();
        // At most one confirm dialog. On confirmation, the bundle from the location screen is sent
        // unchanged.
        if(fm.findFragmentByTag(tag) != null) return;
        fm.setFragmentResultListener("confirm_send_location", getViewLifecycleOwner(), (requestKey, result) -> {
            sendLocation(args);
        });
        SendLocationConfirmDialogFragment dialogFragment = new SendLocationConfirmDialogFragment();
        dialogFragment.show(fm, tag);
    }

    private void sendLocation(Bundle args){
        // Missing keys read as 0.0, so a bundle without coordinates would send a point at latitude
        // 0, longitude 0.
        double latitude = args.getDouble("latitude");
        double longitude = args.getDouble("longitude");
        LatLng latLng = new LatLng(latitude, longitude);
        messageViewModel.sendLocation(latLng);
    }

    public void showPhrase(){
        // Registered like the location listener, so it still fires after returning from the phrase
        // screen, and then the messages are reloaded.
        getParentFragmentManager().setFragmentResultListener("phrase", this, (requestKey, result) -> {
            messageViewModel.reload();
        });

        Bundle bundle = new Bundle();
        bundle.putString("public_key", messageViewModel.getPublicKey());
        bundle.putBoolean("back", false);
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_messageFragment_to_phraseFragment, bundle);
    }


    private void visitUser(){
        messageViewModel.visitUser();
    }

    private void deleteTalk(){
        FragmentManager fm = getChildFragmentManager();
        String tag = DeleteTalkConfirmDialogFragment.class.getName();
        if(fm.findFragmentByTag(tag) != null) return;
        // On confirmation, the conversation for the current key is deleted and the input is
        // cleared.
        fm.setFragmentResultListener("delete_talk_confirm", getViewLifecycleOwner(), (requestKey, result) -> {
            String publicKey = messageViewModel.getPublicKey();
            messageViewModel.deleteTalk(publicKey);
            binding.message.setText("");
        });
        DeleteTalkConfirmDialogFragment dialogFragment = new DeleteTalkConfirmDialogFragment();
        dialogFragment.show(fm, tag);
    }

    public void showSendImageHistory() {
        String tag = SendImageHistoryDialogFragment.class.getName();
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(tag) != null) return;
        // Picking a history entry stores its Uri and opens the same preview used by the camera and
        // gallery paths. The "open_gallery" result starts the photo picker instead.
        fm.setFragmentResultListener("send_image_history", getViewLifecycleOwner(), (key, result) -> {
            SendImageHistory sendImageHistory = (SendImageHistory)result.getSerializable("send_image_history");
            if(sendImageHistory == null) return;
            messageViewModel.setImageUri(sendImageHistory.uri);
            showPreview(sendImageHistory.uri);
        });
        fm.setFragmentResultListener("open_gallery", getViewLifecycleOwner(), (key, result) -> {
            showGallery();
        });
        SendImageHistoryDialogFragment dialogFragment = new SendImageHistoryDialogFragment();
        dialogFragment.show(fm, tag);
    }

    private void showGallery() {
        long timeStamp = new Date().getTime();
        // A fresh destination is created for the gallery conversion, and nothing launches if it
        // cannot be created. The picker is limited to images.
        uri = Image.createUri(requireContext(), timeStamp + ".jpg");
        if (uri == null) return;
        messageViewModel.setImageUri(uri);
        PickVisualMediaRequest pickVisualMediaRequest = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        galleryActivityResultLauncher.launch(pickVisualMediaRequest);
    }

    public static void loadImage(ImageView imageView, String image, boolean isMask){
        // An empty URL leaves the view untouched; otherwise Picasso loads it asynchronously into
        // the view.
        String url = Image.buildURL("send", image, isMask);
        if(TextUtils.isEmpty(url)) return;
        Picasso.get().load(url).into(imageView);
    }

    public static void refresh(@NonNull SwipyRefreshLayout swipyRefreshLayout, SwipyRefreshLayout.OnRefreshListener onRefreshListener){
        // Only attaches the listener; the refreshing state is cleared by observeLoading.
        swipyRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    private void outgoingVoiceCall(){
        Bundle bundle = requireArguments();
        Bundle args = new Bundle();

        ArrayList<ProfileImage> profileImage;
        // The typed getParcelableArrayList overload exists only on API 33 and above; older
        // versions use the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            profileImage = bundle.getParcelableArrayList("profile_images", ProfileImage.class);
        } else {
            profileImage = bundle.getParcelableArrayList("profile_images");
        }
        args.putString("public_key",  messageViewModel.getPublicKey());
        // A missing "thumbnail" reads as 0. The call screen gets this fragment's name, thumbnail
        // and profile images, plus "initial_mode" set to voice.
        args.putInt("thumbnail", bundle.getInt("thumbnail"));
        args.putString("name", bundle.getString("name"));
        args.putString("initial_mode", CallMode.VOICE.text);
        args.putParcelableArrayList("profile_images", profileImage);

        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_outgoingCallFragment, args);
    }

    /**
     * Builds the same arguments as outgoingVoiceCall but sets the initial mode to video.
     */
    private void outgoingVideoCall(){
        Bundle bundle = requireArguments();
        Bundle args = new Bundle();
        ArrayList<ProfileImage> profileImage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            profileImage = bundle.getParcelableArrayList("profile_images", ProfileImage.class);
        } else {
            profileImage = bundle.getParcelableArrayList("profile_images");
        }
        args.putString("public_key", messageViewModel.getPublicKey());
        args.putInt("thumbnail", bundle.getInt("thumbnail"));
        args.putString("name", bundle.getString("name"));
        args.putString("initial_mode", CallMode.VIDEO.text);
        args.putParcelableArrayList("profile_images", profileImage);

        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_outgoingCallFragment, args);
    }
}
