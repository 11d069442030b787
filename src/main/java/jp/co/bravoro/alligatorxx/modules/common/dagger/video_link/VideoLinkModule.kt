/*
 * Supplies the video-link classes to Hilt, with a separate network stack under the "VideoLink"
 * qualifier. provideGson, provideOkHttpClient and provideRetrofit chain into one Retrofit that
 * reads only @Expose fields and hands category and video responses to registered adapters.
 * provideVideoLinkRepository wires that stack in by calling these providers directly. The models
 * and API service come from their classes' getInstance, while the list adapter is unscoped and
 * built anew per injection.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListAdapter
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListModel
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkModel
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategoriesDeserializer
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategoriesResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.VideoLinkResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.VideoLinksDeserializer
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class VideoLinkModule {
    /**
     * Takes the unqualified Retrofit, so an injected VideoLinkApi uses the app's own Retrofit, not
     * the VideoLink one; the repository below reaches this method with the VideoLink Retrofit by a
     * direct call.
     */
    @Provides
    fun provideIVideoLinkApi(retrofit: Retrofit): VideoLinkApi {
        return retrofit.create(VideoLinkApi::class.java)
    }

    /*
     * The older screens' providers (DaggerVideoLinkComponent). The "VideoLink" name keeps the
     * Retrofit, Gson, client and repository here apart from the app's own bindings of those types.
     */

    @Provides
    fun provideVideoListAdapter(): VideoLinkListAdapter = VideoLinkListAdapter()

    @Provides
    @Singleton
    fun provideVideoLinkModel(): VideoLinkModel = VideoLinkModel.getInstance()

    @Provides
    @Singleton
    fun provideVideoListModel(): VideoLinkListModel = VideoLinkListModel.getInstance()

    @Provides
    @Singleton
    fun provideVideoLinkApiService(): VideoLinkApiService = VideoLinkApiService.getInstance()

    @Provides
    @Singleton
    @Named("VideoLink")
    fun provideVideoLinkRepository(): VideoLinkRepository = VideoLinkRepository(
        ApplicationModule().provideDatabase(),
        jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkApiService(
            provideIVideoLinkApi(provideRetrofit(provideGson(), provideOkHttpClient()))
        )
    )

    @Provides
    @Singleton
    @Named("VideoLink")
    fun provideRetrofit(@Named("VideoLink") gson: Gson, @Named("VideoLink") okHttpClient: OkHttpClient): Retrofit {
        // Retrofit's builder rejects a base URL without a trailing slash, and relative endpoint
        // paths resolve against it.
        return Retrofit.Builder()
            .baseUrl(Config.APPLICATION_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("VideoLink")
    fun provideOkHttpClient(): OkHttpClient {
        // Read and connect each time out after 15 s; other timeouts keep OkHttp's defaults.
        return OkHttpClient.Builder()
            .readTimeout(15000L, TimeUnit.MILLISECONDS)
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
            .addInterceptor {
                val original = it.request()
                // Every request carries the app version and, when logged in, the auth key
                val builder: HttpUrl.Builder = original.url.newBuilder()
                // addQueryParameter appends rather than replaces, so "?a=1" becomes
                // "?a=1&version=V&auth_key=K", and a URL already carrying version would get a
                // second one.
                builder.addQueryParameter("version", Utils.getAppVersion().toString())
                if (User.has("auth_key")) builder.addQueryParameter("auth_key", User.getString("auth_key"))
                // addHeader adds rather than replaces, so an existing User-Agent stays alongside
                // this one.
                val request = original.newBuilder()
                    .url(builder.build())
                    .addHeader("User-Agent", Utils.createUserAgent())
                    .build()
                return@addInterceptor it.proceed(request)
            }
            .build()
    }

    @Provides
    @Singleton
    @Named("VideoLink")
    fun provideGson(): Gson {
        // Only @Expose-annotated fields are read or written; the two response types are parsed by
        // their registered adapters instead of field reflection.
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(VideoLinkCategoriesResponse::class.java, VideoLinkCategoriesDeserializer())
            .registerTypeAdapter(VideoLinkResponse::class.java, VideoLinksDeserializer())
            .create()
    }
}
