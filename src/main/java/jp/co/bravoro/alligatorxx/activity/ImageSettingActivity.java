/*
 * Manages five profile image slots: three public ones sharing a group and two private ones, each
 * shown in its ImageView after its cached copies are removed. Camera or gallery intents start a
 * chain of activity results keyed by request codes 2 to 5: source, then crop, then thumbnail
 * editor, then an upload confirmation. The fields originalUri, croppedUri and selectedProfile
 * carry state through that chain and into buildRequest and onResponse. onResponse dispatches on
 * the reply class for upload, delete and set-thumbnail requests.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import eu.janmuller.android.simplecropimage.CropImage;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.api.DeleteImageRequest;
import jp.co.bravoro.alligatorxx.api.SetThumbnailRequest;
import jp.co.bravoro.alligatorxx.api.UploadImageRequest;
import jp.co.bravoro.alligatorxx.util.BitmapUtils;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;
import jp.co.bravoro.alligatorxx.util.ImageType;
import jp.co.bravoro.alligatorxx.util.MessageDialog;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.ProfileImage;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

/**
 * ImageSetting画面
 *　
 */
public class ImageSettingActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {
    @Override
    public RequestType getRequestType() {
        return RequestType.UPLOAD_PROFILE_IMAGE;
    }

    private Resources resources;
    private String packageName;
    private ProfileImage[] profiles;
    private Button termsButton;
    /**
     * Set by launchCrop and launchThumbnailEditor; read by onActivityResult, buildRequest and
     * onResponse.
     */
    ProfileImage selectedProfile;
    /**
     * Created by launchCamera and launchGallery. Every stage in onActivityResult proceeds only
     * while it is non-null, and a successful upload deletes its file.
     */
    Uri originalUri;
    /**
     * Created after the camera or gallery step and later overwritten by the cropped image; a
     * successful upload deletes it too.
     */
    Uri croppedUri;

    private ImageLoader imageLoader;

