/*
 * Keeps the follow list in the local database and pages it out as LiveData, loading more from the
 * API as the pager reaches the end. One process-wide instance is used: init builds the paged
 * LiveData once, its boundary callback triggers reload on an empty source and loadMore at the last
 * item, and each network page is written through the repository. Loads share the page counter and
 * a single in-flight flag, and isLoading tracks each request.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumUser;
import jp.co.bravoro.alligatorxx.modules.album.api.response.UpdatedAt;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollow;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

public class AlbumFollowModel  {
	private static final int PAGE_SIZE = 20;
	/**
	 * Index of the next page to request; it moves only after a successful load and resets to zero
	 * on reload.
	 */
	private int page = 0;
	private boolean isInit = false;
	/**
	 * Created on the first getInstance call and kept in this static field for the life of the
	 * process.
	 */
	private static AlbumFollowModel instance;
	@Inject
	AlbumApiService albumApiService;
	@Inject
	AlbumRepository albumRepository;
	private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
	/**
	 * Guards against overlapping requests: a load started while another is running is dropped, not
	 * queued.
	 */
	private final AtomicBoolean loadInProgress = new AtomicBoolean(false);
	/**
	 * Starts as an empty LiveData that never emits; init replaces it, so callers must call init
	 * before taking it from getAlbumFollowUsers.
	 */
	private LiveData<PagedList<AlbumFollowUser>> pagedAlbumFollowUsers = new MutableLiveData<>();

	public static AlbumFollowModel getInstance() {
		if (instance == null) {
			instance = new AlbumFollowModel();
		}
		return instance;
	}

	private AlbumFollowModel() {
		DaggerAlbumComponent.create().inject(this);
	}

	public void init() {
		// Runs once per instance, so later calls keep the existing paged LiveData and page
		// counter.
		if (isInit)
			return;
		isInit = true;
		isLoading.postValue(false);
		page = 0;
		 DataSource.Factory dataSource = albumRepository.getAlbumFollowUsers();
		 // Pages of 20 with a prefetch distance of 10 and no placeholders, so every item handed to
		 // the list is a loaded row.
		 PagedList.Config config = new PagedList.Config.Builder()
				.setEnablePlaceholders(false)
				.setPageSize(PAGE_SIZE)
				.setPrefetchDistance(10)
				.setEnablePlaceholders(false)
				.build();

		pagedAlbumFollowUsers = new LivePagedListBuilder<>(dataSource, config).setBoundaryCallback(new PagedList.BoundaryCallback<AlbumFollowUser>() {
			@Override
			public void onZeroItemsLoaded() {
				super.onZeroItemsLoaded();
				// An empty source triggers a reload from page zero, which clears the table before
				// writing the first page.
				reload();
			}

			@Override
			public void onItemAtEndLoaded(@NonNull AlbumFollowUser itemAtEnd) {
				super.onItemAtEndLoaded(itemAtEnd);
				// Reaching the last loaded row asks the API for the page after the last one
				// fetched.
				loadMore();
			}
		}).build();
	}

	public void clearFollow() {
		albumRepository.runInTransaction(() -> {
			albumRepository.clearAlbumFollow();
		});
	}

	public void reload() {
		page = 0;
		loadAlbumFollowUsers(true);
	}

	public void loadMore() {
		loadAlbumFollowUsers(false);
	}

	public void loadAlbumFollowUsers(final boolean isReload) {
		// compareAndSet lets exactly one caller through until onLoaded or onError clears the flag.
		if (!loadInProgress.compareAndSet(false, true))
			return;
		isLoading.postValue(true);
		// The offset is taken from the current page: page 0 gives offset 0 and page 2 gives offset
		// 40, each with a limit of 20. The page advances only when the rows arrive, so after an
		// error the next call asks for the same offset again.
		final int requestPage = page;
		albumApiService.loadFollows(requestPage * PAGE_SIZE, PAGE_SIZE, new AlbumApiService.FollowCallback() {
			@Override
			public void onLoaded(ArrayList<AlbumUser> albumUsers) {
				// A reload clears the follow table and writes the new page within one
				// runInTransaction call; a later page only appends.
				if (isReload) {
					albumRepository.runInTransaction(() -> {
						albumRepository.clearAlbumFollow();
						albumRepository.insertFollows(convertApiResponseToAlbumFollowRoomModel(albumUsers));
						albumRepository.insertUsers(convertApiResponseToUserRoomModel(albumUsers));
						albumRepository.insertProfileImages(convertApiResponseToProfileImageRoomModel(albumUsers));
					});
				} else {
					albumRepository.runInTransaction(() -> {
						albumRepository.insertFollows(convertApiResponseToAlbumFollowRoomModel(albumUsers));
						albumRepository.insertUsers(convertApiResponseToUserRoomModel(albumUsers));
						albumRepository.insertProfileImages(convertApiResponseToProfileImageRoomModel(albumUsers));
					});
				}
				// Set from requestPage rather than incremented, so the page that was asked for
				// decides the next one.
				page = requestPage + 1;
				// The flag is cleared after the page update so the next load sees the new page.
				loadInProgress.set(false);
				isLoading.postValue(false);
			}

			@Override
			public void onError() {
				loadInProgress.set(false);
				isLoading.postValue(false);
			}
		});

	}

	private ArrayList<AlbumFollow> convertApiResponseToAlbumFollowRoomModel(ArrayList<AlbumUser> response) {
		final ArrayList<AlbumFollow> followList = new ArrayList<>();
		// A null or empty reply gives an empty list.
		if (CollectionUtils.isEmpty(response))
			return followList;

		for (int i = 0; i < response.size(); i++) {
			final AlbumUser apiFollow = response.get(i);
			AlbumFollow albumFollow = new AlbumFollow();
			albumFollow.setPublicKey(apiFollow.getPublicKey());
			// The raw state from the API is mapped through AlbumStatus.get before storing.
			albumFollow.setState(AlbumStatus.get(apiFollow.getState()));

			UpdatedAt updatedAt = apiFollow.getUpdatedAt();
			// The timestamp is copied field by field into the database type nested in AlbumFollow.
			AlbumFollow.UpdatedAt updatedAtRoomModel = new AlbumFollow.UpdatedAt();
			updatedAtRoomModel.setDate(updatedAt.getDate());
			updatedAtRoomModel.setTimezoneType(updatedAt.getTimezoneType());
			updatedAtRoomModel.setTimezone(updatedAt.getTimezone());
			albumFollow.setUpdatedAt(updatedAtRoomModel);
			followList.add(albumFollow);
		}
		return followList;
	}

	private ArrayList<User> convertApiResponseToUserRoomModel(ArrayList<AlbumUser> response) {
		final ArrayList<User> users = new ArrayList<>();
		if (CollectionUtils.isEmpty(response))
			return users;
		for (int i = 0; i < response.size(); i++) {
			final AlbumUser apiFollow = response.get(i);
			final User user = new User();
			user.setPublicKey(apiFollow.getPublicKey());
			user.setAge(apiFollow.getAge());
			user.setName(apiFollow.getName());
			user.setWeight(apiFollow.getWeight());
			user.setHeight(apiFollow.getHeight());
			user.setCountry(apiFollow.getCountry());
			user.setHowlingType(apiFollow.getHowlingType());
			// Flags arrive as numbers: 1 becomes true and any other value false.
			user.setBreedingFollower(apiFollow.getIsBreedingFollower() == 1);
			user.setFavoriteFollower(apiFollow.getIsFavoriteFollower() == 1);
			user.setLoginDate(apiFollow.getLoginDate());
			user.setThumbnail(apiFollow.getThumbnail());
			users.add(user);
		}
		return users;
	}

	private ArrayList<ProfileImage> convertApiResponseToProfileImageRoomModel(ArrayList<AlbumUser> response) {
		final ArrayList<ProfileImage> profileImages = new ArrayList<>();
		if (CollectionUtils.isEmpty(response))
			return profileImages;

		for (int i = 0; i < response.size(); i++) {
			final AlbumUser apiFollow = response.get(i);
			// Images are flattened into one list, each tagged with its owner's key; two users with
			// three and zero images give three rows.
			for (int j = 0; j < apiFollow.getProfileImages().size(); j++) {
				final jp.co.bravoro.alligatorxx.modules.album.api.response.ProfileImage apiProfileImage = apiFollow.getProfileImages().get(j);
				final ProfileImage profileImage = new ProfileImage();
				profileImage.imageNumber = apiProfileImage.getImageNumber();
				profileImage.isMask = apiProfileImage.getMask() == 1;
				profileImage.fileName = apiProfileImage.getFileName();
				profileImage.publicKey = apiFollow.getPublicKey();
				profileImages.add(profileImage);
			}
		}
		return profileImages;
	}

	public LiveData<PagedList<AlbumFollowUser>> getAlbumFollowUsers() {
		return pagedAlbumFollowUsers;
	}

	public LiveData<Boolean> isLoading() {
		return isLoading;
	}

	public LiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus>> getAlbumStatus() {
		// Comes straight from the API service and uses the api package's AlbumStatus, not the one
		// used when storing rows.
		return albumApiService.getAlbumStatus();
	}

	public void request(String publicKey, final RequestCallback requestCallback) {
		albumApiService.request(publicKey, new AlbumApiService.RequestCallback() {
			@Override
			public void onRequested(AlbumUser albumFollow) {
				// A null user ends the request without calling back; every outcome clears
				// isLoading, though this method never sets it to true.
				if (albumFollow == null) {
					isLoading.postValue(false);
					return;
				}
				requestCallback.onRequested();
				isLoading.postValue(false);
			}

			@Override
			public void onError() {
				isLoading.postValue(false);
			}
		});
	}

	/**
	 * Callback with a single method, called only when the API returns a user.
	 */
	abstract public static class RequestCallback {
		abstract public void onRequested();
	}
}
