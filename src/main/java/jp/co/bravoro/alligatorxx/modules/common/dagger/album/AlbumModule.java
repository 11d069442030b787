/*
 * Supplies the album graph's bindings: shared model, repository and API-service objects taken from
 * their own getInstance methods, fresh list adapters, and the networking stack. The HTTP chain is
 * built in layers: the OkHttpClient adds timeouts and request decoration, Gson decodes each album
 * response type with its own deserializer, and Retrofit combines both against IAlbumApi.BASE_URL
 * to create IAlbumApi. Every provider except the two adapters is @Singleton, so each of those
 * objects is built at most once per component.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.album.AlbumModel;
import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.api.IAlbumApi;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumNotifyResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumNotifyResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AllowRequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AllowResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DeleteResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DeleteResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DenyRequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DenyRequestResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowerResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowerResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.RequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.RequestResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.api.response.UploadResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.UploadResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowAdapter;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerAdapter;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class AlbumModule {
    /**
     * The object comes from AlbumModel.getInstance(), which Dagger calls at most once per
     * component because of the scope.
     */
    @Singleton
    @Provides
    AlbumModel provideAlbumModel() {
        return AlbumModel.getInstance();
    }

    @Singleton
    @Provides
    AlbumFollowModel provideAlbumFollowListModel() {
        return AlbumFollowModel.getInstance();
    }

    @Singleton
    @Provides
    AlbumFollowerModel provideAlbumFollowerListModel() {
        return AlbumFollowerModel.getInstance();
    }

    /**
     * This provider is unscoped, so each injection site receives a newly constructed adapter.
     */
    @Provides
    AlbumFollowAdapter provideAlbumFollowListAdapter() {
        return new AlbumFollowAdapter();
    }

    @Provides
    AlbumFollowerAdapter provideAlbumFollowerListAdapter() {
        return new AlbumFollowerAdapter();
    }

    @Singleton
    @Provides
    AlbumApiService provideAlbumService(){ return AlbumApiService.getInstance(); }

    @Singleton
    @Provides IAlbumApi provideIAlbumApi(Retrofit retrofit){
        return retrofit.create(IAlbumApi.class);
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient ) {
        return new Retrofit.Builder()
                .baseUrl(IAlbumApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Append the app version and, if logged in, the auth key to every request
                    Request request = chain.request();
                    HttpUrl.Builder urlBuilder = request.url().newBuilder();
                    // The version is appended to every request, after any query parameters the API
                    // method has already set.
                    urlBuilder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    // When the user store has no auth_key, the request carries only the version
                    // parameter.
                    if(User.has("auth_key")){
                        urlBuilder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }
                    HttpUrl url = urlBuilder.build();
                    // addHeader appends a header rather than replacing one, so a User-Agent
                    // already set on the request stays alongside this one.
                    Request.Builder builder = request.newBuilder().url(url).addHeader("User-Agent", Utils.createUserAgent());
                    return chain.proceed(builder.build());
                })
                .build();
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(AlbumResponse.class, new AlbumResponseDeserializer())
                .registerTypeAdapter(AllowRequestResponse.class, new AllowResponseDeserializer())
                .registerTypeAdapter(DeleteResponse.class, new DeleteResponseDeserializer())
                .registerTypeAdapter(DenyRequestResponse.class, new DenyRequestResponseDeserializer())
                .registerTypeAdapter(FollowResponse.class, new FollowResponseDeserializer())
                .registerTypeAdapter(FollowerResponse.class, new FollowerResponseDeserializer())
                .registerTypeAdapter(RequestResponse.class, new RequestResponseDeserializer())
                .registerTypeAdapter(UploadResponse.class, new UploadResponseDeserializer())
                .registerTypeAdapter(AlbumNotifyResponse.class, new AlbumNotifyResponseDeserializer())
                .create();
    }

    @Singleton
    @Provides
    AlbumRepository provideAlbumRepository(){
        return AlbumRepository.getInstance();
    }


}
