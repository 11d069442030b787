/*
 * Provides the Dagger bindings for phone number verification, from the model down to the HTTP
 * client. The model receives the API service, the repository and the app status. The API service
 * wraps a Retrofit proxy of IPhoneNumberVerificationApi. That Retrofit is built from a Gson and an
 * OkHttpClient that carry the same "PhoneNumberVerification" qualifier, so they stay apart from
 * other bindings of these types. Every request through that client gets version and login data
 * added by an interceptor, and Gson parses three response types with custom deserializers.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationModel
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationRepository
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.required.RequiredResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.required.RequiredResponseDeserializer
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_one_time_password.SendOneTimePasswordResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_one_time_password.SendOneTimePasswordResponseDeserializer
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_phone_number.SendPhoneNumberResponse
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_phone_number.SendPhoneNumberResponseDeserializer

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class PhoneNumberVerificationModule {

    /**
     * None of the providers here has a scope annotation, so Dagger calls each one again for every
     * injection that asks for its type.
     */
    @Provides
    fun providePhoneNumberVerificationModel(
        phoneNumberVerificationApiService: PhoneNumberVerificationApiService,
        phoneNumberVerificationRepository: PhoneNumberVerificationRepository,
        appStatus: AppStatus,
        ): PhoneNumberVerificationModel =
        PhoneNumberVerificationModel(phoneNumberVerificationApiService, phoneNumberVerificationRepository, appStatus)

    @Provides
    fun providePhoneNumberVerificationRepository(): PhoneNumberVerificationRepository =
        PhoneNumberVerificationRepository()

    @Provides
    fun providePhoneNumberVerificationApiService(iPhoneNumberVerificationApi: IPhoneNumberVerificationApi): PhoneNumberVerificationApiService {
        return PhoneNumberVerificationApiService(iPhoneNumberVerificationApi)
    }

    /**
     * Retrofit.create returns a dynamic proxy that turns the interface's annotated methods into
     * HTTP calls on the named Retrofit below.
     */
    @Provides
    fun provideIPhoneNumberVerificationApi(@Named("PhoneNumberVerification") retrofit:Retrofit): IPhoneNumberVerificationApi =
        retrofit.create(IPhoneNumberVerificationApi::class.java)

    /**
     * The qualifier on the method and on both parameters makes sure this Retrofit uses only this
     * module's Gson and client; relative paths in the API interface are resolved against
     * Config.APPLICATION_URL.
     */
    @Provides
    @Named("PhoneNumberVerification")
    fun provideRetrofit(
        @Named("PhoneNumberVerification") gson: Gson,
        @Named("PhoneNumberVerification") okHttpClient: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Config.APPLICATION_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("PhoneNumberVerification")
    fun provideOkHttpClient(): OkHttpClient {
        // Both timeouts are 15000 ms, that is 15 seconds each for connecting and for reading.
        return OkHttpClient.Builder()
            .readTimeout(15000L, TimeUnit.MILLISECONDS)
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
            // Adds the app version, the auth key (if any) and the User-Agent to every request
            .addInterceptor {
                val request = it.request()
                // The query string is rebuilt from the original URL, so parameters the API method
                // already set are kept and the new ones are appended.
                val builder: HttpUrl.Builder = request.url.newBuilder()
                builder.addQueryParameter("version", Utils.getAppVersion().toString())
                // A missing stored key comes back as the "" default and is turned into null here.
                val authKey: String? = User.getString("auth_key", "").ifEmpty { null }
                // When no key is stored, the auth_key parameter is left out entirely rather than
                // sent empty.
                if (authKey != null) builder.addQueryParameter("auth_key", authKey)
                val url = builder.build()
                val newRequest = request.newBuilder()
                    .url(url)
                    .addHeader("User-Agent", Utils.createUserAgent())
                    .build()
                // proceed passes the rewritten request on down the chain and returns the server's
                // response.
                return@addInterceptor it.proceed(newRequest)
            }
            .build()
    }

    @Provides
    @Named("PhoneNumberVerification")
    fun provideGson(): Gson {
        // Because of excludeFieldsWithoutExposeAnnotation, reflective mapping ignores every field
        // that lacks @Expose; the three registered deserializers take over parsing for their
        // response classes.
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(SendPhoneNumberResponse::class.java, SendPhoneNumberResponseDeserializer())
            .registerTypeAdapter(SendOneTimePasswordResponse::class.java, SendOneTimePasswordResponseDeserializer())
            .registerTypeAdapter(RequiredResponse::class.java, RequiredResponseDeserializer())
            .create()
    }
}
