/*
 * Runs the album screen: a tab pager above a fixed grid of numbered album slots, both fed by an
 * AlbumViewModel scoped to this fragment. LiveData observers show failure dialogs and snackbars,
 * and turn each image list into one entry per slot, which is then written back to user data. Local
 * broadcasts from the album views open the per-image menu, a user page, a snackbar or the expanded
 * app bar. The menu's results lead to camera, gallery, viewer or delete. Camera and gallery first
 * store a target Uri and the chosen image in the ViewModel, and their result callbacks read both
 * back to convert and upload the file.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.databinding.AlbumBinding;
import jp.co.bravoro.alligatorxx.dialog.DeleteImageConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.album.image.AlbumAdapter;
import jp.co.bravoro.alligatorxx.modules.album.image.AlbumImageItemCallback;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumFragment extends Fragment {

    /**
     * Number of columns in the album grid below the tabs.
     */
    private static final int GRID_LAYOUT_SPAN_COUNT = 3;
    private AlbumViewModel albumViewModel;
    /**
     * Held as a field so observeAlbum can later remove this exact observer instance. A fresh
     * method reference would not match the registered one.
     */
    private final Observer<LiveDataEvent<AlbumStatus>> albumStatusObserver = this::showAlbumError;
    /**
     * Registered in onResume and unregistered in onStop, so these actions are only handled while
     * the fragment is at least started.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (action.equals(Const.ACTION_ALBUM_TOAST)) {
                String message = intent.getStringExtra("message");
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                Bar.make(getView(), message, Snackbar.LENGTH_LONG).show();
            }
            else if (action.equals(Const.ACTION_ALBUM_USER_VISIT)) {
                String publicKey = intent.getStringExtra("public_key");
                if (TextUtils.isEmpty(publicKey)) {
                    return;
                }
                Utils.openUserPage(requireActivity(), publicKey);
            }
            else if (action.equals(Const.ACTION_ALBUM_SHOW_AlBUM_MENU)) {
                Serializable albumImageSrc = intent.getSerializableExtra("album");
                if (albumImageSrc == null) {
                    return;
                }
                // The extra must hold an AlbumImage. Any other Serializable fails this cast.
                showAlbumMenu((AlbumImage) albumImageSrc);
            }
            else if (action.equals(Const.ACTION_ALBUM_COLLAPSING_EXPANDED)) {
                binding.appBarLayout.setExpanded(true);
            }
        }
    };
    /**
     * Activity result launchers are created as field initializers because the Activity Result API
     * requires registration before the fragment is created.
     */
    private final ActivityResultLauncher<Uri> takePictureActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            success -> {
                if (!success) {
                    return;
                }
                // The target Uri is read from the ViewModel, where showCamera stored it before
                // launching, rather than from a local that would not survive recreation.
                Uri imageUri = albumViewModel.getImageUri();
                if (imageUri == null) {
                    return;
                }
                // Source and destination are the same Uri, so the captured file is converted to
                // JPEG in place before it is uploaded.
                Image.convertImage(
                        requireContext(),
                        imageUri,
                        imageUri,
                        1920,
                        1920,
                        Bitmap.CompressFormat.JPEG
                );
                albumViewModel.setImageUri(imageUri);
                // The slot number comes from the image set by the menu's camera listener before
                // showCamera ran. That image must still be set when the photo returns.
                albumViewModel.upload(imageUri, albumViewModel.getOperationAlbumImage().getImageNumber());
            }
    );
    /**
     * On grant, the camera launch continues with the Uri that showCamera already stored. On denial
     * nothing happens, and the user must open the menu again.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (!isGranted) {
                    return;
                }
                Uri imageUri = albumViewModel.getImageUri();
                takePictureActivityResultLauncher.launch(imageUri);
            }
    );
    /**
     * The picked image is converted into the app's own Uri, created in showGallery, so the upload
     * sends that converted copy and not the picked file.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            uri -> {
                if (uri == null) {
                    return;
                }

                Uri imageUri = albumViewModel.getImageUri();
                if (imageUri == null) {
                    return;
                }
                Image.convertImage(
                        requireContext(),
                        uri,
                        imageUri,
                        1920,
                        1920,
                        Bitmap.CompressFormat.JPEG
                );
                albumViewModel.setImageUri(imageUri);
                albumViewModel.upload(imageUri, albumViewModel.getOperationAlbumImage().getImageNumber());
            }
    );
    private AlbumBinding binding;
    private AlbumAdapter albumAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        // Created in onCreate, so the adapter outlives view recreation and is attached again to
        // each new RecyclerView in onViewCreated.
        albumAdapter = new AlbumAdapter(new AlbumImageItemCallback());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.album, container, false);
        binding.setViewModel(albumViewModel);
        // Lets the layout's data-binding expressions follow ViewModel LiveData on this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached before loadAlbum starts the request, so the status and images it
        // produces reach this view.
        observeLiveData();
        albumViewModel.loadAlbum();

        // 上部タブ利用
        AlbumPageAdapter albumPageAdapter = new AlbumPageAdapter(getChildFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(albumPageAdapter);
        // viewPagerとtabを連動させる。スワイプでタブの選択画面が変わる。
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(albumPageAdapter.getTabTitle(position))
        ).attach();

        // 下部のアルバム利用
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), GRID_LAYOUT_SPAN_COUNT));
        binding.recyclerView.setAdapter(albumAdapter);
    }

    private void observeLiveData() {
        observeAlbumStatus();
        observeToastMessage();
        observeAlbum();
    }

    private void observeAlbumStatus() {
        // Bound to the view lifecycle owner, so the observer detaches when the view is destroyed
        // and is attached again for a new view.
        albumViewModel.getAlbumStatus().observe(getViewLifecycleOwner(), albumStatusObserver);
    }

    private void showAlbumError(LiveDataEvent<AlbumStatus> albumStatusEvent) {
        if (getActivity() == null) {
            return;
        }
        AlbumStatus albumStatus = albumStatusEvent.getContentIfNotHandled();
        // Anything other than FAILURE, including a null content from an event already consumed,
        // returns without a dialog.
        if (albumStatus != AlbumStatus.FAILURE) {
            return;
        }
        Dialogs.showConnectionFailureDialog(getChildFragmentManager());
    }

    private void observeToastMessage() {
        albumViewModel.getToastMessage().observe(getViewLifecycleOwner(), event -> {
            String message = event.getContentIfNotHandled();
            if (StringUtils.isEmpty(message)) {
                return;
            }
            View rootView = getView();
            if (rootView == null) {
                return;
            }
            // SnackBar表示
            Bar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        });
    }

    private void observeAlbum() {
        albumViewModel.getAlbumImages().observe(getViewLifecycleOwner(), (albums) -> {
            // Once the first image list arrives, the status observer is removed. Later failure
            // statuses then show no connection dialog for the rest of this view's life.
            if (albumViewModel.getAlbumStatus().hasObservers()) {
                albumViewModel.getAlbumStatus().removeObserver(albumStatusObserver);
            }
            if (albums == null) {
                return;
            }
            // 未登録の枠は空の画像で埋めてAdapterに渡す。
            // 更新日時のない画像はuser_dataに保存しない。
            ArrayList<AlbumImage> adapterAlbums = new ArrayList<>();
            // The slot count comes from user data. With the default 0 the loop never runs, and the
            // adapter receives an empty list.
            int albumCount = User.getInt("album_max_count", 0);
            // Slots are numbered from 1. For example, with a max count of 3 and stored images
            // numbered 1 and 3, the list becomes [image 1, empty slot 2, image 3]. Images numbered
            // outside 1..max are dropped, and if two share a number the first in the list wins.
            for (int i = 1; i <= albumCount; i++) {
                AlbumImage albumImage = null;
                for (AlbumImage candidate : albums) {
                    if (candidate.getImageNumber() == i) {
                        albumImage = candidate;
                        break;
                    }
                }
                if (albumImage == null) {
                    albumImage = new AlbumImage();
                    albumImage.setImageNumber(i);
                    // The placeholder keeps only its number and an empty file name. Its mask name
                    // and updatedAt stay at their defaults.
                    albumImage.setFileName("");
                }
                adapterAlbums.add(albumImage);
            }
            // Saving runs in the commit callback, after the adapter has applied the new list.
            albumAdapter.submitList(adapterAlbums, () -> {
                // 画像のデータをローカルデータに保存
                for (AlbumImage albumImage : adapterAlbums) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("image_number", albumImage.getImageNumber());
                        json.put("file_name", albumImage.getFileName());
                        json.put("mask_file_name", albumImage.getMaskFileName());
                        AlbumImage.UpdatedAt updatedAt = albumImage.getUpdatedAt();
                        // Placeholders and images without updatedAt are skipped here. The JSON
                        // already built for them is discarded, and their earlier map entry, if
                        // any, is kept.
                        if (updatedAt == null) {
                            continue;
                        }
                        JSONObject updatedAtJson = new JSONObject();
                        updatedAtJson.put("date", updatedAt.getDate());
                        updatedAtJson.put("timezone_type", updatedAt.getTimezoneType());
                        updatedAtJson.put("timezone", updatedAt.getTimezone());
                        json.put("updated_at", updatedAtJson);
                        albumViewModel.putAlbumUserData(albumImage.getImageNumber(), json);
                        // Each saved slot rewrites the whole map from the ViewModel to user data,
                        // so the last write holds every entry.
                        saveAlbumUserData(albumViewModel.getAlbumUserData());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // ブロードキャストを登録
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.ACTION_ALBUM_TOAST);
        filter.addAction(Const.ACTION_ALBUM_USER_VISIT);
        filter.addAction(Const.ACTION_ALBUM_SHOW_AlBUM_MENU);
        filter.addAction(Const.ACTION_ALBUM_COLLAPSING_EXPANDED);
        // Unregistering first keeps a second onResume without an intervening onStop from
        // registering the same receiver twice.
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();

        // ブロードキャストを解除
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }

    private void showAlbumMenu(AlbumImage albumImage) {
        String dialogName = AlbumMenuDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();
        // A menu already shown under this tag means a repeated tap, so no second dialog or set of
        // listeners is created.
        Fragment dialog = fragmentManager.findFragmentByTag(dialogName);
        if (dialog != null) {
            return;
        }

        // Each listener is keyed by request key, and setting it again replaces the earlier one.
        // The albumImage captured is therefore always the one from the latest menu. The listeners
        // are tied to the view lifecycle.
        fragmentManager.setFragmentResultListener("post_from_camera", getViewLifecycleOwner(), (requestKey, result) -> {
                    // Without a camera, the toast is shown and the operation image is left
                    // unchanged.
                    if (!Utils.hasCamera(requireContext())) {
                        Toast.makeText(requireContext(), R.string.no_camera_message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    albumViewModel.setOperationAlbumImage(albumImage);
                    showCamera();
                }
        );
        fragmentManager.setFragmentResultListener("post_from_gallery", getViewLifecycleOwner(), (requestKey, result) -> {
                    albumViewModel.setOperationAlbumImage(albumImage);
                    showGallery();
                }
        );
        fragmentManager.setFragmentResultListener("view_photos", getViewLifecycleOwner(), (requestKey, result) -> {
                    // The viewer is handed a one-element list holding only the tapped image.
                    ArrayList<AlbumImage> images = new ArrayList<>();
                    images.add(albumImage);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("album_images", images);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_albumFragment_to_albumImageViewerFragment, bundle);
                }
        );
        fragmentManager.setFragmentResultListener("delete_album_image", getViewLifecycleOwner(), (requestKey, result) -> {
                    albumViewModel.setOperationAlbumImage(albumImage);
                    confirmDeleteAlbumImage();
                }
        );

        // ダイアログを表示する。
        AlbumMenuDialogFragment dialogFragment = new AlbumMenuDialogFragment();
        Bundle bundle = new Bundle();
        // The menu dialog receives the tapped image under "album_image".
        bundle.putSerializable("album_image", albumImage);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, dialogName);
    }

    private void confirmDeleteAlbumImage() {
        String dialogName = DeleteImageConfirmDialogFragment.class.getName();

        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment dialog = fragmentManager.findFragmentByTag(dialogName);
        if (dialog != null) {
            return;
        }

        fragmentManager.setFragmentResultListener("delete_image", getViewLifecycleOwner(), (requestKey, result) -> {
                    // A missing "result" reads as false, so only an explicit true deletes.
                    if (result.getBoolean("result")) {
                        // The slot deleted is the operation image set by the "delete_album_image"
                        // listener just before this dialog opened.
                        albumViewModel.delete(albumViewModel.getOperationAlbumImage().getImageNumber());
                    }
                }
        );

        // ダイアログを表示する。
        DeleteImageConfirmDialogFragment dialogFragment = new DeleteImageConfirmDialogFragment();
        dialogFragment.show(fragmentManager, dialogName);
    }

    private void showCamera() {
        Context context = requireContext();
        // The file name is the current time in milliseconds plus ".jpg". The Uri is stored before
        // any permission prompt, so the permission callback can reuse it.
        Uri imageUri = Image.createUri(context, new Date().getTime() + ".jpg");
        albumViewModel.setImageUri(imageUri);
        int conditionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // Without camera permission, the request is launched and cameraPermissionLauncher
        // continues to the camera on grant.
        if (conditionCheck != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            return;
        }
        takePictureActivityResultLauncher.launch(imageUri);
    }

    private void showGallery() {
        Context context = requireContext();
        // The output Uri is created and stored before picking, because the gallery callback
        // converts into it.
        Uri imageUri = Image.createUri(context, new Date().getTime() + ".jpg");
        albumViewModel.setImageUri(imageUri);
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        galleryActivityResultLauncher.launch(request);
    }

    /**
     * The map's keys are not written. Only its values go into the "images" array, in the map's
     * iteration order, and they are passed to User.apply as {"album": {"images": [...]}}.
     */
    public void saveAlbumUserData(HashMap<Integer, JSONObject> datasPaging) {
        JSONArray _datasPaging = new JSONArray();
        for (int page : datasPaging.keySet()) {
            _datasPaging.put(datasPaging.get(page));
        }
        try {
            JSONObject userData = new JSONObject();
            userData.put("images", _datasPaging);
            JSONObject json = new JSONObject();
            json.put("album", userData);
            User.apply(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the thumbnail URL from the image's file name. Picasso is told not to read or store
     * its memory cache and not to use the network cache, so a replaced image under the same name
     * loads fresh.
     */
    public static void loadImage(ImageView view, AlbumImage image) {
        if (image == null) {
            return;
        }
        // フルパスでファイル名を生成
        String url = Image.buildURL("album/thumbnail", image.getFileName());
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.get()
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the pager adapter when the view is destroyed keeps the old ViewPager from
        // holding on to the adapter and its child fragments.
        binding.viewPager.setAdapter(null);
    }

}
