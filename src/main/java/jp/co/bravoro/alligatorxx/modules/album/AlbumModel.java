/*
 * Coordinates the album API service and the local Room repository through one shared instance.
 * Album loading, upload, delete and the notify setting all share a single isLoading flag, so at
 * most one of these requests runs at a time. A call made while one is running is dropped, and its
 * callback never runs. On success, responses are converted to AlbumImage rows and written inside
 * repository transactions, and readers follow those rows through getAlbumImages. Errors only clear
 * the flag.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.album.api.response.Album;
import jp.co.bravoro.alligatorxx.modules.album.api.response.UpdatedAt;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;

public class AlbumModel {

    @Inject
    AlbumApiService albumApiService;

    @Inject
    AlbumRepository albumRepository;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AlbumModel albumModel;
    /**
     * Busy flag shared by every request method. MutableLiveData.setValue must run on the main
     * thread, so these methods and the service callbacks that reset the flag must run there.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private AlbumModel() {
        // The injected service and repository fields are filled here, so they are set before
        // getInstance returns.
        DaggerAlbumComponent.create().inject(this);
    }

    public static AlbumModel getInstance() {
        if (albumModel == null) {
            albumModel = new AlbumModel();
        }
        return albumModel;
    }

    public LiveData<LiveDataEvent<AlbumStatus>> getAlbumStatus() {
        return albumApiService.getAlbumStatus();
    }

    public LiveData<List<AlbumImage>> getAlbumImages() {
        return albumRepository.getAlbumImages();
    }

    public void clear() {
        albumRepository.runInTransaction(()-> {
            // データをクリアする
            albumRepository.clearAlbums();
        });
    }

    public void loadAlbums() {
        // A null value, before any request, counts as idle.
        Boolean isLoading = this.isLoading.getValue();
        if (isLoading != null && isLoading) {
            return;
        }
        this.isLoading.setValue(true);
        albumApiService.loadAlbums(new AlbumApiService.AlbumCallback() {
            @Override
            public void onLoaded(ArrayList<Album> albums) {
                // A null or empty response leaves stored images unchanged. Rows are only inserted,
                // and stored images missing from the response are not removed here.
                if (!CollectionUtils.isEmpty(albums)) {
                    albumRepository.runInTransaction(()-> {
                        // データをインサートする
                        albumRepository.insertAlbumImages(convertApiResponseToAlbumImageRoomModel(albums));
                    });
                }
                AlbumModel.this.isLoading.setValue(false);
            }

            @Override
            public void onError() {
                AlbumModel.this.isLoading.setValue(false);
            }
        });
    }

    private ArrayList<AlbumImage> convertApiResponseToAlbumImageRoomModel(ArrayList<Album> albums) {
        ArrayList<AlbumImage> albumRoomModels = new ArrayList<>();
        if (CollectionUtils.isEmpty(albums)) {
            return albumRoomModels;
        }
        for (int i = 0; i < albums.size(); i++) {
            Album album = albums.get(i);
            albumRoomModels.add(convertApiResponseToAlbumImageRoomModel(album));
        }
        return albumRoomModels;
    }

    private AlbumImage convertApiResponseToAlbumImageRoomModel(Album album) {
        AlbumImage roomModel = new AlbumImage();
        roomModel.setFileName(album.getFileName());
        roomModel.setMaskFileName(album.getMaskFileName());
        roomModel.setImageNumber(album.getImageNumber());
        // The response's updatedAt must be non-null. Its three fields are copied into the Room
        // model's own UpdatedAt type.
        UpdatedAt updatedAt = album.getUpdatedAt();
        AlbumImage.UpdatedAt _updatedAt = new AlbumImage.UpdatedAt();
        _updatedAt.setDate(updatedAt.getDate());
        _updatedAt.setTimezone(updatedAt.getTimezone());
        _updatedAt.setTimezoneType(updatedAt.getTimezoneType());
        roomModel.setUpdatedAt(_updatedAt);
        return roomModel;
    }

    public void upload(Uri uri, int imageNumber, UploadCallback callback) {
        Boolean isLoading = this.isLoading.getValue();
        if (isLoading != null && isLoading) {
            return;
        }
        this.isLoading.setValue(true);
        albumApiService.upload(uri, imageNumber, new AlbumApiService.UploadCallback() {
            @Override
            public void onUploaded(Album album) {
                // A null album clears the flag without writing anything and without calling the
                // caller's callback.
                if (album != null) {
                    albumRepository.runInTransaction(() -> {
                        // データを更新する
                        albumRepository.insertAlbumImage(convertApiResponseToAlbumImageRoomModel(album));
                    });
                    callback.onUploaded();
                }
                AlbumModel.this.isLoading.setValue(false);
            }

            @Override
            public void onError() {
                AlbumModel.this.isLoading.setValue(false);
            }

        });
    }

    public void delete(int imageNumber, DeleteCallback callback) {
        Boolean isLoading = this.isLoading.getValue();
        if (isLoading != null && isLoading) {
            return;
        }
        this.isLoading.setValue(true);
        albumApiService.delete(imageNumber, new AlbumApiService.DeleteCallback() {
            @Override
            public void onDeleted() {
                albumRepository.runInTransaction(() -> {
                    // データを更新する
                    albumRepository.deleteAlbum(imageNumber);
                });
                callback.onDeleted();
                AlbumModel.this.isLoading.setValue(false);
            }

            @Override
            public void onError() {
                AlbumModel.this.isLoading.setValue(false);
            }
        });
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void setNotify(int notify, AlbumNotifyCallback callback) {
        Boolean isLoading = this.isLoading.getValue();
        if (isLoading != null && isLoading) {
            return;
        }
        this.isLoading.setValue(true);
        albumApiService.setNotify(notify, new AlbumApiService.AlbumNotifyCallback() {
            @Override
            public void onSet(int notify) {
                // Only a value of 1 stores true, and any other value stores false. It is saved
                // before the caller's callback runs.
                User.setBoolean("album_request_notify", notify == 1);
                User.save();
                callback.onSet(notify);
                AlbumModel.this.isLoading.setValue(false);
            }

            @Override
            public void onError() {
                AlbumModel.this.isLoading.setValue(false);
            }
        });
    }

    /**
     * Caller-side callbacks are separate from the service's callbacks. Error paths never invoke
     * them.
     */
    public static abstract class UploadCallback {
        public abstract void onUploaded();
    }

    public static abstract class DeleteCallback {
        public abstract void onDeleted();
    }

    public static abstract class AlbumNotifyCallback {
        public abstract void onSet(int notify);
    }

}
