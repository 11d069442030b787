/*
 * Lets the user manage three profile image slots: pick or shoot a photo, crop it square, preview
 * it, upload it, delete an image, or choose which slot is the thumbnail. onActivityCreated builds
 * one ImageSetting per slot and binds it to its ImageView. A tap records the slot in
 * currentSettingIndex, and that index then drives every later step. A new image moves from camera
 * or gallery into the original URI, through the cropper into the square URI, then to the preview
 * and an upload confirmation. Each server call stores the returned image list in User and sets an
 * activity result holding the list, so the caller can redraw.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.ImageSetting;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.ChangeThumbnailConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ChoiceImageControlDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.DeleteImageConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionCameraAndStoragePermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.UploadImageConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.fragment.OnChoiceListener;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ImageSettingFragment
        extends BaseFragment
        implements View.OnClickListener, OnChoiceListener, DialogInterface.OnClickListener, ChangeThumbnailConfirmDialogFragment.Listener, DeleteImageConfirmDialogFragment.Listener {
    /**
     * Action codes kept in openDialog's choice array and switched on in onChoice; the values must
     * stay distinct.
     */
    private final int CHOICE_CAMERA = 0;
    private final int CHOICE_GALLERY = 1;
    private final int CHOICE_THUMBNAIL = 2;
    private final int CHOICE_DELETE = 3;
    /**
     * Temporary file for the full picture; it is created by showCamera or showGallery, sent as
     * "original" by upload, and deleted after a successful upload or when the upload is declined.
     */
    private Uri original;
    /**
     * Temporary square image; it is first created next to original, then replaced by the URI the
     * cropper returns, and deleted together with original.
     */
    private Uri square;
    /**
     * Holds exactly three entries in slot order, so the entry at index i has image number i + 1;
     * delete relies on this when it maps a thumbnail number back to an index.
     */
    private ArrayList<ImageSetting> settings;
    /**
     * Slot last tapped in onClick; upload, changeThumbnail, delete and the confirmations all act
     * on this slot, so a tap must come before any of them.
     */
    private int currentSettingIndex;
    private Button imageTermsButton;

    public ImageSettingFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_setting, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar comes from BaseFragment; the back arrow closes the whole hosting activity,
        // not just this fragment.
        getToolbar().setSubtitle(R.string.title_image_setting);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        });
        imageTermsButton = (Button) view.findViewById(R.id.image_terms_button);
        imageTermsButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The slots are built here rather than in onViewCreated, but loadImage still needs
        // getView(), which is already set by this point.
        super.onActivityCreated(savedInstanceState);
        String key = User.getString("public_key");
        settings = new ArrayList<>();
        // Creates three fixed slots; imageNumber is 1-based, so i = 0 gives slot "image_view_1"
        // with image number 1.
        for (int i = 0; i < 3; i++) {
            ImageSetting setting = new ImageSetting();
            int imageNumber = i + 1;
            setting.setId("image_view_" + imageNumber);
            setting.setType(ImageSetting.Type.PROFILE_IMAGE);
            setting.setWidth(160);
            setting.setHeight(160);
            setting.setGroup("public_image");
            setting.setImageNumber(imageNumber);
            // Each slot parses the same stored array into its own list; getURL presumably picks
            // this slot's entry from it.
            setting.setProfileImages(ProfileImage.parse(User.getArray("profile_images")));
            setting.canBeThumbnail(true);
            setting.setPublicKey(key);
            // Slots start out as not existing; only a successful Picasso load in loadImage marks
            // them as existing, so until the download finishes the menu offers no thumbnail or
            // delete choice.
            setting.setExist(false);
            // Marks the slot whose number matches the stored "profile_image" value as the current
            // thumbnail; if no number matches, no slot is marked.
            if (User.getInt("profile_image") == imageNumber) setting.setThumbnail(true);
            loadImage(setting, i);
            settings.add(setting);
        }
    }

    /**
     * 画像の読み込みを行う
     */
    private void loadImage(final ImageSetting setting, int settingIndex) {
        // Wires one slot's ImageView and starts its download; the activity and view must both
        // exist, otherwise nothing is bound and taps on that slot do nothing.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = getView();
        if (view == null) {
            return;
        }

        // Finds the view by the resource name kept in the setting, e.g. "image_view_2", so the
        // layout ids must use exactly these names.
        setting.imageView
                = (ImageView) view.findViewById(getResources().getIdentifier(setting.getId(), "id", activity.getPackageName()));
        setting.imageView.setOnClickListener(this);
        // The tags carry the image number, list index and setting, so onClick can recover the slot
        // from the tapped view alone.
        setting.imageView.setTag(R.id.image_number, setting.getImageNumber());
        setting.imageView.setTag(R.id.index, settingIndex);
        setting.imageView.setTag(R.id.setting, setting);
        String url = setting.getURL();
        // An empty slot has no URL; it stays clickable because the listener and tags are already
        // set, so the user can still add an image.
        if (url == null) {
            return;
        }

        // The load is asynchronous; the existence flag only changes when one of these callbacks
        // runs, and a failed download marks the slot as empty.
        Picasso.get()
                .load(url)
                .into(
                        setting.imageView,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                setting.setExist(true);
                            }

                            @Override
                            public void onError(Exception ex) {
                                setting.setExist(false);
                            }
                        }
                );
    }

    @Override
    public void onClick(View v) {
        // Every ImageView this fragment listens to is a slot bound by loadImage, so its tags are
        // always present here.
        if (v instanceof ImageView) {
            currentSettingIndex = (int) v.getTag(R.id.index);
            ImageSetting setting = (ImageSetting) v.getTag(R.id.setting);
            openDialog(setting);
        } else if (v == imageTermsButton) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, VariableActivity.class);
            intent.putExtra("fragment", TermsOfPostsFragment.class.getName());
            startActivity(intent);
        }
    }

    /**
     * 選択肢ダイアログを表示する
     *
     * @param setting イメージ設定
     */
    private void openDialog(ImageSetting setting) {
        // Builds the menu text and the action codes as two parallel lists, so entry k of "menu"
        // matches code k of "choice". Example: no camera, and a slot that holds an image and is
        // not the thumbnail, gives gallery, thumbnail and delete with codes [1, 2, 3].
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<String> dataList = new ArrayList<>();
        List<Integer> choiceList = new ArrayList<>();
        if (Utils.hasCamera(activity)) {
            dataList.add(getString(R.string.post_from_camera));
            choiceList.add(CHOICE_CAMERA);
        }
        dataList.add(getString(R.string.post_from_gallery));
        choiceList.add(CHOICE_GALLERY);
        // Setting as thumbnail is offered only for an image that exists, is not already the
        // thumbnail and is allowed to be one.
        if (setting.isExistImage() && !setting.isThumbnail() && setting.isCanBeThumbnail()) {
            dataList.add(getString(R.string.change_thumbnail));
            choiceList.add(CHOICE_THUMBNAIL);
        }
        if (setting.isExistImage()) {
            dataList.add(getString(R.string.delete_profile_image));
            choiceList.add(CHOICE_DELETE);
        }
        String[] data = new String[dataList.size()];
        dataList.toArray(data);
        int[] choice = new int[choiceList.size()];
        for (int i = 0; i < choiceList.size(); i++) {
            choice[i] = choiceList.get(i);
        }
        String tag = ChoiceImageControlDialogFragment.class.getName();
        // Skips the call if the menu is already showing, so a quick double tap cannot open two
        // menus.
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        DialogFragment df = new ChoiceImageControlDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray("menu", data);
        args.putIntArray("choice", choice);
        df.setArguments(args);
        df.show(getChildFragmentManager(), tag);
    }

    @Override
    public void onChoice(int method) {
        switch (method) {
            case CHOICE_CAMERA:
                // From API 33 the storage permission is split, so READ_MEDIA_IMAGES is requested
                // there and WRITE_EXTERNAL_STORAGE below it. The generated dispatcher checks the
                // permissions, then calls the matching @NeedsPermission method or one of the
                // rationale, denied or never-ask handlers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ImageSettingFragmentPermissionsDispatcher.showCameraForAPILevel33WithPermissionCheck(ImageSettingFragment.this);
                } else {
                    ImageSettingFragmentPermissionsDispatcher.showCameraForAPILevelLessThan33WithPermissionCheck(ImageSettingFragment.this);
                }
                break;
            case CHOICE_GALLERY:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ImageSettingFragmentPermissionsDispatcher.showGalleryForAPILevel33WithPermissionCheck(ImageSettingFragment.this);
                } else {
                    ImageSettingFragmentPermissionsDispatcher.showGalleryForAPILevelLessThan33WithPermissionCheck(ImageSettingFragment.this);
                }
                break;
            // The thumbnail and delete choices need no permission and go straight to their
            // confirmation dialogs.
            case CHOICE_THUMBNAIL:
                confirmSetThumbnail();
                break;
            case CHOICE_DELETE:
                confirmDeleteImage();
                break;
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraForAPILevelLessThan33() {
        showCamera();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES})
    public void showCameraForAPILevel33() {
        // A direct call that skips the dispatcher, so it just runs showCamera once the API 33
        // permissions are granted.
        showCameraForAPILevelLessThan33();
    }

    /**
     * The camera writes the full image into original through EXTRA_OUTPUT, so the camera result in
     * onActivityResult reads original and ignores the returned intent. square is created here as
     * well, although the cropper later replaces it.
     */
    public void showCamera() {
        original = Image.createUri(getContext(), "original.jpg");
        square = Image.createUri(getContext(), "square.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, original);
        startActivityForResult(intent, Const.REQUEST_CODE_CAMERA);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showGalleryForAPILevelLessThan33() {
        showGallery();
    }

    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void showGalleryForAPILevel33() {
        showGallery();
    }

    public void showGallery() {
        original = Image.createUri(getContext(), "original.jpg");
        square = Image.createUri(getContext(), "square.jpg");
        // The picked image comes back as the result intent's data URI, and onActivityResult copies
        // it into original.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, null);
        Context context = getContext();
        if (context == null) {
            return;
        }
        // If no app can handle ACTION_PICK, the method returns quietly without any message. The
        // two temporary URIs have already been created by then.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        startActivityForResult(chooser, Const.REQUEST_CODE_GALLERY);
    }

    private void showCrop() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Locks the crop to 1:1, with a result between 160 and 960 pixels on each side. The
        // cropper is started from the host activity, not from this fragment.
        CropImage.activity(original)
                .setAspectRatio(1, 1)
                .setMinCropResultSize(160, 160)
                .setMaxCropResultSize(960, 960)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityMenuIconColor(Color.GRAY)
                .start(activity);
    }

    private void showPreview() {
        // Passes both the full and the cropped URI to the preview screen; an OK result from it
        // leads to the upload confirmation in onActivityResult.
        Intent intent = new Intent(getContext(), VariableActivity.class);
        intent.putExtra("fragment", PreviewImageFragment.class.getName());
        intent.putExtra("original", original);
        intent.putExtra("square", square);
        startActivityForResult(intent, Const.REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery both end with a resized copy (960 pixels at most) in original,
        // followed by the cropper. Returning early on a null original avoids working on a file
        // that was never created.
        if (requestCode == Const.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (original == null) {
                return;
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Converts original in place twice, first as PNG and then as JPEG, with the same 960
            // by 960 limit.
            Image.convertImage(context, original, original, 960, 960, Bitmap.CompressFormat.PNG);
            Image.convertImage(context, original, original, 960, 960, Bitmap.CompressFormat.JPEG);
            showCrop();
        } else if (requestCode == Const.REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
            if (original == null) {
                return;
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            // The gallery branch reads from the picked URI into original, so the file the user
            // chose is never changed.
            Image.convertImage(context, data.getData(), original, 960, 960, Bitmap.CompressFormat.PNG);
            Image.convertImage(context, original, original, 960, 960, Bitmap.CompressFormat.JPEG);
            showCrop();
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop matches neither result branch below, so the flow just stops and the
            // temporary files remain.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // square now points to the cropper's output. The crop's rotation is also applied
                // to original, so the full image matches the orientation the user chose.
                square = result.getUri();
                int rotate = result.getRotation();
                Image.rotate(getActivity(), original, rotate, Bitmap.CompressFormat.PNG);
                showPreview();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception ex = result.getError();
                ex.printStackTrace();
            }
        } else if (requestCode == Const.REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {
            String tag = UploadImageConfirmDialogFragment.class.getName();
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            // A confirmation that is already showing is not opened a second time.
            if (fm.findFragmentByTag(tag) != null) {
                return;
            }
            DialogFragment dialog = new UploadImageConfirmDialogFragment();
            // The target fragment lets the confirmation dialog reach this fragment when a button
            // is pressed.
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), tag);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button uploads the current original/square pair. The negative button only
        // deletes both temporary files, and the slot stays as it was.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            upload();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (original != null) {
                Image.deleteFile(activity.getContentResolver(), original);
            }
            if (square != null) {
                Image.deleteFile(activity.getContentResolver(), square);
            }
        }
    }

    /**
     * 画像アップロード
     */
    public void upload() {
        // Sends both files for the slot in currentSettingIndex, so original, square and
        // currentSettingIndex must all still be set from the same flow.
        Parameters data = new Parameters();
        data.add("auth_key", User.getString("auth_key"));
        data.add("public_key", User.getString("public_key"));
        data.add("image_number", settings.get(currentSettingIndex).getImageNumber());
        data.add("original", original);
        data.add("square", square);
        View view = getView();
        if (view != null) {
            Bar.make(view, R.string.loading, -1).show();
        }
        getLoader().load(
                Config.APPLICATION_URL + "image/upload",
                data,
                new JSONLoaderListener(getActivity()) {
                    @Override
                    public boolean onLoad(ResponseData response) {
                        // A file-size-limit result is handled here by returning true instead of
                        // passing the response to JSONLoaderListener's default handling.
                        if (response.getResult() == Result.UPLOAD_FILE_SIZE_LIMIT) {
                            return true;
                        } else {
                            return super.onLoad(response);
                        }
                    }

                    @Override
                    public void onResponse(ResponseData response) {
                        Activity activity = ImageSettingFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Stores the server's updated image list first, then parses it again for
                        // the slot, so getURL in loadImage sees the new image.
                        JSONObject data = response.getData().optJSONObject("data");
                        User.setArray("profile_images", data.optJSONArray("profile_images"));
                        ImageSetting setting = settings.get(currentSettingIndex);
                        ArrayList<ProfileImage> profileImages = ProfileImage.parse(User.getArray("profile_images"));
                        setting.setProfileImages(profileImages);
                        loadImage(setting, currentSettingIndex);
                        // The temporary files are deleted only after a successful response; after
                        // a failure they remain.
                        if (original != null) {
                            Image.deleteFile(activity.getContentResolver(), original);
                        }
                        if (square != null) {
                            Image.deleteFile(activity.getContentResolver(), square);
                        }
                        View view = ImageSettingFragment.this.getView();
                        if (view != null) {
                            Bar.make(view, R.string.image_upload_success_message, -1).show();
                        }
                        // The result tells the caller to redraw its layout with the current image
                        // list. A failure sets the same result from the stored list, so the caller
                        // always gets the latest known state.
                        Intent intent = new Intent();
                        intent.putExtra("layout", true);
                        intent.putExtra("profile_images", profileImages);
                        activity.setResult(RESULT_OK, intent);
                    }

                    @Override
                    public boolean onFailure(ResponseData response) {
                        Activity activity = ImageSettingFragment.this.getActivity();
                        if (activity == null) {
                            return super.onFailure(response);
                        }
                        ArrayList<ProfileImage> profileImages = ProfileImage.parse(User.getArray("profile_images"));
                        Intent intent = new Intent();
                        intent.putExtra("layout", true);
                        intent.putExtra("profile_images", profileImages);
                        activity.setResult(RESULT_OK, intent);
                        return super.onFailure(response);
                    }
                }
        );
    }

    /**
     * サムネイルに設定する確認を行う
     */
    private void confirmSetThumbnail() {
        // Shows a confirmation dialog; confirming it comes back through onChangeThumbnail, which
        // makes the request.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogUtils.show(activity, ChangeThumbnailConfirmDialogFragment.class, this);
    }

    private void changeThumbnail() {
        // The server expects the new thumbnail as a JSON string under "setting", e.g.
        // {"profile_image":2} for the second slot.
        Parameters data = new Parameters();
        JSONObject setting = new JSONObject();
        try {
            setting.put("profile_image", settings.get(currentSettingIndex).getImageNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.add("auth_key", User.getString("auth_key"));
        data.add("setting", setting.toString());
        getLoader().load(
                Config.APPLICATION_URL + "setting/update",
                data,
                new JSONLoaderListener(getActivity()) {
                    @Override
                    public void onResponse(ResponseData response) {
                        Activity activity = ImageSettingFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        View view = ImageSettingFragment.this.getView();
                        if (view != null) {
                            Bar.make(view, R.string.set_thumbnail_success_message, -1).show();
                        }
                        // Clears every flag, then sets only the chosen slot, so exactly one slot
                        // is the thumbnail after a success.
                        for (ImageSetting l : settings) l.setThumbnail(false);
                        settings.get(currentSettingIndex).setThumbnail(true);
                        // The image list itself does not change here; the stored list is returned
                        // only so the caller can redraw.
                        ArrayList<ProfileImage> profileImages = ProfileImage.parse(User.getArray("profile_images"));
                        Intent intent = new Intent();
                        intent.putExtra("layout", true);
                        intent.putExtra("profile_images", profileImages);
                        activity.setResult(RESULT_OK, intent);
                    }

                    @Override
                    public boolean onFailure(ResponseData response) {
                        Activity activity = ImageSettingFragment.this.getActivity();
                        if (activity == null) {
                            return super.onFailure(response);
                        }
                        ArrayList<ProfileImage> profileImages = ProfileImage.parse(User.getArray("profile_images"));
                        Intent intent = new Intent();
                        intent.putExtra("layout", true);
                        intent.putExtra("profile_images", profileImages);
                        activity.setResult(RESULT_OK, intent);
                        return super.onFailure(response);
                    }
                }
        );
    }

    /**
     * Checks two local conditions before asking for confirmation, and reports each failed check in
     * a snackbar. Confirming the dialog comes back through onDeleteProfileImage.
     */
    private void confirmDeleteImage() {
        if (!settings.get(currentSettingIndex).isExistImage()) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.image_not_exist_message, -1).show();
            return;
        }
        if (!isDeletable(settings.get(currentSettingIndex))) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.image_can_not_be_delete_message, -1).show();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogUtils.show(activity, DeleteImageConfirmDialogFragment.class, this);
    }

    /**
     * Counts the slots in the same group that hold an image and allow deletion, and needs more
     * than one, so the last such image can never be removed. Example: images in slots 1 and 3 give
     * a count of 2, so deletion is allowed; with only slot 1 the count is 1 and it is refused. A
     * slot without a group is always deletable.
     */
    private boolean isDeletable(ImageSetting setting) {
        String group = setting.getGroup();
        if (group == null) return true;
        int count = 0;
        for (ImageSetting s : settings) {
            if (group.equals(s.getGroup()) && s.isExistImage() && s.isDeletable()) count++;
        }
        return count > 1;
    }

    /**
     * number is the thumbnail the server should use afterwards, from getNewThumbnail. The slot
     * being deleted is always currentSettingIndex.
     */
    public void delete(int number) {
        Parameters data = new Parameters();
        data.add("auth_key", User.getString("auth_key"));
        data.add("public_key", User.getString("public_key"));
        data.add("delete_image_number", settings.get(currentSettingIndex).getImageNumber());
        data.add("image_number", number);
        getLoader().load(
                Config.APPLICATION_URL + "image/delete",
                data,
                new JSONLoaderListener(getActivity()) {
                    @Override
                    public void onResponse(ResponseData response) {
                        Activity activity = ImageSettingFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        View view = ImageSettingFragment.this.getView();
                        if (view == null) {
                            return;
                        }
                        JSONObject data = response.getData().optJSONObject("data");
                        User.setArray("profile_images", data.optJSONArray("profile_images"));
                        // Looks up the slot's view again by its resource name and clears it to
                        // transparent. The slot is then marked as empty, so it is no longer
                        // offered for thumbnail or delete.
                        ImageView imageView
                                = (ImageView) view.findViewById(ImageSettingFragment.this.getResources().getIdentifier(settings.get(currentSettingIndex).getId(), "id", activity.getPackageName()));
                        imageView.setImageResource(android.R.color.transparent);
                        settings.get(currentSettingIndex).setExist(false);
                        Toast.makeText(activity, R.string.delete_image_success_message, Toast.LENGTH_SHORT).show();
                        ArrayList<ProfileImage> profileImages = ProfileImage.parse(User.getArray("profile_images"));
                        Intent intent = new Intent();
                        intent.putExtra("layout", true);
                        intent.putExtra("profile_images", profileImages);
                        activity.setResult(RESULT_OK, intent);
                        // The server reports the thumbnail after the deletion. 0, or no field,
                        // means it did not change and the local flags stay as they are. Otherwise
                        // it is mapped to an index, e.g. 2 maps to settings[1], which relies on
                        // image number = index + 1.
                        int newThumbnail = data.optInt("thumbnail", 0);
                        if (newThumbnail == 0) return;
                        for (ImageSetting l : settings) l.setThumbnail(false);
                        settings.get(newThumbnail - 1).setThumbnail(true);
                    }

                    @Override
                    public boolean onFailure(ResponseData response) {
                        Activity activity = ImageSettingFragment.this.getActivity();
                        if (activity == null) {
                            return super.onFailure(response);
                        }
                        ArrayList<ProfileImage> profileImages = ProfileImage.parse(User.getArray("profile_images"));
                        Intent intent = new Intent();
                        intent.putExtra("layout", true);
                        intent.putExtra("profile_images", profileImages);
                        activity.setResult(RESULT_OK, intent);
                        return super.onFailure(response);
                    }
                }
        );
    }

    /**
     * Picks the first slot, in slot order, that holds an image, is not the one being deleted and
     * can be a thumbnail. Example: deleting 1 while 1 and 3 hold images gives 3. If no slot
     * qualifies it falls back to 1.
     */
    private int getNewThumbnail(int deleteNumber) {
        for (ImageSetting setting : settings) {
            if (setting.isExistImage() && setting.getImageNumber() != deleteNumber && setting.isCanBeThumbnail()) {
                return setting.getImageNumber();
            }
        }
        return 1;
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationalForCameraAndStorageForAPILevelLessThan33(final PermissionRequest request) {
        showRationalForCameraAndStorage(request);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES})
    public void showRationalForCameraAndStorageForAPILevel33(final PermissionRequest request) {
        showRationalForCameraAndStorage(request);
    }

    /**
     * The positive button lets the dispatcher go on to the system permission prompt; the negative
     * button cancels the request, and the dispatcher then reports it as denied.
     */
    private void showRationalForCameraAndStorage(final PermissionRequest request) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.photo_post_permit_required_title)
                .setMessage(R.string.photo_post_permit_required_message)
                .setPositiveButton(R.string.give_permission, (p1, p2) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (p1, p2) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void deniedPermissionForCameraAndStorageForAPILevelLessThan33() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The snackbar is shown only while the system would still offer a rationale. The
        // permanently denied case goes to the never-ask handlers instead.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, 0).show();
        }
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES})
    public void deniedPermissionForCameraAndStorageForAPILevel33() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, 0).show();
        }
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showNeverAskForCameraAndStorageForAPILevelLessThan33() {
        // The user chose never to be asked again, so the app cannot show the system prompt; this
        // dialog is shown in its place.
        showInductionPermissionGrantDialogFragment();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES})
    public void showNeverAskForCameraAndStorageForAPILevel33() {
        showInductionPermissionGrantDialogFragment();
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationalForGalleryForAPILevelLessThan33(final PermissionRequest request) {
        showRationalForGallery(request);
    }

    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void showRationalForGalleryForAPILevel33(final PermissionRequest request) {
        showRationalForGallery(request);
    }

    private void showRationalForGallery(final PermissionRequest request) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.photo_post_permit_required_title)
                .setMessage(R.string.photo_post_permit_required_message)
                .setPositiveButton(R.string.give_permission, (p1, p2) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (p1, p2) -> request.cancel())
                .show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void deniedPermissionForGalleryForAPILevelLessThan33() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, 0).show();
        }
    }


    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    public void deniedPermissionForGalleryForAPILevel33() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, 0).show();
        }
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showNeverAskForGalleryForAPILevelLessThan33() {
        showInductionPermissionGrantDialogFragment();
    }

    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void showNeverAskForGalleryForAPILevel33() {
        showInductionPermissionGrantDialogFragment();
    }

    private void showInductionPermissionGrantDialogFragment() {
        String tag = InductionCameraAndStoragePermissionGrantDialogFragment.class.getName();
        // Returns early if the dialog is already shown, so a repeated denial does not stack
        // dialogs.
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        InductionCameraAndStoragePermissionGrantDialogFragment dialog = new InductionCameraAndStoragePermissionGrantDialogFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(dialog, tag);
        // Commits even after the state has been saved, because permission results can arrive while
        // the fragment is stopping; otherwise commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the generated dispatcher; without this call, none of the
        // @NeedsPermission, denied or never-ask methods would ever run.
        ImageSettingFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    /**
     * 変更ダイアログからのイベントを受け取る
     */
    @Override
    public void onChangeThumbnail() {
        changeThumbnail();
    }

    /**
     * 削除ダイアログからのイベントを受け取る
     */
    @Override
    public void onDeleteProfileImage() {
        // Works out the replacement thumbnail before the request is sent, while the slot being
        // deleted still counts as holding an image in the local state.
        int newThumbnailNumber = getNewThumbnail(settings.get(currentSettingIndex).getImageNumber());
        delete(newThumbnailNumber);
    }

}
