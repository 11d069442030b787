/*
 * Supplies Dagger bindings for the popular-user screens: the list-diff callbacks and adapters for
 * the domestic and international lists, the HTTP stack that reaches the popular-user API, and the
 * shared model and repository objects. The network pieces feed each other. provideOkHttpClient
 * builds a client that rewrites every request, and provideGson registers custom deserializers for
 * the two response types. provideRetrofit joins both to IPopularUserApi.BASE_URL, and
 * providePopularUserApi creates the API proxy from that Retrofit. Methods marked @Singleton yield
 * one object per component instance, while the unmarked callback and adapter methods run again for
 * every injection.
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
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;
import jp.co.bravoro.alligatorxx.modules.popular.api.IPopularUserApi;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.domestic.DomesticPoppularDeserializer;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.domestic.DomesticPopularResponse;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.international.InternationalPoppularDeserializer;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.international.InternationalPopularResponse;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserAdapter;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemCallback;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserAdapter;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemCallback;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Has no fields and no constructor arguments, so a component can create the module itself without
 * being handed an instance.
 */
@dagger.Module
public class PopularModule {

    // Domestic
    @Provides
    DiffUtil.ItemCallback<DomesticPopularUser> provideDomesticPopularUserItemCallback() {

        // Unscoped, so a new callback is built on each request. DiffUtil uses it to decide whether
        // two DomesticPopularUser rows are the same item and whether their contents changed.
        return new DomesticPopularUserItemCallback();
    }

    /**
     * Unscoped like the callback above, so each injection point receives its own adapter instance.
     */
    @Provides
    DomesticPopularUserAdapter provideDomesticPopularUserAdapter(
            DiffUtil.ItemCallback<DomesticPopularUser> domesticPopularUserItemCallback) {

        return new DomesticPopularUserAdapter();
    }

    // International
    @Provides
    DiffUtil.ItemCallback<InternationalPopularUser> provideInternationalPopularUserItemCallback() {

        // Same rule as the domestic callback: a fresh instance per request, which DiffUtil uses to
        // compare InternationalPopularUser rows.
        return new InternationalPopularUserItemCallback();
    }

    /**
     * Each injection point receives a separate adapter, because this binding has no scope.
     */
    @Provides
    InternationalPopularUserAdapter provideInternationalPopularUserAdapter(
            DiffUtil.ItemCallback<InternationalPopularUser> internationalPopularUserItemCallback) {

        return new InternationalPopularUserAdapter();
    }

    // API
    @Provides
    @Singleton
    PopularUserApiService providePopularUserApiService() {

        // The object comes from PopularUserApiService.getInstance. The component calls it once and
        // then reuses whatever that first call returned.
        return PopularUserApiService.getInstance();
    }

    @Provides
    @Singleton
    IPopularUserApi providePopularUserApi(Retrofit retrofit) {

        // Retrofit builds a proxy that implements IPopularUserApi from its annotated methods.
        // Every call on the proxy therefore uses the base URL, Gson converter and OkHttp client of
        // the Retrofit instance passed in.
        return retrofit.create(IPopularUserApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {

        // Response bodies are parsed by the Gson from provideGson, so the custom deserializers
        // apply whenever an API method returns DomesticPopularResponse or
        // InternationalPopularResponse. Retrofit rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(IPopularUserApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {

        // connectTimeout limits setting up the connection, and readTimeout limits each wait for
        // incoming bytes. A slow response can therefore take longer than 15 s overall, as long as
        // data keeps arriving.
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS) // timeout of 15 seconds
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Runs for every call made through this client. OkHttp requests are immutable,
                    // so the request is rebuilt rather than edited in place.
                    final Request request = chain.request();

                    // newBuilder keeps the existing path and query, so the parameters below are
                    // appended after any that the API method already set. For example, ?page=2
                    // becomes ?page=2&version=<app version>.
                    HttpUrl.Builder builder = request.url().newBuilder();

                    // Added to every request, turned into text with String.valueOf whatever type
                    // getAppVersion returns.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));

                    // auth_key is appended only when the stored user data holds that key. Calls
                    // made before it is stored go out without it.
                    if (User.has("auth_key")) {

                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }

                    HttpUrl httpUrl = builder.build();

                    // proceed passes the rewritten request on down the chain. addHeader adds a
                    // User-Agent entry next to any existing one instead of replacing it.
                    return chain.proceed(
                            request.newBuilder()
                                    .url(httpUrl)
                                    .addHeader("User-Agent", Utils.createUserAgent())
                                    .build()
                    );
                })
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {

        // Only fields marked @Expose are read, so an unannotated field in a parsed class keeps its
        // default value. The two registered deserializers take over parsing for their response
        // classes instead of Gson's reflection.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(
                        InternationalPopularResponse.class,
                        new InternationalPoppularDeserializer()
                )
                .registerTypeAdapter(
                        DomesticPopularResponse.class,
                        new DomesticPoppularDeserializer()
                )
                .create();
    }



    /**
     * Same pattern for this and the next three bindings: the component keeps the object that the
     * class's own getInstance returns on first request.
     */
    @Provides
    @Singleton
    DomesticPopularUserModel provideDomesticPopularUserModel() {

        return DomesticPopularUserModel.getInstance();
    }

    /**
     * The repository comes from getInstance and is cached per component like the model above.
     */
    @Provides
    @Singleton
    DomesticPopularUserRepository provideDomesticPopularUserRepository() {

        return DomesticPopularUserRepository.getInstance();
    }

    /**
     * The international model is cached per component from its getInstance result.
     */
    @Provides
    @Singleton
    InternationalPopularUserModel provideInternationalPopularUserModel() {

        return InternationalPopularUserModel.getInstance();
    }

    /**
     * The international repository follows the same getInstance-then-cache pattern as the other
     * three.
     */
    @Provides
    @Singleton
    InternationalPopularUserRepository provideInternationalPopularUserRepository() {

        return InternationalPopularUserRepository.getInstance();
    }
}
