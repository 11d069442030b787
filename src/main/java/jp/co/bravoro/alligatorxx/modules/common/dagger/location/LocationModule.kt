package jp.co.bravoro.alligatorxx.modules.common.dagger.location

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule
import jp.co.bravoro.alligatorxx.modules.location.LocationAdapter
import jp.co.bravoro.alligatorxx.modules.location.LocationModel
import jp.co.bravoro.alligatorxx.modules.location.LocationRepository
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApi
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService
import jp.co.bravoro.alligatorxx.modules.location.event_banner.EventBannerAdapter
import jp.co.bravoro.alligatorxx.modules.location.location_banner.LocationBannerAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class LocationModule {
    @Provides
    @Singleton
    fun provideILocationApi(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    // The pre-Hilt DaggerLocationComponent's providers (its generated factories call these). They
    // carry no @Provides: the app's Hilt graph already binds Gson, OkHttpClient, Retrofit and the
    // location classes, and keeps doing so.
    fun provideLocationBannerAdapter(): LocationBannerAdapter = LocationBannerAdapter()

    fun provideEventBannerAdapter(): EventBannerAdapter = EventBannerAdapter()

    fun provideLocationAdapter(): LocationAdapter = LocationAdapter()

    fun provideLocationModel(): LocationModel = LocationModel(provideLocationRepository())

    fun provideLocationRepository(): LocationRepository =
        LocationRepository(database, provideLocationApiService())

    fun provideLocationApiService(): LocationApiService =
        LocationApiService(provideILocationApi(provideRetrofit(provideGson(), provideOkHttpClient())))

    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        // LocationApi's paths start at the application root ("location/get").
        return Retrofit.Builder()
            .baseUrl(Config.APPLICATION_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(15000L, TimeUnit.MILLISECONDS)
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
            .addInterceptor { chain ->
                // Append the app version and, if logged in, the auth key to every request
                val request = chain.request()
                val urlBuilder = request.url.newBuilder()
                urlBuilder.addQueryParameter("version", Utils.getAppVersion().toString())
                if (User.has("auth_key")) {
                    urlBuilder.addQueryParameter("auth_key", User.getString("auth_key"))
                }
                chain.proceed(request.newBuilder().url(urlBuilder.build()).addHeader("User-Agent", Utils.createUserAgent()).build())
            }
            .build()
    }

    fun provideGson(): Gson = GsonBuilder().create()

    companion object {
        // One Room database for every component built from this module, as a @Singleton would be.
        private val database by lazy { ApplicationModule().provideDatabase() }
    }
}