    /**
     * The view is tagged with the image number and with the ProfileImage itself, which onClick
     * reads back. Removing the URL from both caches before displaying makes an image uploaded
     * under an unchanged URL load fresh instead of from cache.
     */
    private void bindProfile(ProfileImage image) {
        image.imageView = (ImageView) findViewById(resources.getIdentifier(image.getViewName(), "id", packageName));
        image.imageView.setOnClickListener(this);
        image.imageView.setTag(R.id.image_number, image.getImageNumber());
        image.imageView.setTag(R.id.setting, image);

        String imageUrl = image.getImageUrl();

        MemoryCacheUtils.removeFromCache(imageUrl, imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(imageUrl, imageLoader.getDiskCache());
        imageLoader.displayImage(imageUrl, image.imageView, new ProfileImageLoadListener(this, image));
    }

    /**
     * Returns the first slot, in array order, that has an image, is public and is not imageNumber,
     * or 1 if none qualifies. Example: with the thumbnail at 1 and images in slots 1 and 3, the
     * result is 3. With an image only in slot 1, the result is 1.
     */
    private int findFallbackImageNumber(int imageNumber) {
        int fallback = 1;
        for (ProfileImage image : profiles) {
            if (image.hasImage() && image.getImageNumber() != imageNumber && image.isPublic()) {
                fallback = image.getImageNumber();
                break;
            }
        }
        return fallback;
    }

    /**
     * A slot with no group is always deletable. For a grouped slot, members with an available
     * image are counted, and the answer is true once the count passes 1, so a group's last image
     * cannot be removed. Example: public_image images in slots 1 and 2 give true; an image in slot
     * 1 alone gives false.
     */
    private boolean hasSharedImage(ProfileImage image) {
        String identifier = image.getGroup();
        if (identifier != null) {
            // 同じグループに他の画像が残る場合のみ削除できる
            int counter = 0;
            for (ProfileImage profile : profiles) {
                if (identifier.equals(profile.getGroup()) && profile.hasImage() && profile.isAvailable()) {
                    if (++counter > 1) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    private void showImageOptions(ProfileImage image) {
        // Each index records where its item landed in the conditional menu, and -1 means the item
        // is absent. Example: with no camera and a public image that is not the thumbnail, gallery
        // is 0, thumbnail 1, delete 2 and camera -1.
        int cameraIndex = -1;
        int galleryIndex;
        int thumbnailIndex = -1;
        int deleteIndex = -1;

        List<String> menuItems = new ArrayList<>();

        if (DisplayUtils.hasCamera(this)) {
            menuItems.add(getString(R.string.change_profile_image_by_camera));
            cameraIndex = menuItems.size() - 1;
        }

        menuItems.add(getString(R.string.change_profile_image_by_library));
        galleryIndex = menuItems.size() - 1;

        // Offered only for an existing public image that is not already the thumbnail.
        if (image.hasImage() && !image.isThumbnail() && image.isPublic()) {
            menuItems.add(getString(R.string.change_thumbnail));
            thumbnailIndex = menuItems.size() - 1;
        }

        if (image.hasImage()) {
            menuItems.add(getString(R.string.delete_profile_image));
            deleteIndex = menuItems.size() - 1;
        }

        new AlertDialog.Builder(this)
                .setItems(menuItems.toArray(new String[menuItems.size()]),
                        new ProfileImageMenuListener(this, image, cameraIndex, galleryIndex,
                                thumbnailIndex, deleteIndex))
                .show();
    }

    final void launchCamera(ProfileImage image) {
        // The camera app is told to write its photo to originalUri, so the code 2 handler reads
        // the file there rather than from the returned intent.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        originalUri = DisplayUtils.createImageUri("original");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
        ActivityLauncher.startForResult(this, intent, 2);
    }

    final void launchGallery(ProfileImage image) {
        Intent intent = new Intent();
        // A destination URI is prepared for the gallery as well. The picked content comes back in
        // the result intent, and the code 3 handler passes both to resizeFromIntent.
        originalUri = DisplayUtils.createImageUri("original");
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ActivityLauncher.startForResult(this, intent, 3);
    }

    /**
     * Crops to the slot's width and height (160 by 160 from initViews) at a 1:1 aspect.
     * return-data asks for the bitmap in the result extras, which the code 4 handler reads under
     * "data".
     */
    private void launchCrop(ProfileImage image) {
        Intent cropper = new Intent(this, CropImage.class);
        cropper.setType("image/*");
        cropper.setData(originalUri);
        cropper.putExtra("image-path", originalUri.getPath());
        cropper.putExtra("outputX", image.getWidth());
        cropper.putExtra("outputY", image.getHeight());
        cropper.putExtra("aspectX", 1);
        cropper.putExtra("aspectY", 1);
        cropper.putExtra("scale", true);
        cropper.putExtra("setWallpaper", false);
        cropper.putExtra("noFaceDetection", false);
        cropper.putExtra("return-data", true);
        selectedProfile = image;
        ActivityLauncher.startForResult(this, cropper, 4);
    }

    private void launchThumbnailEditor(ProfileImage image) {
        // Its result, code 5, leads to the upload confirmation.
        Intent thumbnail = image.createThumbnailIntent(this);
        selectedProfile = image;
        ActivityLauncher.startForResult(this, thumbnail, 5);
    }

    final void confirmSetThumbnail(ProfileImage image) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.set_thumbnail_confirm_message)
                .setPositiveButton(R.string.yes, new SetThumbnailConfirmListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * There are three outcomes. An empty slot gets a notice, and a grouped slot holding its
     * group's last image is refused. Any other slot asks for confirmation, with the image number
     * handed to DeleteImageConfirmListener.
     */
    final void confirmDeleteImage(ProfileImage image) {
        int imageNumber = image.getImageNumber();

        if (!image.hasImage()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.image_not_exist_message)
                    .setNeutralButton(R.string.close, null)
                    .show();
        } else if (!hasSharedImage(image)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.image_can_not_be_delete_message)
                    .setNeutralButton(R.string.close, null)
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.delete_image_confirm_message)
                    .setPositiveButton(R.string.yes, new DeleteImageConfirmListener(this, imageNumber))
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }

    public void deleteProfileImage(int imageNumber) {
        // The request type is passed explicitly because getRequestType returns
        // UPLOAD_PROFILE_IMAGE on every call.
        ApiLoader.load(this, RequestType.DELETE_PROFILE_IMAGE);
    }

    @Override
    public void initViews() {
        // Slots 1 to 3 are public and share the public_image group, so hasSharedImage limits
        // deleting them; slots 4 and 5 have no group. Each slot is 160 by 160, and the one
        // matching the stored profile_image number is marked as the thumbnail.
        String publicKey = Preferences.getString("public_key");

        profiles = new ProfileImage[5];
        for (int i = 0; i < 5; i++) {
            ProfileImage profile = new ProfileImage();

            profile.setViewName("image_view_" + (i + 1));
            profile.setImageType(ImageType.PROFILE_IMAGE);
            profile.setWidth(160);
            profile.setHeight(160);
            profile.setGroup(i < 3 ? "public_image" : null);
            profile.setImageNumber(i + 1);
            profile.setPublic(i < 3);
            profile.setPublicKey(publicKey);

            if (Preferences.getInt("profile_image") == (i + 1)) {
                profile.setThumbnail(true);
            }

            profiles[i] = profile;
        }

        for (int i = 0; i < profiles.length; i++) {
            bindProfile(profiles[i]);
        }

        // onClick tells this button apart by identity.
        termsButton = (Button) findViewById(R.id.image_terms_button);
        termsButton.setOnClickListener(this);
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Every success returns RESULT_OK with this layout flag. Success does not finish the
        // screen, so the result reaches the caller when the user leaves.
        JSONObject result = (JSONObject) response.get("response");
        Intent intent = new Intent();
        intent.putExtra("layout", true);

        // Replies are told apart by class. Each branch treats any result other than 1 as failure
        // and closes the screen once the error dialog is dismissed.
        if (response instanceof SetThumbnailRequest) {
            if (result.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show()
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
            } else {
                new MessageDialog(this).setMessage(R.string.set_thumbnail_success_message).show();
                // Flags are cleared on every slot first, so only selectedProfile ends up marked as
                // the thumbnail.
                for (ProfileImage image : profiles) {
                    image.setThumbnail(false);
                }
                selectedProfile.setThumbnail(true);
                setResult(RESULT_OK, intent);
            }
        } else if (response instanceof DeleteImageRequest) {
            if (result.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show()
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
            } else {
                // The view is reset to the default square drawable directly instead of being
                // reloaded from its URL.
                selectedProfile.refresh();
                ((ImageView) findViewById(resources.getIdentifier(selectedProfile.getViewName(), "id", packageName)))
                        .setImageResource(R.drawable.default_square);
                selectedProfile.setHasImage(false);
                new MessageDialog(this).setMessage(R.string.delete_image_success_message).show();
                setResult(RESULT_OK, intent);
            }
        } else if (response instanceof UploadImageRequest) {
            if (result.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show()
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
            } else {
                // Rebinding clears the caches for the slot's URL and reloads it. The local
                // original and cropped files are then deleted.
                selectedProfile.refresh();
                bindProfile(selectedProfile);
                if (originalUri != null) {
                    DisplayUtils.delete(getContentResolver(), originalUri);
                }
                if (croppedUri != null) {
                    DisplayUtils.delete(getContentResolver(), croppedUri);
                }
                new MessageDialog(this).setMessage(R.string.image_upload_success_message).show();
                setResult(RESULT_OK, intent);
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        // Every request type gets these same parameters. The thumbnail value is another public
        // slot with an image, found by findFallbackImageNumber from the stored profile_image.
        return new RequestParams()
                .put("original", originalUri)
                .put("square", croppedUri)
                .put("image_number", selectedProfile.getImageNumber())
                .put("public_key", Preferences.getString("public_key"))
                .put("thumbnail", findFallbackImageNumber(Preferences.getInt("profile_image")));
    }

    public void uploadProfileImage() {
        ApiLoader.load(this, RequestType.UPLOAD_PROFILE_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 2 to 5 form one pipeline, and a result other than RESULT_OK at any stage ends it
        // with no message.
        super.onActivityResult(requestCode, resultCode, data);
        ProfileImage selectedImage = selectedProfile;

        if (requestCode == 2) {
            // カメラ
            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    // The resized photo is copied to a new croppedUri before cropping, so
                    // croppedUri holds an image even if the crop returns no bitmap.
                    BitmapUtils.resize(originalUri, 960, 960);
                    croppedUri = DisplayUtils.createImageUri("cropped");
                    BitmapUtils.copy(originalUri, croppedUri);
                    launchCrop(selectedImage);
                }
            }
        } else if (requestCode == 3) {
            // ライブラリ
            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    BitmapUtils.resizeFromIntent(this, originalUri, data, 960, 960);
                    croppedUri = DisplayUtils.createImageUri("cropped");
                    BitmapUtils.copy(originalUri, croppedUri);
                    launchCrop(selectedImage);
                }
            }
        } else if (requestCode == 4) {
            // 切り抜き
            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    // Without extras, croppedUri keeps the uncropped copy from the camera or
                    // gallery step. Otherwise it is overwritten with the cropped bitmap as PNG,
                    // which ignores the quality value of 100.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap imageBitmap = extras.getParcelable("data");
                        DisplayUtils.write(croppedUri,
                                BitmapUtils.compress(imageBitmap, Bitmap.CompressFormat.PNG, 100));
                    }
                    launchThumbnailEditor(selectedImage);
                }
            }
        } else if (requestCode == 5) {
            // サムネイル
            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    // The upload starts only from this dialog; UploadCancelListener handles the
                    // "no" answer.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.upload_profile_image_confirm_message)
                            .setPositiveButton(R.string.yes, new UploadConfirmListener(this))
                            .setNegativeButton(R.string.no, new UploadCancelListener(this))
                            .show();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the slot images are ImageViews here, each carrying its ProfileImage in the setting
        // tag that bindProfile set.
        if (view instanceof ImageView) {
            showImageOptions((ProfileImage) view.getTag(R.id.setting));
        } else if (view == termsButton) {
            ActivityLauncher.start(this, TermsPostsActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        resources = getResources();
        packageName = getPackageName();
        // The loader is obtained before super.onCreate, alongside the other fields initViews
        // uses.
        imageLoader = ImageLoader.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops each slot's view reference. profiles is filled in initViews, which must have run.
        for (int i = 0; i < profiles.length; i++) {
            profiles[i].imageView = null;
        }
        super.onDestroy();
    }
}
