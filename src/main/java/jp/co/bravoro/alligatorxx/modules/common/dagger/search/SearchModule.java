/*
 * Supplies the objects of the search feature: the shared model, repository and API service, new
 * list adapters, and a Retrofit stack for the search API. The network bindings chain together:
 * Gson and OkHttpClient feed Retrofit, and Retrofit creates the ISearchApi implementation. Every
 * request through that client gets a version query parameter, an auth_key parameter when the user
 * has one, and a User-Agent header.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.search.SearchHistoriesAdapter;
import jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserListAdapter;
import jp.co.bravoro.alligatorxx.modules.search.SearchModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchRepository;
import jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionsAdapter;
import jp.co.bravoro.alligatorxx.modules.search.api.ISearchApi;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService;
import jp.co.bravoro.alligatorxx.modules.search.api.response.search.SearchResponse;
import jp.co.bravoro.alligatorxx.modules.search.api.response.search.SearchResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.search.api.response.suggest.SuggestResponse;
import jp.co.bravoro.alligatorxx.modules.search.api.response.suggest.SuggestResponseDeserializer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class SearchModule {
    @Provides
    @Singleton
    SearchModel provideSearchModel() {
        return SearchModel.getInstance();
    }

    @Provides
    @Singleton
    SearchRepository provideSearchRepository() {
        return SearchRepository.getInstance();
    }

    /**
     * Unscoped and built with new on every call, so two injected fragments never receive the same
     * adapter object.
     */
    @Provides
    SearchLocationUserListAdapter provideSearchLocationUserListAdapter() {
        return new SearchLocationUserListAdapter();
    }

    @Provides
    SearchSuggestionsAdapter provideSuggestionsAdapter() {
        return new SearchSuggestionsAdapter();
    }

    @Provides
    SearchHistoriesAdapter provideSearchHistoriesAdapter() {
        return new SearchHistoriesAdapter();
    }

    @Provides
    @Singleton
    SearchApiService provideSearchApiService() {
        return SearchApiService.getInstance();
    }

    @Provides
    @Singleton
    ISearchApi provideISearchApi(Retrofit retrofit) {
        return retrofit.create(ISearchApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Responses are parsed with the Gson configured below, and every call goes through the
        // intercepting client.
        return new Retrofit.Builder()
                .baseUrl(ISearchApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Both timeouts are 15000 ms, so a connect or a read that waits longer than 15 seconds
        // fails.
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // ヘッダ情報、アプリバージョン等の追加
                    Request request = chain.request();
                    // Query parameters are appended to the ones the URL already has. For example,
                    // a call to search?q=a becomes search?q=a&version=N, with &auth_key=K added
                    // when the user is logged in.
                    HttpUrl.Builder builder = request.url().newBuilder();

                    // リクエスト時バージョン情報を追加
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));

                    // ログイン済みの場合は auth_key を追加
                    if (User.has("auth_key")) {
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }

                    HttpUrl url = builder.build();
                    // UserAgent追加
                    return chain.proceed(request.newBuilder().url(url).addHeader("User-Agent",
                            Utils.createUserAgent()).build());
                })
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Only fields marked @Expose are read or written. SuggestResponse and SearchResponse are
        // parsed by their own registered deserializers instead of this field mapping.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(SuggestResponse.class, new SuggestResponseDeserializer())
                .registerTypeAdapter(SearchResponse.class, new SearchResponseDeserializer())
                .create();
    }
}
