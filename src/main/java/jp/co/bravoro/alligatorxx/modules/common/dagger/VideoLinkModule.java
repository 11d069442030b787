/*
 * Supplies the video-link feature's objects to a Dagger graph: the list adapter and its diff
 * callback, the model and API-service instances, and the network stack. The network objects form
 * one chain: the Gson and the OkHttpClient feed the Retrofit, and the Retrofit creates the
 * VideoLinkApi proxy. The repository method is different. It builds its own copy of that chain,
 * plus a database, by calling the other provider methods directly, so it takes no injected
 * arguments.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoItemCallBack;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListAdapter;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategoriesDeserializer;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategoriesResponse;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.VideoLinkResponse;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.VideoLinksDeserializer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module which provides all required dependencies about video links
 */
@Module
public class VideoLinkModule {

    @Provides
    VideoLinkListAdapter provideVideoListAdapter(DiffUtil.ItemCallback<Video> videoItemCallback) {
        return new VideoLinkListAdapter();
    }

    /**
     * Unscoped, so each injection point gets a new VideoItemCallBack, exposed only as the DiffUtil
     * callback type for Video items.
     */
    @Provides
    DiffUtil.ItemCallback<Video> provideVideoItemCallBack() {
        return new VideoItemCallBack();
    }

    /**
     * Delegates to VideoLinkModel.getInstance(). The Singleton scope means the component keeps the
     * first result and reuses it.
     */
    @Provides
    @Singleton
    VideoLinkModel provideVideoLinkModel() {
        return VideoLinkModel.getInstance();
    }

    @Provides
    @Singleton
    VideoLinkListModel provideVideoListModel() {
        return VideoLinkListModel.getInstance();
    }

    @Provides
    @Singleton
    VideoLinkApiService provideVideoLinkApiService() {
        return VideoLinkApiService.getInstance();
    }

    /**
     * Retrofit turns the VideoLinkApi interface into a proxy whose methods make HTTP calls through
     * the Retrofit provided below.
     */
    @Provides
    @Singleton
    VideoLinkApi provideIVideoLinkApi(Retrofit retrofit) {
        return retrofit.create(VideoLinkApi.class);
    }

    /**
     * Relative endpoint paths in VideoLinkApi resolve against Config.APPLICATION_URL, and Retrofit
     * rejects a base URL whose path does not end in a slash. Response bodies are converted with
     * the Gson from provideGson.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(Config.APPLICATION_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }


    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Both timeouts are 15000 ms, that is, 15 seconds for connecting and 15 seconds for each
        // read.
        return new OkHttpClient.Builder()
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    // Every request carries the app version and, when logged in, the auth key
                    HttpUrl originalHttpUrl = original.url();
                    HttpUrl.Builder builder = originalHttpUrl.newBuilder();
                    // Parameters are appended, not replaced. For example, a call to items?page=2
                    // becomes items?page=2&version=<app version>, with &auth_key=<stored key>
                    // added after it. A version parameter the caller already set would therefore
                    // appear twice.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    // Without a stored key the request still goes out, only without the auth_key
                    // parameter.
                    if (User.has("auth_key"))
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    HttpUrl url = builder.build();
                    // addHeader adds a value and does not remove a User-Agent already present on
                    // the request.
                    Request request = original.newBuilder()
                            .url(url)
                            .addHeader("User-Agent", Utils.createUserAgent())
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Reflection reads and writes only fields marked @Expose. The two registered deserializers
        // handle the category response and the video-link response instead of reflection.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(VideoLinkCategoriesResponse.class, new VideoLinkCategoriesDeserializer())
                .registerTypeAdapter(VideoLinkResponse.class, new VideoLinksDeserializer())
                .create();
    }

    @Provides
    @Singleton
    VideoLinkRepository provideVideoLinkRepository() {
        // Instead of injected arguments, this calls provideGson, provideOkHttpClient,
        // provideRetrofit and provideIVideoLinkApi directly. The repository therefore gets a new
        // client, Retrofit and API proxy, not the scoped ones. The service wrapping the API is the
        // VideoLinkApiService from the video_link package, not the api-package one provided above.
        return new VideoLinkRepository(new ApplicationModule().provideDatabase(),
                new jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkApiService(provideIVideoLinkApi(provideRetrofit(provideGson(), provideOkHttpClient()))));
    }
}
