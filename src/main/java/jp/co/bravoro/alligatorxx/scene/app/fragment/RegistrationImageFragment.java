/*
 * Runs the registration step where the user sets one profile image and may only continue after
 * uploading it. Tapping the image opens a camera/gallery choice dialog. The choice goes through
 * RegistrationImageFragmentPermissionsDispatcher, chosen by API level, before the camera or
 * gallery is launched. Results then chain through onActivityResult: capture or pick, convert,
 * square crop, preview, then an upload confirm dialog whose buttons reach onClick(DialogInterface,
 * int). The fields original, square, setting and imageUploadOk carry state across these callbacks.
 * imageUploadOk is not saved, so a recreated fragment requires a new upload before Next works.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.ImageSetting;
import jp.co.bravoro.alligatorxx.common.Router;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.ChoiceImageControlDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionCameraAndStoragePermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.UploadImageConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.fragment.OnChoiceListener;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher builds RegistrationImageFragmentPermissionsDispatcher from this
 * annotation. Its WithPermissionCheck methods run the matching NeedsPermission, OnShowRationale,
 * OnPermissionDenied and OnNeverAskAgain methods below. They work only if
 * onRequestPermissionsResult forwards to it.
 */
@RuntimePermissions
public class RegistrationImageFragment extends BaseFragment implements View.OnClickListener, OnChoiceListener, DialogInterface.OnClickListener {

    /**
     * These are constant variables, so they can serve as case labels in onChoice; they travel to
     * the choice dialog in the "choice" int array, not as list positions.
     */
    private final int CHOICE_CAMERA = 0;
    private final int CHOICE_GALLERY = 1;

    /**
     * Working full-size image: the camera writes into it, or the gallery pick is copied into it.
     * It stays null until the first capture or pick, and while it is null onActivityResult ignores
     * every result.
     */
    private Uri original;
    /**
     * Starts as a URI created beside original and is replaced by the crop result URI; both URIs
     * are uploaded and then deleted after upload or cancel.
     */
    private Uri square;

    /**
     * Describes the single image slot; it is built in onViewCreated, bound to its view in
     * loadImage, and supplies image_number to upload.
     */
    private ImageSetting setting;

