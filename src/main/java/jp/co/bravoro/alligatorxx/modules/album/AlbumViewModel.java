/*
 * Holds album screen state and forwards work to an injected AlbumModel. Images, the loading flag
 * and the album status are LiveData taken straight from the model. upload and delete pass
 * callbacks that post a LiveDataEvent carrying a localized success string to toastMessage. The
 * view model also keeps, in memory only, the image chosen for an operation, a pending image Uri,
 * and per-image JSON user data keyed by image number.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

import org.json.JSONObject;

public class AlbumViewModel extends ViewModel {
    private final MutableLiveData<LiveDataEvent<String>> toastMessage = new MutableLiveData<>();
    /**
     * Keyed by image number; putAlbumUserData replaces any earlier object stored for the same
     * number.
     */
    private final HashMap<Integer, JSONObject> albumUserData = new HashMap<>();
    @Inject
    AlbumModel albumModel;

    private AlbumImage operationAlbumImage;
    private Uri imageUri;

    public AlbumViewModel() {
        DaggerAlbumComponent.create().inject(this);
        // Must come after inject, since albumModel is null until inject returns.
        albumModel.clear();
    }

    /**
     * Fully qualified because this package has its own AlbumStatus type, which AlbumRepository
     * uses; this one comes from the api package.
     */
    public LiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus>> getAlbumStatus() {
        return albumModel.getAlbumStatus();
    }

    public LiveData<LiveDataEvent<String>> getToastMessage() {
        return toastMessage;
    }

    public LiveData<List<AlbumImage>> getAlbumImages() {
        return albumModel.getAlbumImages();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    public AlbumImage getOperationAlbumImage() {
        return operationAlbumImage;
    }

    public void setOperationAlbumImage(AlbumImage albumImage) {
        operationAlbumImage = albumImage;
    }

    public void loadAlbum() {
        albumModel.loadAlbums();
    }

    public void upload(Uri uri, int imageNumber) {
        albumModel.upload(uri, imageNumber, new AlbumModel.UploadCallback() {
            @Override
            public void onUploaded() {
                // postValue may be called from any thread, and the App instance resolves the
                // string without needing an Activity context.
                toastMessage.postValue(new LiveDataEvent<>(App.Companion.getInstance().getString(R.string.image_upload_success_message)));
            }
        });
    }

    public void delete(int imageNumber) {
        albumModel.delete(imageNumber, new AlbumModel.DeleteCallback() {
            @Override
            public void onDeleted() {
                toastMessage.postValue(new LiveDataEvent<>(App.Companion.getInstance().getString(R.string.delete_image_success_message)));
            }
        });
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter what this view model
     * holds.
     */
    public HashMap<Integer, JSONObject> getAlbumUserData() {
        return albumUserData;
    }

    public void putAlbumUserData(int imageNumber, JSONObject object) {
        albumUserData.put(imageNumber, object);
    }

    public LiveData<Boolean> getIsLoading() {
        return albumModel.getIsLoading();
    }
}
