/*
 * Dagger module that builds the app's HTTP stack: one shared Moshi with custom type adapters, a
 * Gson limited to @Expose fields, and two parallel OkHttpClient/Retrofit pairs. Each client runs
 * the logging interceptor, then a parameter interceptor, then a GlobalResponseInterceptor built
 * from AppStatus. Both parameter interceptors append a version query parameter and a User-Agent
 * header, but only the auth one adds auth_key from User. The unqualified Retrofit uses the auth
 * client and @OtherRetrofit uses the other one; both target Config.APPLICATION_URL and share the
 * Moshi singleton. Client and interceptor providers are unscoped, so each Retrofit singleton keeps
 * the client created when it was first built.
 */
package jp.co.bravoro.alligatorxx.modules.net

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import jp.co.bravoro.alligatorxx.config.Config
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.BooleanAdapter
import jp.co.bravoro.alligatorxx.modules.BooleanNullableAdapter
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.entry.entry.api.EntryResult
import jp.co.bravoro.alligatorxx.modules.event.data.Event
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterDate
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationFeature
import jp.co.bravoro.alligatorxx.modules.location_setting.UpdateType
import jp.co.bravoro.alligatorxx.modules.match.api.MatchResult
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.notification_setting.data.NotifyType
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile_image_report.api.ProfileImageReportResult
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.modules.user_report.api.UserReportResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    /**
     * add() places adapters ahead of anything registered with addLast(), so the custom adapters
     * listed here are tried first and the reflective KotlinJsonAdapterFactory only handles types
     * none of them claims.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .add(BooleanAdapter())
        .add(BooleanNullableAdapter())
        .add(Country.Adapter())
        .add(Race.Adapter())
        .add(Language.Adapter())
        .add(HobbyType.Adapter())
        .add(LocationFeature.Adapter())
        .add(UpdateType.Adapter())
        .add(IncomingPermission.Adapter())
        .add(DateObject.Adapter())
        .add(EntryResult.Adapter())
        .add(HowlingType.Adapter())
        .add(PublicBreeding.Adapter())
        .add(UnitSystem.Adapter())
        .add(Relationship.Adapter())
        .add(Position.Adapter())
        .add(Monster.Adapter())
        .add(FilterDate.Adapter())
        .add(AlbumStatus.Adapter())
        .add(CallApiResult.Adapter())
        .add(UserReportResult.Adapter())
        .add(ProfileImageReportResult.Adapter())
        .add(MatchResult.Adapter())
        .add(EventAppealState.Adapter())
        .add(Event.Tab.Adapter())
        .add(CallHistoryType.Adapter())
        .add(EvaluationType.Adapter())
        .add(NotifyType.Adapter())
        .build()

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().also {
            // BODY logs headers and full bodies of every request and response, so it is only
            // enabled when the "OkHttp" log tag is set to DEBUG. Unscoped, so each
            // injection gets a new instance.
            it.level = if (Log.isLoggable("OkHttp", Log.DEBUG)) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

    /**
     * Read and connect timeouts are 15 seconds each. Application interceptors run in the order
     * added, so the logger sees the request before version, auth_key and User-Agent are added, and
     * GlobalResponseInterceptor is innermost and sees the response first.
     */
    @Provides
    @AuthOkHttpClient
    fun provideAuthOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @AuthParameterInterceptor authParameterInterceptor: Interceptor,
        globalResponseInterceptor: GlobalResponseInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(
            timeout = 15000,
            unit = TimeUnit.MILLISECONDS
        )
        .connectTimeout(
            timeout = 15000,
            unit = TimeUnit.MILLISECONDS
        )
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(authParameterInterceptor)
        .addInterceptor(globalResponseInterceptor)
        .build()

    // Adds the app version and, when logged in, the auth key to every request and sets the User-Agent.
    @Provides
    @AuthParameterInterceptor
    fun provideAuthParameterInterceptor(
        @ApplicationContext context: Context
    ): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 1)

        // On API 28 and above the long version code is used, below that the int versionCode.
        // addQueryParameter appends rather than replaces, so a request that already has a version
        // parameter ends up with two.
        urlBuilder.addQueryParameter(
            "version",
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode
            } else {
                pInfo.versionCode
            }).toString()
        )

        // When no auth_key is stored, as when logged out, the request is sent without it rather
        // than failing.
        if (User.has("auth_key")) {
            urlBuilder.addQueryParameter(
                "auth_key",
                User.getString("auth_key")
            )
        }

        val newUrl = urlBuilder.build()
        // Spaces in the model are replaced with underscores so the header stays space-separated,
        // e.g. release 13, model "My Phone", locale ja_JP gives "Android 13 My_Phone ja_JP 4.8.3
        // (3286)". The trailing label is a fixed string, not read from pInfo.
        val userAgent = "Android " + Build.VERSION.RELEASE + " " +
                Build.MODEL.replace(" ", "_") + " " +
                Locale.getDefault().language + "_" +
                Locale.getDefault().country + " " +
                "4.8.3 (3286)"
        // addHeader keeps any User-Agent already on the request; since one is now present, OkHttp
        // does not add its own default.
        val newRequest = request.newBuilder()
            .url(newUrl)
            .addHeader("User-Agent", userAgent)
            .build()
        // The rewritten request goes to the next interceptor, and its response is returned
        // unchanged.
        chain.proceed(newRequest)
    }

    /**
     * Same timeouts and interceptor order as the auth client; only the parameter interceptor
     * differs, so requests made through this client never carry auth_key.
     */
    @Provides
    @OtherOkHttpClient
    fun provideOtherOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @OtherParameterInterceptor otherParameterInterceptor: Interceptor,
        globalResponseInterceptor: GlobalResponseInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(
            timeout = 15000,
            unit = TimeUnit.MILLISECONDS
        )
        .connectTimeout(
            timeout = 15000,
            unit = TimeUnit.MILLISECONDS
        )
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(otherParameterInterceptor)
        .addInterceptor(globalResponseInterceptor)
        .build()

    // Same as the auth interceptor, but without the auth key.
    @Provides
    @OtherParameterInterceptor
    fun provideOtherParameterInterceptor(
        @ApplicationContext context: Context
    ): Interceptor = Interceptor { chain ->
        val request = chain.request()

        val urlBuilder = request.url.newBuilder()
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 1)

        urlBuilder.addQueryParameter(
            "version",
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode
            } else {
                pInfo.versionCode
            }).toString()
        )

        // Only the version parameter is appended here before the URL is rebuilt.
        val newUrl = urlBuilder.build()
        val userAgent = "Android " + Build.VERSION.RELEASE + " " +
                Build.MODEL.replace(" ", "_") + " " +
                Locale.getDefault().language + "_" + Locale.getDefault().country + " " +
                "4.8.3 (3286)"
        val newRequest = request.newBuilder()
            .url(newUrl)
            .addHeader("User-Agent", userAgent)
            .build()
        chain.proceed(newRequest)
    }

    /**
     * Unscoped, so each client gets its own GlobalResponseInterceptor wrapping the injected
     * AppStatus.
     */
    @Provides
    fun provideGlobalResponseInterceptor(appStatus: AppStatus): GlobalResponseInterceptor {
        return GlobalResponseInterceptor(appStatus)
    }

    /**
     * Any Retrofit injected without a qualifier gets this one, which sends every call through the
     * auth client.
     */
    @Provides
    @Singleton
    fun provideAuthRetrofit(moshi: Moshi, @AuthOkHttpClient okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(Config.APPLICATION_URL)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()

    /**
     * Same base URL and Moshi converter as the unqualified Retrofit; only the underlying client
     * differs.
     */
    @Provides
    @Singleton
    @OtherRetrofit
    fun provideOtherRetrofit(
        moshi: Moshi,
        @OtherOkHttpClient okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(Config.APPLICATION_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClient)
        .build()
}