    private Button nextButton;
    /**
     * False until upload's response handler runs; the Next button stays blocked until then.
     */
    private boolean imageUploadOk;
    private AppCompatButton imageTermsButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.registration_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.title_image_setting);

        // ProfileImage view setting

        setting = new ImageSetting();
        // loadImage turns this name into a view id with getIdentifier, so it must match an id name
        // in registration_image, e.g. R.id.image_view_1.
        setting.setId("image_view_1");
        setting.setType(ImageSetting.Type.PROFILE_IMAGE);
        setting.setWidth(160);
        setting.setHeight(160);
        setting.setGroup("public_image");
        // Number 1 is both the view tag under R.id.image_number and the image_number parameter
        // sent by upload.
        setting.setImageNumber(1);
        setting.setThumbnail(true);
        setting.setPublicKey(User.getString("public_key"));

        // Must be set before loadImage, which reads setting.getURL(); upload's response handler
        // repeats this same pair with the refreshed array.
        setting.setProfileImages(ProfileImage.parse(User.getArray("profile_images")));

        // Safe to call here because getView() already returns the inflated view during
        // onViewCreated.
        loadImage(setting);


        nextButton = view.findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);


        imageTermsButton = view.findViewById(R.id.image_terms_button);
        imageTermsButton.setOnClickListener(this);

        // A missing activity only skips the tint below; both click listeners are already attached.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        ColorStateList colorStateList = ContextCompat.getColorStateList(activity, R.color.white);
        ViewCompat.setBackgroundTintList(imageTermsButton, colorStateList);
        imageTermsButton.setTextColor(ContextCompat.getColor(activity, R.color.black));
    }

    /**
     * Binds the slot's ImageView by name, routes its clicks to this fragment and tags it with the
     * slot number and setting. It then loads setting.getURL() with Picasso. A null URL marks the
     * slot as not existing and leaves the view unchanged. upload calls it again to show the new
     * image.
     */
    private void loadImage(final ImageSetting setting) {

        View view = getView();
        if (view == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        setting.imageView = (ImageView) view.findViewById(getResources().getIdentifier(setting.getId(), "id", activity.getPackageName()));
        setting.imageView.setOnClickListener(this);
        // onClick here does not read these tags; they let code holding only the view recover its
        // slot.
        setting.imageView.setTag(R.id.image_number, setting.getImageNumber());
        setting.imageView.setTag(R.id.setting, setting);

        String url = setting.getURL();
        if (url == null) {
            setting.setExist(false);
            return;
        }

        Picasso picasso = Picasso.get();
        RequestCreator requestCreator = picasso.load(url);
        // setExist changes asynchronously when Picasso finishes, so until then the setting keeps
        // its earlier exist value.
        requestCreator.into(setting.imageView, new Callback() {
            @Override
            public void onSuccess() {
                setting.setExist(true);
            }

            @Override
            public void onError(Exception e) {
                setting.setExist(false);
            }
        });
    }


    /**
     * Three views use this listener: the slot ImageView opens the picker, Next advances only after
     * a successful upload, and the terms button opens the posting terms screen.
     */
    @Override
    public void onClick(View view) {

        Activity activity = getActivity();

        // Button extends TextView, not ImageView, so this test matches only the image slot and
        // never the two buttons.
        if (view instanceof ImageView) {
            openDialog();

        } else if (view == nextButton) {

            // Without an upload the user sees a short snackbar and stays on this step.
            if (!imageUploadOk) {
                View rootView = getView();
                if (rootView == null) {
                    return;
                }

                Bar.make(rootView, R.string.please_image_upload_message, Snackbar.LENGTH_SHORT).show();
                return;
            }

            // Saves registration step 4, hands navigation to Router, then finishes this activity.
            User.setInt("regist_step", 4);
            Router.go(this);

            // The activity was captured at the top; this null check comes after Router.go, so
            // routing happens even without an activity to finish.
            if (activity == null) {
                return;
            }
            activity.finish();
        } else if (view == imageTermsButton) {
            if (activity == null) {
                return;
            }

            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", TermsOfPostsFragment.class.getName());
            startActivity(intent);
        }
    }

    /**
     * Builds parallel label and code lists. Camera comes first only when the device has one.
     * Example: with no camera, menu is [gallery] and choice is [1], so position 0 still maps to
     * CHOICE_GALLERY. That is why codes are sent instead of positions.
     */
    private void openDialog() {

        List<String> items = new ArrayList<>();
        List<Integer> values = new ArrayList<>();

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 카메라가 있을 경우에만 카메라 항목을 표시
        if (Utils.hasCamera(activity)) {
            items.add(getString(R.string.post_from_camera));
            values.add(CHOICE_CAMERA);
        }

        items.add(getString(R.string.post_from_gallery));
        values.add(CHOICE_GALLERY);

        String[] menu = new String[items.size()];
        items.toArray(menu);

        int[] choice = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            choice[i] = values.get(i);
        }

        String name = ChoiceImageControlDialogFragment.class.getName();

        Fragment fragment = getChildFragmentManager().findFragmentByTag(name);

        // 비정상시에 고이는 것을 방지하기 위해 같은 이름의 프레그먼트가 이미 있을경우는 표시하지 않음
        if (fragment != null) {
            return;
        }

        // Shown on the child fragment manager under the same class-name tag that the lookup above
        // checks.
        fragment = new ChoiceImageControlDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray("menu", menu);
        args.putIntArray("choice", choice);
        fragment.setArguments(args);

        DialogFragment dialogFragment = (DialogFragment) fragment;
        dialogFragment.show(getChildFragmentManager(), name);
    }


    /**
     * Picks the dispatcher entry by API level because the permission sets differ. Below 33, camera
     * needs CAMERA plus WRITE_EXTERNAL_STORAGE and gallery needs WRITE_EXTERNAL_STORAGE. From 33,
     * camera needs CAMERA and gallery needs READ_MEDIA_IMAGES. Unknown codes do nothing.
     */
    @Override
    public void onChoice(int choice) {
        switch (choice) {
            case CHOICE_CAMERA:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    RegistrationImageFragmentPermissionsDispatcher.showCameraForAPILevel33WithPermissionCheck(this);
                }else {
                    RegistrationImageFragmentPermissionsDispatcher.showCameraForAPILevelLessThan33WithPermissionCheck(this);
                }

                break;

            case CHOICE_GALLERY:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    RegistrationImageFragmentPermissionsDispatcher.showGalleryForAPILevel33WithPermissionCheck(this);
                } else {
                    RegistrationImageFragmentPermissionsDispatcher.showGalleryForAPILevelLessThan33WithPermissionCheck(this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs through the dispatcher only once every listed permission is granted; both camera
     * entries end in showCamera.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraForAPILevelLessThan33() {
        showCamera();
    }

    @SuppressLint("InlinedApi")
    @NeedsPermission({Manifest.permission.CAMERA})
    public void showCameraForAPILevel33() {
        showCamera();
    }

    /**
     * Creates new original and square URIs on every attempt, so earlier files are not reused. The
     * camera app writes its photo to original via EXTRA_OUTPUT, and the result returns under
     * REQUEST_CODE_CAMERA.
     */
    private void showCamera() {
        original = Image.createUri(getContext(), "original.jpg");
        square = Image.createUri(getContext(), "square.jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, original);

        startActivityForResult(intent, Const.REQUEST_CODE_CAMERA);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showGalleryForAPILevelLessThan33() {
        showGallery();
    }

    @SuppressLint("InlinedApi")
    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    public void showGalleryForAPILevel33() {
        showGallery();
    }

    private void showGallery() {
        original = Image.createUri(getContext(), "original.jpg");
        square = Image.createUri(getContext(), "square.jpg");

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(intent, null);

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Checks the inner pick intent, since the chooser itself always has a handler. If no app
        // can pick images, the method returns silently with the new URIs already assigned.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }

        startActivityForResult(chooserIntent, Const.REQUEST_CODE_GALLERY);
    }
    /**
     * Crops original to a 1:1 square with guidelines. Minimum result is 160x160, matching the
     * slot's width and height; maximum is 960x960, matching the conversion size used in
     * onActivityResult. It starts from the host activity, so the crop result comes back through
     * that activity.
     */
    private void showCrop() {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        CropImage.ActivityBuilder activityBuilder = CropImage.activity(original);
        activityBuilder.setAspectRatio(1, 1);
        activityBuilder.setMinCropResultSize(160, 160);
        activityBuilder.setMaxCropResultSize(960, 960);
        activityBuilder.setGuidelines(CropImageView.Guidelines.ON);
        activityBuilder.setActivityMenuIconColor(Color.GRAY);
        activityBuilder.start(activity);
    }

    /**
     * Opens PreviewImageFragment with both URIs and "back" set to false; a RESULT_OK return leads
     * to the upload confirm dialog.
     */
    private void showPreview() {
        Intent intent = new Intent(getActivity(), VariableActivity.class);
        intent.putExtra("fragment", PreviewImageFragment.class.getName());
        intent.putExtra("back", false);
        intent.putExtra("original", original);
        intent.putExtra("square", square);
        startActivityForResult(intent, Const.REQUEST_CODE_PREVIEW);
    }

    /**
     * Advances the image chain one step per returning screen: capture or pick, then crop, preview,
     * and finally the confirm dialog. Results other than those handled below, such as a cancelled
     * capture or preview, end the chain with the files left in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (original == null) {
            return;
        }

        // 카메라
        if (requestCode == Const.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Rewrites original in place through Image.convertImage with 960 and 960 as arguments,
            // first as PNG and then as JPEG, before cropping.
            Image.convertImage(context, original, original, 960, 960, Bitmap.CompressFormat.PNG);
            Image.convertImage(context, original, original, 960, 960, Bitmap.CompressFormat.JPEG);
            showCrop();

            // 갤러리
        } else if (requestCode == Const.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            Context context = getContext();

            if (context == null) {
                return;
            }

            // Copies the picked item into original through the same two conversions, so every
            // later step works only on original.
            Uri uri = intent.getData();
            Image.convertImage(context, uri, original, 960, 960, Bitmap.CompressFormat.PNG);
            Image.convertImage(context, original, original, 960, 960, Bitmap.CompressFormat.JPEG);

            showCrop();

            // 크롭
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // On success, square becomes the crop output URI, replacing the one created earlier.
            // The crop screen's rotation is applied to original as well. A cancelled crop falls
            // through and does nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == Activity.RESULT_OK) {
                square = result.getUri();
                int rotate = result.getRotation();

                Image.rotate(getActivity(), original, rotate, Bitmap.CompressFormat.PNG);
                showPreview();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is only printed; the chain stops here without a preview.
                result.getError().printStackTrace();
            }

            // 프리뷰
        } else if (requestCode == Const.REQUEST_CODE_PREVIEW && resultCode == Activity.RESULT_OK) {
            // Uses the parent fragment manager, not the child one used for the choice dialog, and
            // sets this fragment as target. The tag check keeps a second confirm dialog from
            // stacking.
            String fragmentName = UploadImageConfirmDialogFragment.class.getName();
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }

            Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);
            if (fragment != null) {
                return;
            }

            fragment = new UploadImageConfirmDialogFragment();
            fragment.setTargetFragment(this, 0);

            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.show(fragmentManager, fragmentName);
        }
    }

    /**
     * Positive starts the upload; negative deletes both working files. Any other button is
     * ignored. On positive the files stay until upload's response handler deletes them.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // 업로드
        if (which == DialogInterface.BUTTON_POSITIVE) {
            upload();

            // 취소
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (getActivity() == null) {
                return;
            }

            // Each URI is checked on its own because either may still be unset.
            if (original != null) {
                Image.deleteFile(getActivity().getContentResolver(), original);
            }

            if (square != null) {
                Image.deleteFile(getActivity().getContentResolver(), square);
            }
        }
    }


    /**
     * Sends the auth and public keys, the slot number and both image URIs to APPLICATION_URL +
     * "image/upload" through the BaseFragment loader. A loading snackbar shows first when the view
     * exists.
     */
    public void upload() {

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", User.getString("public_key"));
        parameters.add("image_number", setting.getImageNumber());
        parameters.add("original", original);
        parameters.add("square", square);

        View view = getView();
        if (view != null) {
            Bar.make(view, R.string.loading, Snackbar.LENGTH_SHORT).show();
        }

        getLoader().load(Config.APPLICATION_URL + "image/upload", parameters, new JSONLoaderListener(getActivity()) {
            @Override
            public boolean onLoad(ResponseData responseData) {
                // Returns true for UPLOAD_FILE_SIZE_LIMIT instead of deferring to the
                // JSONLoaderListener default; every other result goes to super.onLoad.
                if (responseData.getResult() == Result.UPLOAD_FILE_SIZE_LIMIT) {
                    return true;
                }
                return super.onLoad(responseData);
            }

            @Override
            public void onResponse(@NonNull ResponseData responseData) {

                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // Saves the array at data, then profile_images, of the response into User. It then
                // parses it back from User, so the setting and the stored copy come from the same
                // data.
                User.setArray("profile_images", responseData.getData().optJSONObject("data").optJSONArray("profile_images"));

                ArrayList<ProfileImage> profileImages = ProfileImage.parse(User.getArray("profile_images"));
                setting.setProfileImages(profileImages);
                loadImage(setting);

                // The working files are deleted only here after a response, and the fields keep
                // pointing at the deleted URIs.
                if (original != null) {
                    Image.deleteFile(activity.getContentResolver(), original);
                }

                if (square != null) {
                    Image.deleteFile(activity.getContentResolver(), square);
                }

                View view = getView();
                if (view != null) {
                    Bar.make(view, R.string.image_upload_success_message, Snackbar.LENGTH_SHORT).show();
                }

                // Unlocks Next and records step 4, as the Next click also does.
                imageUploadOk = true;
                User.setInt("regist_step", 4);
            }
        });
    }

    /**
     * Both API-level rationale entries share one dialog. proceed() lets the dispatcher ask the
     * system again. cancel() leads to the matching OnPermissionDenied method.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationalForCameraAndStorageForAPILevelLessThan33(final PermissionRequest request) {
        showRationalForCameraAndStorage(request);
    }

    @SuppressLint("InlinedApi")
    @OnShowRationale({Manifest.permission.CAMERA})
    public void showRationalForCameraAndStorageForAPILevel33(final PermissionRequest request) {
        showRationalForCameraAndStorage(request);
    }

    private void showRationalForCameraAndStorage(final PermissionRequest request) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.photo_post_permit_required_title)
                .setMessage(R.string.photo_post_permit_required_message)
                .setPositiveButton(R.string.give_permission, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * Shows the snackbar only when a rationale would still be shown, that is after a plain denial;
     * a permanent denial goes to the never-ask handler instead.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void deniedPermissionForCameraAndStorage() {

        if (PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            View view = getView();
            if (view != null) {
                Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("InlinedApi")
    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void deniedPermissionForCameraAndStorageForAPILevel33() {

        // Checks CAMERA together with READ_MEDIA_IMAGES, although the API 33 camera request asked
        // only for CAMERA.
        if (PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) {
            View view = getView();
            if (view != null) {
                Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * When the user has chosen not to be asked again, both API-level variants show the same
     * grant-guidance dialog.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showNeverAskForCameraAndStorageForAPILevelLessThan33() {
        showInductionPermissionGrantDialogFragment();
    }

    @SuppressLint("InlinedApi")
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void showNeverAskForCameraAndStorageForAPILevel33() {
        showInductionPermissionGrantDialogFragment();
    }

    /**
     * Gallery rationale reuses the camera rationale title, message and buttons.
     */
    @SuppressLint("InlinedApi")
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationalForGalleryForAPILevelLessThan33(final PermissionRequest request) {
        showRationalForGallery(request);
    }

    @SuppressLint("InlinedApi")
    @OnShowRationale({Manifest.permission.READ_MEDIA_IMAGES})
    public void showRationalForGalleryForAPILevel33(final PermissionRequest request) {
        showRationalForGallery(request);
    }

    private void showRationalForGallery(final PermissionRequest request) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.photo_post_permit_required_title)
                .setMessage(R.string.photo_post_permit_required_message)
                .setPositiveButton(R.string.give_permission, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (dialog, button) -> request.cancel())
                .show();
    }

    @SuppressLint("InlinedApi")
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void deniedPermissionForGalleryForAPILevelLessThan33() {
        // Same plain-denial test as the camera handlers, limited to WRITE_EXTERNAL_STORAGE.
        if (PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
        }
    }

    @SuppressLint("InlinedApi")
    @OnPermissionDenied({Manifest.permission.READ_MEDIA_IMAGES})
    public void deniedPermissionForGalleryForAPILevel33() {
        if (PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
            View view = getView();
            if (view == null) {
                return;
            }
            Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
        }
    }

    @SuppressLint("InlinedApi")
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showNeverAskForGalleryForAPILevelLessThan33() {
        showInductionPermissionGrantDialogFragment();
    }

    @SuppressLint("InlinedApi")
    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_IMAGES})
    public void showNeverAskForGalleryForAPILevel33() {
        showInductionPermissionGrantDialogFragment();
    }

    /**
     * Adds the guidance dialog once per tag on the child manager. commitAllowingStateLoss lets the
     * add go through even after state was saved, though it may then be lost on restore.
     */
    private void showInductionPermissionGrantDialogFragment() {

        String name = InductionCameraAndStoragePermissionGrantDialogFragment.class.getName();

        FragmentManager fm = getChildFragmentManager();

        Fragment fragment = fm.findFragmentByTag(name);

        // 비정상시에 고이는 것을 방지하기 위해 같은 이름의 프레그먼트가 이미 있을경우는 표시하지 않음
        if (fragment != null) {
            return;
        }

        fragment = new InductionCameraAndStoragePermissionGrantDialogFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragment, name);

        ft.commitAllowingStateLoss();
    }

    /**
     * Forwarding is required; without it none of the permission-annotated methods above would ever
     * run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RegistrationImageFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
