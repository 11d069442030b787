/*
 * Wraps the album endpoints of IAlbumApi in one lazily created instance, turning each asynchronous
 * Retrofit reply into a callback call plus a status event. Every public operation marks isLoading
 * true, enqueues a request, and runs the same checks in its reply. A missing body posts FAILURE. A
 * result code that AlbumStatus lists, other than SUCCESS, is published as that status. Otherwise
 * the code is read again as an AppState and written to the injected AppStatus through
 * setAppStatus, and only an AppState of SUCCESS lets SUCCESS be posted and the payload passed on.
 * Each call ends in exactly one callback method, either its success method or onError.
 */
package jp.co.bravoro.alligatorxx.modules.album.api;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.modules.album.api.response.Album;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumNotifyResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumUser;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AllowRequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DeleteResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DenyRequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowerResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.RequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.UploadResponse;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumApiService {
    String TAG = App.Companion.getApplicationName();
    /**
     * Single shared instance, created on the first getInstance call and returned to every later
     * caller.
     */
    private static AlbumApiService instance;

    /**
     * Both injected fields are filled by AlbumApiService_MembersInjector from the Dagger call in
     * the constructor, and they are package-private so it can assign them directly.
     */
    @Inject AppStatus appStatus;
    @Inject IAlbumApi api;
    /**
     * One event stream shared by every operation, so an observer of getAlbumStatus sees the
     * outcome of whichever request finished last, not of one particular call.
     */
    private final MutableLiveData<LiveDataEvent<AlbumStatus>> albumStatus = new MutableLiveData<>();
    /**
     * True from just before a request is enqueued until its reply or failure arrives; with
     * overlapping requests, the first reply sets it false while others are still pending.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Private so instances come only from getInstance; injection runs here, so api and appStatus
     * are set before any other method can run.
     */
    private AlbumApiService(){
        isLoading.postValue(false);
        DaggerAlbumComponent.create().inject(this);
    }

    public static AlbumApiService getInstance(){
        if (instance == null){
            instance = new AlbumApiService();
        }
        return instance;
    }

    /**
     * Exposes the mutable field as read-only LiveData, so only this class can publish events.
     */
    public LiveData<LiveDataEvent<AlbumStatus>> getAlbumStatus() {
        return albumStatus;
    }

    /**
     * Requests the album list and passes res.getAlbums() to onLoaded once the result code passes
     * both status checks.
     */
    public void loadAlbums(AlbumCallback callback){
        isLoading.postValue(true);
        api.getAlbum().enqueue(new Callback<AlbumResponse>() {
            @Override
            public void onResponse(Call<AlbumResponse> call, Response<AlbumResponse> response) {
                // Cleared first, so every exit below, whether success or error, leaves loading
                // off.
                isLoading.postValue(false);
                AlbumResponse res = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP reply, so such replies are
                // reported like a network failure.
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                // AlbumStatus.get returns null for codes it does not list, so only FAILURE (-1)
                // and BLOCK (4) stop here; for example, a result of 4 publishes BLOCK and calls
                // onError without touching AppStatus.
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    // setValue delivers at once on the calling thread, which works because
                    // Retrofit on Android runs these callbacks on the main thread; postValue, used
                    // in the other branches, defers delivery and keeps only the last value posted
                    // before it runs.
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                // Codes that got past the AlbumStatus check, whether SUCCESS or unlisted, are
                // written to AppStatus every time; a non-SUCCESS AppState ends in onError with no
                // albumStatus event, so observers of getAlbumStatus see nothing for that case.
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                // Because postValue defers delivery to a later main-thread turn, observers get
                // SUCCESS only after the onLoaded call below has returned.
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                callback.onLoaded(res.getAlbums());
            }

            @Override
            public void onFailure(Call<AlbumResponse> call, Throwable t) {
                // Reached when no HTTP reply could be read or converted; the outcome is the same
                // as for a null body.
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * The induction URL is stored only for INDUCTION, and it is written before the state, so the
     * URL is already in place when the new state is set. Other states leave any earlier URL
     * unchanged.
     */
    private void setAppStatus(AppState appState, String url){
        if (appState == AppState.INDUCTION){
            appStatus.setInductionUrl(url);
        }
        appStatus.setAppStatus(appState);
    }

    /**
     * This reads the whole image into memory and sends it as image/jpeg, whatever the source
     * format is. If the stream cannot be opened or read, the method posts FAILURE and calls onError,
     * as a failed request does, without sending anything and without changing isLoading.
     */
    public void upload(Uri uri, int imageNumber, UploadCallback callback){

        // The image number travels as a text part named image_number, which is the same field name
        // that delete sends.
        MultipartBody.Part imageNumberPart = MultipartBody.Part.createFormData("image_number", String.valueOf(imageNumber));
        MultipartBody.Part imagePart;
        // try-with-resources closes the stream once its bytes are copied, which is before the
        // request is enqueued; the body is built from a byte array and not from the stream, so
        // closing it early does not affect the upload.
        try (InputStream inputStream = App.Companion.getInstance().getContentResolver().openInputStream(uri)) {
            if (inputStream == null){
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                callback.onError();
                return;
            }
            imagePart = MultipartBody.Part.createFormData(
                    "image",
                    "image",
                    RequestBody.create(
                            getBytes(inputStream),
                            MediaType.parse("image/jpeg")
                    )
            );
        }catch (Exception e){
            e.printStackTrace();
            albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
            callback.onError();
            return;
        }

        // Set only after the body is built, so the early error returns above never turn loading
        // on.
        isLoading.postValue(true);
        api.upload(imageNumberPart,imagePart).enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {

                isLoading.postValue(false);
                UploadResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                // Passes the album object from the server's reply, not anything built locally from
                // uri.
                callback.onUploaded(res.getUpdatedAlbum());
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * Copies the stream into memory in reads of up to 1024 bytes until read returns -1; for
     * example, a 2500-byte image takes reads of 1024, 1024 and 452 bytes. An empty stream yields
     * an empty array, and the stream is left open for the caller to close.
     */
    private byte[] getBytes(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];

        int len;

        while ((len = inputStream.read(buffer)) != -1) {

            byteBuffer.write(buffer, 0, len);

        }

        return byteBuffer.toByteArray();
    }

    /**
     * Deletes the image stored under imageNumber; onDeleted carries no data from the reply.
     */
    public void delete(int imageNumber, DeleteCallback callback){
        isLoading.postValue(true);
        api.delete(imageNumber).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                isLoading.postValue(false);
                DeleteResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                callback.onDeleted();
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * Sends publicKey to the request endpoint and passes the AlbumUser from the reply to
     * onRequested; allowRequest and denyRequest below follow the same shape, each with its own
     * endpoint and success method.
     */
    public void request(String publicKey, RequestCallback callback){
        isLoading.postValue(true);
        api.request(publicKey).enqueue(new Callback<RequestResponse>() {
            @Override
            public void onResponse(Call<RequestResponse> call, Response<RequestResponse> response) {
                isLoading.postValue(false);
                RequestResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                callback.onRequested(res.getAlbumUser());
            }

            @Override
            public void onFailure(Call<RequestResponse> call, Throwable t) {
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    public void allowRequest(String publicKey, AllowRequestCallback callback){
        isLoading.postValue(true);
        api.allowRequest(publicKey).enqueue(new Callback<AllowRequestResponse>() {
            @Override
            public void onResponse(Call<AllowRequestResponse> call, Response<AllowRequestResponse> response) {
                isLoading.postValue(false);
                AllowRequestResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                // Passes the AlbumUser the server returns, not one built from publicKey.
                callback.onAllowed(res.getAlbumUser());
            }

            @Override
            public void onFailure(Call<AllowRequestResponse> call, Throwable t) {
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    public void denyRequest(String publicKey, DenyRequestCallback callback){
        isLoading.postValue(true);
        api.denyRequest(publicKey).enqueue(new Callback<DenyRequestResponse>() {
            @Override
            public void onResponse(Call<DenyRequestResponse> call, Response<DenyRequestResponse> response) {
                isLoading.postValue(false);
                DenyRequestResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                callback.onDenied(res.getAlbumUser());
            }

            @Override
            public void onFailure(Call<DenyRequestResponse> call, Throwable t) {
                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * offset and limit go to the server unchanged as form fields, for example offset 20 and limit
     * 10, and the returned list is passed to onLoaded as is; no paging state is kept here.
     */
    public void loadFollows(int offset, int limit, FollowCallback callback){
        isLoading.postValue(true);
        api.getFollows(offset, limit).enqueue(new Callback<FollowResponse>() {
            @Override
            public void onResponse(Call<FollowResponse> call, Response<FollowResponse> response) {
                isLoading.postValue(false);
                FollowResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                callback.onLoaded(res.getAlbumUsers());
            }

            @Override
            public void onFailure(Call<FollowResponse> call, Throwable t) {
                // setValue here delivers FAILURE synchronously, before isLoading is updated and
                // onError runs, which differs from the deferred postValue used in the failure
                // branches above.
                albumStatus.setValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * Works like loadFollows but calls the followers endpoint, with the same offset and limit
     * handling.
     */
    public void loadFollowers(int offset, int limit, FollowerCallback callback){
        isLoading.postValue(true);
        api.getFollowers(offset, limit).enqueue(new Callback<FollowerResponse>() {
            @Override
            public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
                isLoading.postValue(false);
                FollowerResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                callback.onLoaded(res.getAlbumUsers());

            }

            @Override
            public void onFailure(Call<FollowerResponse> call, Throwable t) {
                albumStatus.setValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * notify is sent as an int form field; onSet receives the value the server reports back rather
     * than the argument, so the two can differ.
     */
    public void setNotify(int notify, AlbumNotifyCallback callback){
        isLoading.postValue(true);
        api.setNotify(notify).enqueue(new Callback<AlbumNotifyResponse>() {
            @Override
            public void onResponse(Call<AlbumNotifyResponse> call, Response<AlbumNotifyResponse> response) {
                isLoading.postValue(false);
                AlbumNotifyResponse res = response.body();
                if (res == null){
                    albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                    callback.onError();
                    return;
                }
                AlbumStatus status = AlbumStatus.get(res.getResult());
                if (status != null && !status.equals(AlbumStatus.SUCCESS)){
                    albumStatus.setValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(res.getResult());
                setAppStatus(state, res.getUrl());
                if (state != AppState.SUCCESS){
                    callback.onError();
                    return;
                }

                albumStatus.postValue(new LiveDataEvent<>(AlbumStatus.SUCCESS));
                callback.onSet(res.getAlbumRequestNotify());
            }

            @Override
            public void onFailure(Call<AlbumNotifyResponse> call, Throwable t) {
                albumStatus.setValue(new LiveDataEvent<>(AlbumStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * Each operation takes its own callback class with one success method and onError, and exactly
     * one of them is called once per request. onError carries no reason, so the cause has to be
     * read from getAlbumStatus or from AppStatus.
     */
    public abstract static class AlbumCallback {
        public abstract void onLoaded(ArrayList<Album> albums);
        public abstract void onError();
    }

    public abstract static class UploadCallback {
        public abstract void onUploaded(Album album);
        public abstract void onError();
    }

    public abstract static class AlbumNotifyCallback{
        public abstract void onSet(int notify);
        public abstract void onError();
    }

    public abstract static class DeleteCallback {
        public abstract void onDeleted();
        public abstract void onError();
    }


    public abstract static class RequestCallback {
        public abstract void onRequested(AlbumUser albumUser);
        public abstract void onError();
    }


    public abstract static class AllowRequestCallback {
        public abstract void onAllowed(AlbumUser albumUser);
        public abstract void onError();
    }

    public abstract static class DenyRequestCallback {
        public abstract void onDenied(AlbumUser albumUser);
        public abstract void onError();
    }


    /**
     * FollowCallback and FollowerCallback have the same shape but are separate types, so a handler
     * written for one operation cannot be passed to the other.
     */
    public abstract static class FollowCallback {
        public abstract void onLoaded(ArrayList<AlbumUser> albumUsers);
        public abstract void onError();
    }

    public abstract static class FollowerCallback {
        public abstract void onLoaded(ArrayList<AlbumUser> albumUsers);
        public abstract void onError();
    }

}
