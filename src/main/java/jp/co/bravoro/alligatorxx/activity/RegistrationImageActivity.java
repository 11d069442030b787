/*
 * Takes one profile photo from the camera or the gallery, crops it square and uploads it during
 * registration. Clicking the image view offers the available sources. Each step then returns
 * through onActivityResult by request code: 2 for camera, 3 for gallery, 4 for crop and 5 for the
 * preview confirmation. originalUri and croppedUri hold the temporary image files across these
 * steps, and buildRequest sends them when goToNextStep loads the upload. A successful upload
 * deletes both files, reloads the image without cache, sets regist_step to 3 and unlocks the next
 * button, which opens the main screen.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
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
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.BitmapUtils;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;
import jp.co.bravoro.alligatorxx.util.ImageType;
import jp.co.bravoro.alligatorxx.util.MessageDialog;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.ProfileImage;

import org.json.JSONObject;

/**
 画像アップロードを行います
 */
public class RegistrationImageActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.UPLOAD_PROFILE_IMAGE;
    }

    private Button nextButton;
    private Button termsButton;
    /**
     * Becomes true only after a successful upload response; the next button checks it.
     */
    private boolean imageUploaded;
    /**
     * The single image slot on this screen, configured in initViews.
     */
    private ProfileImage profileImage;

    private Resources resources;
    private String packageName;
    private ImageLoader imageLoader;

    /**
     * Temporary files: originalUri is the picked or captured image, and croppedUri is the square
     * copy written by the crop step. Both are sent on upload and deleted after it succeeds.
     */
    Uri originalUri;
    Uri croppedUri;

    /*
    *　プロフィル画像設定
    * */
    private void bindImageItem(final ProfileImage profileImage) {
        // The ImageView is looked up by the id name from profileImage.getViewName(), so that name must exist
        // as a view id in the layout.
        profileImage.imageView = (ImageView) findViewById(resources.getIdentifier(profileImage.getViewName(), "id", packageName));
        profileImage.imageView.setOnClickListener(this);
        profileImage.imageView.setTag(R.id.image_number, profileImage.getImageNumber());
        profileImage.imageView.setTag(R.id.setting, profileImage);

        String imageUrl = profileImage.getImageUrl();

        // Dropping the URL from the memory and disk caches forces a fresh download, so after an
        // upload the same URL shows the new image, not the old cached one.
        MemoryCacheUtils.removeFromCache(imageUrl, imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(imageUrl, imageLoader.getDiskCache());

        imageLoader.displayImage(imageUrl, profileImage.imageView, new ImageLoadListener(this, profileImage));
    }

    /*
    *　プロフィル画像ダイアログ
    * */
    private void showImageSourceDialog(final ProfileImage profileImage) {
        List<String> selection = new ArrayList<String>();

        // Indices match the dialog rows. With a camera, camera is 0 and library is 1. Without one,
        // cameraIndex stays -1, which no row can have, and library is 0.
        int cameraIndex = -1;
        if (DisplayUtils.hasCamera((Context) this)) {
            selection.add(getString(R.string.change_profile_image_by_camera));
            cameraIndex = selection.size() - 1;
        }

        selection.add(getString(R.string.change_profile_image_by_library));
        int libraryIndex = selection.size() - 1;

        new AlertDialog.Builder(this).setItems(selection.toArray(new String[selection.size()]),
                new ImageSourceChoiceListener(this, cameraIndex, profileImage, libraryIndex)).show();
    }

    /*
    *　カメラ撮り
    * */
    final void launchCamera(ProfileImage profileImage) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to this new URI, so onActivityResult reads the photo from
        // originalUri rather than from the returned intent.
        originalUri = DisplayUtils.createImageUri("original");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
        ActivityLauncher.startForResult(this, intent, 2);
    }

    /*
    *　画像選ぶ
    * */
    final void launchGallery(ProfileImage profileImage) {
        Intent intent = new Intent();
        // A URI is created here as well; onActivityResult passes it to resizeFromIntent together
        // with the result intent.
        originalUri = DisplayUtils.createImageUri("original");
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ActivityLauncher.startForResult(this, intent, 3);
    }

    /*
    * 画像をカット
    * */
    private void cropImage(ProfileImage profileImage) {
        // The crop screen reads the image from originalUri. With return-data true it returns the
        // result as a bitmap in the data extra, at the ProfileImage size (160 by 160 here) and a
        // 1:1 aspect.
        Intent intent = new Intent(this, CropImage.class);
        intent.setType("image/*");
        intent.setData(originalUri);
        intent.putExtra("image-path", originalUri.getPath());
        intent.putExtra("outputX", profileImage.getWidth());
        intent.putExtra("outputY", profileImage.getHeight());
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("setWallpaper", false);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", true);
        ActivityLauncher.startForResult(this, intent, 4);
    }

    /*
    *　画像を確認
    * */
    private void launchUploadConfirm(ProfileImage profileImage) {
        // The preview intent comes from ProfileImage; its OK result leads to the upload
        // confirmation dialog.
        Intent intent = profileImage.createThumbnailIntent(this);
        ActivityLauncher.startForResult(this, intent, 5);
    }

    /*
    *　layout初期化
    * */
    @Override
    public void initViews() {
        // 160 by 160, image number 1, public, in group public_image. The view name must match an
        // id in the layout for bindImageItem to find it.
        profileImage = new ProfileImage();
        profileImage.setViewName("image_view_1");
        profileImage.setImageType(ImageType.PROFILE_IMAGE);
        profileImage.setWidth(160);
        profileImage.setHeight(160);
        profileImage.setGroup("public_image");
        profileImage.setImageNumber(1);
        profileImage.setPublic(true);
        profileImage.setPublicKey(Preferences.getString("public_key"));

        bindImageItem(profileImage);

        nextButton = ((Button) findViewById(R.id.next_button));
        nextButton.setOnClickListener(this);

        termsButton = ((Button) findViewById(R.id.image_terms_button));
        termsButton.setOnClickListener(this);
    }

    /*
    *　接続リクエスト
    * */
    @Override
    public void onResponse(ApiResponse response) {
        JSONObject responseData = (JSONObject) response.get("response");

        if (responseData.optInt("result") != 1) {
            new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();

        } else {
            // After success the image is refreshed and rebound so the uploaded picture shows, and
            // the temporary files are removed.
            profileImage.refresh();

            if (originalUri != null) {
                DisplayUtils.delete(getContentResolver(), originalUri);
            }
            if (croppedUri != null) {
                DisplayUtils.delete(getContentResolver(), croppedUri);
            }

            bindImageItem(profileImage);
            // Set only after success, which unlocks the next button.
            imageUploaded = true;

            // Registration step 3 marks the image as uploaded.
            Preferences.putInt("regist_step", 3);
            new MessageDialog(this).setMessage(R.string.image_upload_success_message).show();
        }
    }

    /*
    *　接続リクエストパラメータ登録
    * */
    @Override
    public RequestParams buildRequest() {
        // original is the full picked image and square is the cropped PNG. Both URIs must still
        // exist at this point, so the files are deleted only after the response.
        return new RequestParams().put("original", originalUri).put("square", croppedUri)
                .put("image_number", Integer.valueOf(profileImage.getImageNumber()))
                .put("public_key", Preferences.getString("public_key"));
    }

    public void goToNextStep() {
        ApiLoader.load(this);
    }

    /*
    *　RequestCodeでcheck
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every code. Codes 2 to 5 are this screen's own steps; any other
        // code is left to the base class.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {

            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    // The capture is resized within 960 by 960, then copied to a new cropped URI
                    // before the crop step starts.
                    BitmapUtils.resize(originalUri, 960, 960);
                    croppedUri = DisplayUtils.createImageUri("cropped");
                    BitmapUtils.copy(originalUri, croppedUri);
                    cropImage(profileImage);
                }
            }

        } else if (requestCode == 3) {

            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    // Same as the camera path, except the source comes from the result intent.
                    BitmapUtils.resizeFromIntent(this, originalUri, data, 960, 960);
                    croppedUri = DisplayUtils.createImageUri("cropped");
                    BitmapUtils.copy(originalUri, croppedUri);
                    cropImage(profileImage);
                }
            }

        } else if (requestCode == 4) {

            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    // If extras are missing, croppedUri keeps the uncropped copy made before the
                    // crop, and the preview still opens.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                        // PNG is lossless, so the quality argument 100 does not change the output.
                        DisplayUtils.write(croppedUri, BitmapUtils.compress(bitmap, Bitmap.CompressFormat.PNG, 100));

                    }
                    launchUploadConfirm(profileImage);
                }
            }

        } else if (requestCode == 5) {
            // The final yes/no decides whether the upload runs; both listeners are given this
            // activity.
            if (resultCode == RESULT_OK) {
                if (originalUri != null) {
                    new AlertDialog.Builder(this).setMessage(R.string.upload_profile_image_confirm_message)
                            .setPositiveButton(R.string.yes, new RegistrationImageUploadConfirmListener(this))
                            .setNegativeButton(R.string.no, new RegistrationImageUploadCancelListener(this)).show();

                }
            }
        }
    }

    /*
    *　アクティビティクリック
    * */
    @Override
    public void onClick(View view) {
        if (view == profileImage.imageView) {
            showImageSourceDialog(profileImage);

        } else if (view == nextButton) {
            if (!imageUploaded) {
                new AlertDialog.Builder(this).setMessage(R.string.please_image_upload_message)
                        .setNeutralButton(R.string.close, null).show();

            } else {
                // If a breeder was already chosen (nonzero), registration moves on to step 4
                // before the main screen opens; otherwise the step 3 set by the upload stays.
                if (Preferences.getInt("breeder") != 0) {
                    Preferences.putInt("regist_step", 4);
                }

                ActivityLauncher.startMain(this);
            }

        } else if (view == termsButton) {
            ActivityLauncher.start(this, TermsPostsActivity.class);
        }
    }

    /*
    *　画面作成
    * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // resources, packageName and imageLoader are read by bindImageItem from initViews, so they
        // are assigned before super.onCreate.
        resources = getResources();
        packageName = getPackageName();

        imageLoader = ImageLoader.getInstance();

        super.onCreate(savedInstanceState);
    }
}
