/*
 * Fetches international and domestic popular-user lists from the server and turns each reply into
 * three row lists for the caller: users, their profile images and popularity entries. One shared
 * instance exposes isLoading and popularStatus as LiveData. It also writes the server's result
 * code, HTTP status and induction URL into the injected appStatus. Each load sets isLoading to
 * true and enqueues its request. When the reply arrives, it clears isLoading and checks the body
 * and result code. It then either runs the converters and passes their output to the caller's
 * callback, or calls onError.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopular;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopular;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.Data;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.domestic.DomesticPopularResponse;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.international.InternationalPopularResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularUserApiService {

    /**
     * Created lazily by getInstance, so all callers share the same LiveData and injected fields.
     */
    private static PopularUserApiService instance;

    @Inject
    IPopularUserApi api;
    @Inject
    AppStatus appStatus;
    /**
     * Private so that callers go through getInstance. isLoading is already initialised here even
     * though it is declared below, because field initializers run before the constructor body.
     * Posting false gives observers a defined starting value.
     */
    private PopularUserApiService() {
        isLoading.postValue(false);
        //Dagger2 initialize
        DaggerPopularComponent.create().inject(this);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PopularUserApiService getInstance() {
        if (instance == null) {
            instance = new PopularUserApiService();
        }
        return instance;
    }

    /**
     * The loaders set this to SUCCESS or FAILURE. A reply whose result code is not success leaves
     * it unchanged and is reported only through appStatus.
     */
    private final MutableLiveData<PopularStatus> popularStatus = new MutableLiveData<>();
    public MutableLiveData<PopularStatus> getPopularStatus() {
        return popularStatus;
    }

    /**
     * True from the moment a load is queued until its reply or failure arrives. Both loaders share
     * this flag, so with overlapping loads the first reply already posts false.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * The HTTP status code is always recorded, the induction URL only for INDUCTION, and the state
     * last, so the code and URL are in place before the state changes.
     */
    private void setAppStatus(AppState appStatus, int statusCode, String inductionUrl) {
        this.appStatus.setStatusCode(statusCode);
        if (appStatus == AppState.INDUCTION) {
            this.appStatus.setInductionUrl(inductionUrl);
        }
        this.appStatus.setAppStatus(appStatus);
    }

    /**
     * Receives the three lists from one international reply. onError runs instead for a missing
     * body, a non-success result code or a network failure.
     */
    public abstract static class InternationalPopularUsersCallback {

        public abstract void onLoad(
                ArrayList<User> userList,
                ArrayList<ProfileImage> profileImageList,
                ArrayList<InternationalPopular> internationalPopularList
        );

        public abstract void onError();

    }
    /**
     * Builds one User per entry in the response data. Any other BaseResponse subtype, and null or
     * empty data, give an empty list.
     */
    private ArrayList<User> convertApiResponseToUserRoomModel(BaseResponse baseResponse) {
        ArrayList<User> userRoomModelList = new ArrayList<>();
        ArrayList<Data> popularList;

        if (baseResponse instanceof InternationalPopularResponse) {
            popularList = ((InternationalPopularResponse) baseResponse).getData();
        }
        else if (baseResponse instanceof DomesticPopularResponse) {
            popularList = ((DomesticPopularResponse)  baseResponse).getData();
        }
        else {
            return userRoomModelList;
        }

        if (CollectionUtils.isEmpty(popularList)) {
            return userRoomModelList;
        }
        for (int i=0; i < popularList.size(); i++) {
            Data popularData = popularList.get(i);

            User roomModel = new User();
            roomModel.setPublicKey(popularData.getPublicKey());
            roomModel.setAge(popularData.getAge());
            roomModel.setName(popularData.getName());
            roomModel.setWeight(popularData.getWeight());
            roomModel.setHeight(popularData.getHeight());
            roomModel.setCountry(popularData.getCountry());
            roomModel.setHowlingType(popularData.getHowlingType());
            // The follower flags arrive as ints and only exactly 1 counts as true, so 0, 2 or -1
            // all give false.
            roomModel.setBreedingFollower(popularData.getIsBreedingFollower() == 1);
            roomModel.setFavoriteFollower(popularData.getIsFavoriteFollower() == 1);
            roomModel.setLoginDate(popularData.getLoginDate());
            roomModel.setThumbnail(popularData.getThumbnail());
            
            userRoomModelList.add(roomModel);
        }

        return userRoomModelList;
    }

    /**
     * Flattens every entry's image list into one list. Each row gets the owner's public key so
     * images can be matched back to users; for example, entries with 3 images and 1 image yield 4
     * rows.
     */
    private ArrayList<ProfileImage> convertApiResponseToProfileImageRoomModel(BaseResponse baseResponse) {
        ArrayList<ProfileImage> profileImageRoomModelList = new ArrayList<>();
        ArrayList<Data> popularList;

         if (baseResponse instanceof InternationalPopularResponse) {
            popularList = ((InternationalPopularResponse) baseResponse).getData();
        }
        else if (baseResponse instanceof DomesticPopularResponse) {
            popularList = ((DomesticPopularResponse)  baseResponse).getData();
        }
        else {
            return profileImageRoomModelList;
        }

        if (CollectionUtils.isEmpty(popularList)) {
            return profileImageRoomModelList;
        }
        for (int i=0; i < popularList.size(); i++) {
            Data popularData = popularList.get(i);
            for (int j = 0; j < (popularData.getProfileImages()).size(); j++) {
                ProfileImage roomModel = new ProfileImage();
                // Written with its full name because the response's ProfileImage has the same
                // simple name as the imported database ProfileImage.
                jp.co.bravoro.alligatorxx.modules.popular.api.responce.ProfileImage profileImage =
                        popularData.getProfileImages().get(j);
                roomModel.imageNumber = profileImage.getImageNumber();
                roomModel.fileName = profileImage.getFileName();
                roomModel.publicKey = popularData.getPublicKey();

                profileImageRoomModelList.add(roomModel);
            }
        }

        return profileImageRoomModelList;
    }

    /**
     * Makes one InternationalPopular row per data entry; null or empty data gives an empty list.
     */
    private ArrayList<InternationalPopular> convertApiResponseToInternationalPopularRoomModel(InternationalPopularResponse baseResponse) {
        ArrayList<InternationalPopular> internationalPopularRoomModelList = new ArrayList<>();
        ArrayList<Data> popularList = baseResponse.getData();

        if (CollectionUtils.isEmpty(popularList)) {
            return internationalPopularRoomModelList;
        }
        for (int i=0; i < popularList.size(); i++) {
            Data popularData = popularList.get(i);

            InternationalPopular roomModel = new InternationalPopular();
            // The combined key is the public key followed by the count. For example, when the key
            // is a string, key "abc" with count 3 gives "abc3".
            roomModel.setPublicKeyWithCount(popularData.getPublicKey()+popularData.getCount());
            roomModel.setPublicKey(popularData.getPublicKey());
            roomModel.setDate(popularData.getDate());
            roomModel.setCount(popularData.getCount());
            roomModel.setLevelOrder(popularData.getLevelOrder());
            internationalPopularRoomModelList.add(roomModel);
        }

        return internationalPopularRoomModelList;
    }

    /**
     * Posts isLoading as true before enqueuing, so observers see loading while the request is in
     * flight. currentMilliseconds is sent as the current_date form field.
     */
    public void loadInternationalPopularUsers (Long currentMilliseconds, final InternationalPopularUsersCallback callback) {

        isLoading.postValue(true);

        // ユーザの国際ポピュラー一覧を取得
        Call<InternationalPopularResponse> callInternationalPopularApi = api.getInternationalPopularUsers(currentMilliseconds);
        callInternationalPopularApi.enqueue(new Callback<InternationalPopularResponse>() {
            @Override
            public void onResponse(Call<InternationalPopularResponse> call, Response<InternationalPopularResponse> response) {

                isLoading.postValue(false);

                // Retrofit leaves the body null for a non-2xx response as well as for an empty
                // one, so this branch also covers HTTP errors.
                InternationalPopularResponse result = response.body();

                if (result == null) {
                    popularStatus.setValue(PopularStatus.FAILURE);
                    callback.onError();
                    return;
                }

                // The server's own result code decides success. The state, HTTP code and URL go to
                // appStatus before the check, so failed replies are recorded there too.
                AppState appStatus = AppState.Companion.get(result.getResult());
                setAppStatus(appStatus, response.code(), result.getUrl());
                if (appStatus != AppState.SUCCESS) {
                    callback.onError();
                    return;
                }

                // All three converters read the same result, so their rows line up by public key.
                popularStatus.postValue(PopularStatus.SUCCESS);
                //Init userRoomModelList
                ArrayList<User> userRoomModelList = convertApiResponseToUserRoomModel(result);
                //Init profileImageRoomModelList
                ArrayList<ProfileImage> profileImageRoomModeList = convertApiResponseToProfileImageRoomModel(result);
                //Init internationalPopularRoomModeList
                ArrayList<InternationalPopular> internationalPopularRoomModeList = convertApiResponseToInternationalPopularRoomModel(result);

                callback.onLoad(
                        userRoomModelList,
                        profileImageRoomModeList,
                        internationalPopularRoomModeList
                );
            }

            // A network or parsing failure gives no reply to inspect, so appStatus is untouched.
            // Only FAILURE is posted and the loading flag is cleared, before onError runs.
            @Override
            public void onFailure(Call<InternationalPopularResponse> call, Throwable t) {
                popularStatus.postValue(PopularStatus.FAILURE);
                isLoading.postValue(false);
                callback.onError();
            }

        });


    }


    /**
     * Same contract as the international callback, but it delivers DomesticPopular rows.
     */
    public abstract static class DomesticPopularUsersCallback {

        public abstract void onLoad(
                ArrayList<User> userList,
                ArrayList<ProfileImage> profileImageList,
                ArrayList<DomesticPopular> domesticPopularList
        );

        public abstract void onError();

    }

    /**
     * Follows the same steps as loadInternationalPopularUsers, but calls the country endpoint and
     * uses the domestic popularity converter.
     */
    public void loadDomesticPopularUsers (Long currentMilliseconds, final DomesticPopularUsersCallback callback) {

        isLoading.postValue(true);

        // ユーザの国内ポピュラー一覧を取得
        Call<DomesticPopularResponse> call = api.getDomesticPopularUsers(currentMilliseconds);

        call.enqueue(new Callback<DomesticPopularResponse>() {
            @Override
            public void onResponse(Call<DomesticPopularResponse> call, Response<DomesticPopularResponse> response) {

                isLoading.postValue(false);

                DomesticPopularResponse result = response.body();
                if (result == null) {
                    popularStatus.setValue(PopularStatus.FAILURE);
                    callback.onError();
                    return;
                }

                // As with the international list, a non-success result code calls onError without
                // changing popularStatus.
                AppState appStatus = AppState.Companion.get(result.getResult());
                setAppStatus(appStatus, response.code(), result.getUrl());
                if (appStatus != AppState.SUCCESS) {
                    callback.onError();
                    return;
                }

                popularStatus.postValue(PopularStatus.SUCCESS);
                //Init userRoomModelList
                ArrayList<User> userRoomModelList = convertApiResponseToUserRoomModel(result);
                //Init profileImageRoomModelList
                ArrayList<ProfileImage> profileImageRoomModelList = convertApiResponseToProfileImageRoomModel(result);
                //Init domesticPopularRoomModelList
                ArrayList<DomesticPopular> domesticPopularRoomModelList = convertApiResponseToDomesticPopularRoomModel(result);

                callback.onLoad(
                        userRoomModelList,
                        profileImageRoomModelList,
                        domesticPopularRoomModelList
                );
            }

            @Override
            public void onFailure(Call<DomesticPopularResponse> call, Throwable t) {
                popularStatus.postValue(PopularStatus.FAILURE);
                isLoading.postValue(false);
                callback.onError();
            }

        });
    }

    /**
     * Uses the same mapping as the international converter, including the combined
     * public-key-and-count key, but produces DomesticPopular rows.
     */
    private ArrayList<DomesticPopular> convertApiResponseToDomesticPopularRoomModel(DomesticPopularResponse baseResponse) {
        ArrayList<DomesticPopular> domesticPopularRoomModelList = new ArrayList<>();
        ArrayList<Data> domesticPopularList = baseResponse.getData();

        if (CollectionUtils.isEmpty(domesticPopularList)) {
            return domesticPopularRoomModelList;
        }
        for (int i=0; i < domesticPopularList.size(); i++) {
            Data domesticPopulartData = domesticPopularList.get(i);

            DomesticPopular roomModel = new DomesticPopular();
            roomModel.setPublicKeyWithCount(domesticPopulartData.getPublicKey()+domesticPopulartData.getCount());
            roomModel.setPublicKey(domesticPopulartData.getPublicKey());
            roomModel.setDate(domesticPopulartData.getDate());
            roomModel.setCount(domesticPopulartData.getCount());
            roomModel.setLevelOrder(domesticPopulartData.getLevelOrder());
            domesticPopularRoomModelList.add(roomModel);
        }

        return domesticPopularRoomModelList;
    }

}
