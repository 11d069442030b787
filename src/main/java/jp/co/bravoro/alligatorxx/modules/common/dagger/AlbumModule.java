/*
 * Supplies the album feature's Dagger bindings: list adapters with their diff callbacks, the album
 * models, repository and API service, and the network stack behind the album API. The network
 * pieces form a chain: provideGson and provideOkHttpClient feed provideRetrofit, and
 * provideIAlbumApi turns that Retrofit into an IAlbumApi implementation; each is @Singleton and so
 * is built once per component. The model, repository and service bindings return whatever each
 * class's getInstance yields, and the component keeps that first result. The adapters and
 * callbacks have no scope, so each request produces a new object.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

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
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowUserItemCallback;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerAdapter;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerUserItemCallback;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class AlbumModule {

    /**
     * No scope, so every adapter or injection site that asks for this callback gets a new
     * AlbumFollowUserItemCallback.
     */
    @Provides
    DiffUtil.ItemCallback<AlbumFollowUser> provideAlbumFollowUserItemCallback() {
        return new AlbumFollowUserItemCallback();
    }


    /**
     * Also unscoped: each request for the adapter builds a new AlbumFollowAdapter, and Dagger
     * first builds the callback this method takes as a parameter.
     */
    @Provides
    AlbumFollowAdapter provideAlbumFollowListAdapter(DiffUtil.ItemCallback<AlbumFollowUser> itemCallback) {
        return new AlbumFollowAdapter();
    }

    @Provides
    DiffUtil.ItemCallback<AlbumFollowerUser> provideAlbumFollowerUserItemCallback() {
        return new AlbumFollowerUserItemCallback();
    }

    /**
     * Same pattern as the follow adapter: a new AlbumFollowerAdapter on every request, after
     * Dagger has supplied a fresh follower callback.
     */
    @Provides
    AlbumFollowerAdapter provideAlbumFollowerListAdapter(DiffUtil.ItemCallback<AlbumFollowerUser> itemCallback) {
        return new AlbumFollowerAdapter();
    }


    @Provides
    @Singleton
    AlbumModel provideAlbumModel() {
        return AlbumModel.getInstance();
    }

    @Provides
    @Singleton
    AlbumFollowModel provideAlbumFollowListModel() {
        return AlbumFollowModel.getInstance();
    }

    @Provides
    @Singleton
    AlbumFollowerModel provideAlbumFollowerListModel() {
        return AlbumFollowerModel.getInstance();
    }

    @Provides
    @Singleton
    AlbumApiService provideAlbumService() {
        return AlbumApiService.getInstance();
    }

    /**
     * retrofit.create returns a proxy that implements IAlbumApi's annotated methods. Every call
     * goes through the Retrofit below, so each request gets its base URL, the Gson converter and
     * the interceptor's extra query parameters and header.
     */
    @Provides
    @Singleton
    IAlbumApi provideIAlbumApi(Retrofit retrofit) {
        return retrofit.create(IAlbumApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // Relative paths in IAlbumApi resolve against BASE_URL, and Retrofit's builder rejects a
        // base URL whose path does not end in "/". Response bodies are decoded by the provided
        // Gson, so the custom deserializers registered there apply.
        return new Retrofit.Builder()
                .baseUrl(IAlbumApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Both timeouts are 15000 ms, that is 15 seconds. A connect or a read that waits longer
        // than that fails the call with an IOException.
        return new OkHttpClient.Builder()
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    HttpUrl url = original.url();
                    HttpUrl.Builder builder = url.newBuilder();
                    // addQueryParameter appends rather than replaces. A URL ending "?page=2"
                    // becomes "?page=2&version=" plus the app version, and a URL that already
                    // carries version would end up with it twice.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));

                    // When no auth_key is stored for the user, the request goes out with only the
                    // version parameter added.
                    if (User.has("auth_key")) {
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }
                    url = builder.build();

                    // The rebuilt request keeps the original method, body and headers. addHeader
                    // adds a User-Agent next to any that is already present instead of replacing
                    // it.
                    return chain.proceed(original.newBuilder()
                            .url(url)
                            .addHeader("User-Agent", Utils.createUserAgent())
                            .build()
                    );
                })
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // excludeFieldsWithoutExposeAnnotation makes Gson skip every field that lacks @Expose in
        // the types it reads by reflection. Each response class listed below is parsed by the
        // deserializer registered for it instead, so a new response type needs either @Expose
        // fields or its own registration here.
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

    /**
     * Like the models, the repository comes from its own getInstance and is then kept once per
     * component.
     */
    @Provides
    @Singleton
    AlbumRepository provideAlbumRepository() {
        return AlbumRepository.getInstance();
    }
}
