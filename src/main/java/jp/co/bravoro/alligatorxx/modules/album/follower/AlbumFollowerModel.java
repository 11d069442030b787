/*
 * Keeps one shared, paged list of album followers, read from the local database and filled from
 * the follower API one page at a time. init builds a LiveData PagedList over the repository's data
 * source with a boundary callback. An empty table triggers reload, and reaching the last loaded
 * row triggers loadMore; both go through loadAlbumFollowerUsers. Each API page is turned into
 * follower, user and profile-image rows and written in one repository transaction, and the paged
 * list then shows them from the database. The shared isLoading flag is checked by fetching,
 * publishAlbum and keepAlbumPrivate, and a call made while it reads true returns without doing
 * anything.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import android.os.Looper;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumUser;
import jp.co.bravoro.alligatorxx.modules.album.api.response.UpdatedAt;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollower;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

public class AlbumFollowerModel {
  /**
   * Used both as the database page size and as the API limit, so API page n starts at offset n *
   * 20.
   */
  private final static int PAGE_SIZE = 20;
  /**
   * Index of the next API page to request; init and reload reset it to 0.
   */
  private int page = 0;
  private static AlbumFollowerModel instance;

  @Inject
  AlbumApiService albumApiService;
  @Inject
  AlbumRepository albumRepository;

  /**
   * Makes init run its body only once per instance, so later calls keep the existing paged
   * LiveData and boundary callback.
   */
  private boolean isInit = false;

  /**
   * Has no value until init posts false; every guard reads a null value as not loading.
   */
  private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

  /**
   * Starts as a LiveData with no value, and init replaces the reference, so callers need to call
   * init before getAlbumFollowerUsers to observe the real list.
   */
  private LiveData<PagedList<AlbumFollowerUser>> pagedAlbumFollowerUsers = new MutableLiveData<>();

  /**
   * Only stored and returned here, so it lives as long as the shared instance.
   */
  private AlbumFollowerUser targetAlbumFollowerUser = null;

  private AlbumFollowerModel() {
    // Fills albumApiService and albumRepository, which every other method uses.
    DaggerAlbumComponent.create().inject(this);
  }

  /**
   * Created on the first call and returned on every later one, so all callers share the page
   * counter, loading flag and paged list.
   */
  public static AlbumFollowerModel getInstance() {
    if (instance == null) {
      instance = new AlbumFollowerModel();
    }

    return instance;
  }

  public AlbumFollowerUser getTargetAlbumFollowerUser() {
    return targetAlbumFollowerUser;
  }

  public void setTargetAlbumFollowerUser(AlbumFollowerUser user) {
    targetAlbumFollowerUser = user;
  }

  public void init() {
    if (isInit) {
      return;
    }

    isInit = true;
    isLoading.postValue(false);
    this.page = 0;
    DataSource.Factory<Integer, AlbumFollowerUser> dataSourceFactory = this.albumRepository.getAlbumFollowerUsers();

    // Pages of 20 rows, and the next database page is requested when the reader is within 10 rows
    // of the loaded end.
    PagedList.Config pagedListConfig = new PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(AlbumFollowerModel.PAGE_SIZE)
        .setPrefetchDistance(10)
        .setEnablePlaceholders(false)
        .build();

    this.pagedAlbumFollowerUsers = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
        .setBoundaryCallback(new PagedList.BoundaryCallback<AlbumFollowerUser>() {
          @Override
          public void onZeroItemsLoaded() {
            super.onZeroItemsLoaded();
            // The table has no rows, so fetch page 0; reload also clears the table before
            // inserting.
            reload();
          }

          @Override
          public void onItemAtEndLoaded(AlbumFollowerUser itemAtEnd) {
            super.onItemAtEndLoaded(itemAtEnd);
            // The last database row has been shown, so fetch the next API page and append it.
            loadMore();
          }
        })
        .build();
  }

  public void clearFollower() {
    // Clears only the database; page is left as it was, so a later loadMore continues from the old
    // offset.
    this.albumRepository.runInTransaction(() -> albumRepository.clearAlbumFollower());
  }

  public void reload() {
    loadAlbumFollowerUsers(true);
  }

  public void loadMore() {
    loadAlbumFollowerUsers(false);
  }

  /**
   * |-- API --| |-- ConvertApiResponseToRoomData --| |-- insertToTable
   */
  public void loadAlbumFollowerUsers(boolean isReload) {
    // A second fetch while one is in flight is dropped, not queued.
    if (this.isLoading.getValue() != null && this.isLoading.getValue()) {
      return;
    }
    // setValue is only allowed on the main thread and takes effect at once, so a repeat call in
    // the same pass already sees true; other threads have to use postValue.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      this.isLoading.setValue(true);
    } else {
      this.isLoading.postValue(true);
    }
    if (isReload) {
      this.page = 0;
    }

    // Post-increment: the offset uses the current page, then the counter advances. For example,
    // page 1 gives offset 20 and leaves page at 2. The counter advances when the request is sent,
    // and steps back if the request fails.
    this.albumApiService.loadFollowers(page++ * AlbumFollowerModel.PAGE_SIZE, AlbumFollowerModel.PAGE_SIZE,
        new AlbumApiService.FollowerCallback() {
          @Override
          public void onLoaded(ArrayList<AlbumUser> albumUsers) {
            if (isReload) {
              // The clear and the inserts share one transaction, so the table goes from the old
              // rows to the new page in a single commit.
              albumRepository.runInTransaction(() -> {
                albumRepository.clearAlbumFollower();
                albumRepository.insertFollowers(convertApiResponseToAlbumFollowerRoomModel(albumUsers));
                albumRepository.insertUsers(convertApiResponseToUserRoomModel(albumUsers));
                albumRepository.insertProfileImages(convertApiResponseToProfileImageRoomModel(albumUsers));
              });
            } else {
              albumRepository.runInTransaction(() -> {
                albumRepository.insertFollowers(convertApiResponseToAlbumFollowerRoomModel(albumUsers));
                albumRepository.insertUsers(convertApiResponseToUserRoomModel(albumUsers));
                albumRepository.insertProfileImages(convertApiResponseToProfileImageRoomModel(albumUsers));
              });
            }

            // Cleared only after the transaction has returned, so the next fetch can't start while
            // rows are still being written.
            isLoading.postValue(false);
          }

          @Override
          public void onError() {
            page--;
            // No rows are written on failure; only the counter and the flag are restored.
            isLoading.postValue(false);
          }
        });
  }

  /**
   * Builds a follower row from the public key, the state mapped through AlbumStatus.get, and
   * updatedAt copied field by field into the database's own nested type.
   */
  private AlbumFollower convertApiResponseToAlbumFollowerRoomModel(AlbumUser albumUser) {
    AlbumFollower result = new AlbumFollower();
    result.setPublicKey(albumUser.getPublicKey());
    result.setState(AlbumStatus.get(albumUser.getState()));

    UpdatedAt albumFollowerUserApiResponse = albumUser.getUpdatedAt();
    AlbumFollower.UpdatedAt albumFollowerUpdatedAt = new AlbumFollower.UpdatedAt();
    albumFollowerUpdatedAt.setDate(albumFollowerUserApiResponse.getDate());
    albumFollowerUpdatedAt.setTimezoneType(albumFollowerUserApiResponse.getTimezoneType());
    albumFollowerUpdatedAt.setTimezone(albumFollowerUserApiResponse.getTimezone());
    result.setUpdatedAt(albumFollowerUpdatedAt);

    return result;
  }

  private ArrayList<AlbumFollower> convertApiResponseToAlbumFollowerRoomModel(ArrayList<AlbumUser> albumUsers) {
    ArrayList<AlbumFollower> result = new ArrayList<>();

    // When CollectionUtils.isEmpty reports the input empty, an empty list is returned and the
    // insert receives nothing.
    if (CollectionUtils.isEmpty(albumUsers)) {
      return result;
    }

    for (int i = 0; i < albumUsers.size(); i++) {
      AlbumFollower data = convertApiResponseToAlbumFollowerRoomModel(albumUsers.get(i));
      result.add(data);
    }

    return result;
  }

  private User convertApiResponseToUserRoomModel(AlbumUser albumUser) {
    User result = new User();
    result.setPublicKey(albumUser.getPublicKey());
    result.setAge(albumUser.getAge());
    result.setName(albumUser.getName());
    result.setWeight(albumUser.getWeight());
    result.setHeight(albumUser.getHeight());
    result.setCountry(albumUser.getCountry());
    result.setHowlingType(albumUser.getHowlingType());
    // Only the value 1 becomes true; any other number becomes false.
    result.setBreedingFollower(albumUser.getIsBreedingFollower() == 1);
    result.setFavoriteFollower(albumUser.getIsFavoriteFollower() == 1);
    result.setLoginDate(albumUser.getLoginDate());
    result.setThumbnail(albumUser.getThumbnail());

    return result;
  }

  private ArrayList<User> convertApiResponseToUserRoomModel(ArrayList<AlbumUser> albumUsers) {
    ArrayList<User> result = new ArrayList<>();

    if (CollectionUtils.isEmpty(albumUsers)) {
      return result;
    }

    for (int i = 0; i < albumUsers.size(); i++) {
      User data = convertApiResponseToUserRoomModel(albumUsers.get(i));
      result.add(data);
    }

    return result;
  }

  /**
   * Flattens every user's images into one list and tags each row with its owner's public key. For
   * example, users holding 3 and 0 images give 3 rows.
   */
  private ArrayList<ProfileImage> convertApiResponseToProfileImageRoomModel(ArrayList<AlbumUser> albumUsers) {
    ArrayList<ProfileImage> result = new ArrayList<>();

    if (CollectionUtils.isEmpty(albumUsers)) {
      return result;
    }

    for (int i = 0; i < albumUsers.size(); i++) {
      AlbumUser albumUser = albumUsers.get(i);
      for (int j = 0; j < albumUser.getProfileImages().size(); j++) {
        jp.co.bravoro.alligatorxx.modules.album.api.response.ProfileImage profileImageApiResponse = albumUser
            .getProfileImages().get(j);
        ProfileImage profileImage = new ProfileImage();
        profileImage.imageNumber = profileImageApiResponse.getImageNumber();
        // A mask value of 1 gives true; anything else gives false.
        profileImage.isMask = profileImageApiResponse.getMask() == 1;
        profileImage.fileName = profileImageApiResponse.getFileName();
        profileImage.publicKey = albumUser.getPublicKey();

        result.add(profileImage);
      }
    }

    return result;
  }

  public LiveData<PagedList<AlbumFollowerUser>> getAlbumFollowerUsers() {
    return this.pagedAlbumFollowerUsers;
  }

  public LiveData<Boolean> isLoading() {
    return this.isLoading;
  }

  public LiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus>> getAlbumStatus() {
    // Passes the service's LiveData straight through; no state is kept here.
    return this.albumApiService.getAlbumStatus();
  }

  /**
   * Calls allowRequest. On success it updates the follower's status and updatedAt, stores the
   * user, and only then calls onPublished. A null user or an error clears isLoading without
   * calling back.
   */
  public void publishAlbum(String targetPublicKey, PublishAlbumCallback callback) {
    if (this.isLoading.getValue() != null && this.isLoading.getValue()) {
      return;
    }

    this.isLoading.postValue(true);
    this.albumApiService.allowRequest(targetPublicKey, new AlbumApiService.AllowRequestCallback() {
      @Override
      public void onAllowed(AlbumUser albumUser) {
        if (albumUser == null) {
          isLoading.postValue(false);
          return;
        }

        albumRepository.runInTransaction(() -> {
          // Converted only to reuse the updatedAt mapping; the rest of the row isn't written.
          AlbumFollower albumFollower = convertApiResponseToAlbumFollowerRoomModel(albumUser);
          albumRepository.updateFollowerStatus(albumUser.getPublicKey(), AlbumStatus.get(albumUser.getState()),
              albumFollower.getUpdatedAt());
          albumRepository.insertUser(convertApiResponseToUserRoomModel(albumUser));
        });

        // Runs after the transaction has returned, so the callback sees the updated rows.
        callback.onPublished();
        isLoading.postValue(false);
      }

      @Override
      public void onError() {
        isLoading.postValue(false);
      }
    });
  }

  /**
   * Same flow as publishAlbum, but through denyRequest and ending with onMadePrivate.
   */
  public void keepAlbumPrivate(String targetPublicKey, KeepAlbumPrivateCallback callback) {
    if (this.isLoading.getValue() != null && this.isLoading.getValue()) {
      return;
    }

    this.isLoading.postValue(true);

    this.albumApiService.denyRequest(targetPublicKey, new AlbumApiService.DenyRequestCallback() {
      @Override
      public void onDenied(AlbumUser albumUser) {
        if (albumUser == null) {
          isLoading.postValue(false);
          return;
        }

        albumRepository.runInTransaction(() -> {
          AlbumFollower albumFollower = convertApiResponseToAlbumFollowerRoomModel(albumUser);
          albumRepository.updateFollowerStatus(albumUser.getPublicKey(), AlbumStatus.get(albumUser.getState()),
              albumFollower.getUpdatedAt());
          albumRepository.insertUser(convertApiResponseToUserRoomModel(albumUser));
        });

        callback.onMadePrivate();
        isLoading.postValue(false);
      }

      @Override
      public void onError() {
        isLoading.postValue(false);
      }
    });
  }

  public void delete(String publicKey) {
    // Removes one follower by public key; the page counter isn't adjusted, so later offsets are
    // unchanged.
    this.albumRepository.runInTransaction(() -> albumRepository.deleteAlbumFollowerUser(publicKey));
  }

  /**
   * Callers subclass it to learn that the database was updated after a successful request.
   */
  public abstract static class PublishAlbumCallback {
    public abstract void onPublished();
  }

  public abstract static class KeepAlbumPrivateCallback {
    public abstract void onMadePrivate();
  }
}
