/*
 * Declares the Dagger bindings for the match-history feature: the list adapter and its diff
 * callback, the shared models and repository, and the network stack. provideGson and
 * provideOkHttpClient feed provideRetrofit, which in turn feeds provideIMatchHistoryApi, while
 * provideMatchHistoryApiService builds its own client chain through NetworkModule. Bindings marked
 * @Singleton are kept once per component, and the unscoped adapter and callback are built again
 * for each request.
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
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryAdapter;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemCallBack;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.match_history.api.IMatchHistoryApi;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoriesDeserializer;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApi;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;
import jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history.MatchHistory;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingModel;
import jp.co.bravoro.alligatorxx.modules.net.NetworkModule;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MatchHistoryModule {
    @Provides
    MatchHistoryAdapter provideMatchHistoryAdapter(DiffUtil.ItemCallback<MatchHistoryUser> callback) {
        return new MatchHistoryAdapter();
    }

    @Provides
    DiffUtil.ItemCallback<MatchHistoryUser> provideMatchHistoryItemCallBack() {
        return new MatchHistoryItemCallBack();
    }

    @Provides
    @Singleton
    MatchHistoryModel provideMatchHistoryModel() {
        // Returns whatever MatchHistoryModel.getInstance hands out; the scope here only keeps the
        // component from calling it more than once.
        return MatchHistoryModel.getInstance();
    }

    @Provides
    @Singleton
    MatchHistoryApiService provideMatchHistoryApiService() {
        // Builds the service on NetworkModule's authenticated Retrofit with its Moshi instance,
        // not on provideRetrofit and its Gson; calling provideOkHttpClient directly makes a
        // separate client rather than the component's scoped one.
        return new MatchHistoryApiService(new NetworkModule().provideAuthRetrofit(new NetworkModule().provideMoshi(), provideOkHttpClient()).create(MatchHistoryApi.class));
    }

    @Provides
    @Singleton
    IMatchHistoryApi provideIMatchHistoryApi(Retrofit retrofit) {
        return retrofit.create(IMatchHistoryApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless BASE_URL parses and ends
        // in a slash; Gson converts the bodies and the client below adds the query parameters and
        // header.
        return new Retrofit.Builder()
                .baseUrl(IMatchHistoryApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor((chain -> {
                    // Rewrites every outgoing request, so a call to path?page=2 leaves as
                    // path?page=2&version=<app version>&auth_key=<stored key>, with auth_key
                    // present only when the User store has one.
                    Request request = chain.request();
                    HttpUrl.Builder builder = request.url().newBuilder();
                    // addQueryParameter appends rather than replaces, so a request that already
                    // carries version ends up with two.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    if (User.has("auth_key")) {
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }
                    HttpUrl url = builder.build();
                    // addHeader also appends, so an existing User-Agent header stays next to the
                    // new one.
                    request = request.newBuilder().url(url).addHeader("User-Agent", Utils.createUserAgent()).build();
                    return chain.proceed(request);
                })).build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Only fields marked @Expose are read or written, and MatchHistory values are parsed by
        // MatchHistoriesDeserializer instead of the default reflection.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(MatchHistory.class, new MatchHistoriesDeserializer())
                .create();
    }

    @Provides
    @Singleton
    MatchHistoryRepository provideMatchHistoryRepository() {
        return MatchHistoryRepository.getInstance();
    }

    @Provides
    @Singleton
    ChangeEvaluationModel provideChangeEvaluationModel() {
        return ChangeEvaluationModel.getInstance();
    }

    @Provides
    @Singleton
    InductionPremiumModel provideInductionPremiumModel() {
        return InductionPremiumModel.getInstance();
    }

    @Provides
    @Singleton
    MatchingModel provideMatchingModel() { return MatchingModel.getInstance(); }
}
