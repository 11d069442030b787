/*
 * Supplies the values for the popular-user graph. These are networking (an HTTP client that stamps
 * every request, a Gson with custom response deserializers, and Retrofit built from both), the API
 * interface created from Retrofit, and models, repositories and the api service obtained through
 * their own getInstance methods. Methods marked @Singleton give one value per component; the two
 * adapter methods have no scope, so each request builds a new adapter.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.popular.api.IPopularUserApi;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.domestic.DomesticPoppularDeserializer;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.domestic.DomesticPopularResponse;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.international.InternationalPoppularDeserializer;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.international.InternationalPopularResponse;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserAdapter;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserAdapter;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class PopularModule {
    /**
     * Unscoped, so a new adapter is created for every fragment injection.
     */
    @Provides
    InternationalPopularUserAdapter provideInternationalPopularUserAdapter() {
        return new InternationalPopularUserAdapter();
    }

    @Provides
    DomesticPopularUserAdapter provideDomesticPopularUserAdapter() {
        return new DomesticPopularUserAdapter();
    }

    /**
     * Creation is left to getInstance(); the component only caches the object it returns.
     */
    @Provides
    @Singleton
    PopularUserApiService providePopularUserApiService() {
        return PopularUserApiService.getInstance();
    }

    @Provides
    @Singleton
    IPopularUserApi providePopularUserApi(Retrofit retrofit) {
        return retrofit.create(IPopularUserApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Responses are parsed by the Gson from provideGson, so the custom deserializers and the
        // @Expose filter apply to every call made through this Retrofit.
        return new Retrofit.Builder()
                .baseUrl(IPopularUserApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Both timeouts are 15000 ms, that is 15 seconds: one for connecting and one for waiting
        // between reads.
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                            Request request = chain.request();
                            HttpUrl.Builder builder = request.url().newBuilder();
                            builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                            // auth_key is appended only when User holds that key, so requests sent
                            // before one is stored carry only the version parameter.
                            if (User.has("auth_key")) {
                                builder.addQueryParameter("auth_key", User.getString("auth_key"));
                            }

                            HttpUrl url = builder.build();

                            // The original request is left unchanged; a copy with the new URL and
                            // header is what proceeds.
                            return chain.proceed(request
                                    .newBuilder()
                                    .url(url)
                                    .addHeader("User-Agent", Utils.createUserAgent())
                                    .build());
                        }
                )
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Fields without @Expose are skipped both when reading and when writing JSON, and the two
        // response types are parsed by their registered deserializers instead of by field
        // reflection.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(InternationalPopularResponse.class, new InternationalPoppularDeserializer())
                .registerTypeAdapter(DomesticPopularResponse.class, new DomesticPoppularDeserializer())
                .create();
    }

    @Provides
    @Singleton
    DomesticPopularUserModel provideDomesticPopularUserModel() {
        return DomesticPopularUserModel.getInstance();
    }

    @Provides
    @Singleton
    DomesticPopularUserRepository provideDomesticPopularUserRepository() {
        return DomesticPopularUserRepository.getInstance();
    }

    @Provides
    @Singleton
    InternationalPopularUserModel provideInternationalPopularUserModel() {
        return InternationalPopularUserModel.getInstance();
    }

    @Provides
    @Singleton
    InternationalPopularUserRepository provideInternationalPopularUserRepository() {
        return InternationalPopularUserRepository.getInstance();
    }
}
