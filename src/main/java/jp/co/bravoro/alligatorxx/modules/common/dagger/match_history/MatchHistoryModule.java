/*
 * Supplies the bindings for the match-history feature. The models and repository come from their
 * getInstance() accessors. The network stack joins a 15-second OkHttpClient, a Gson limited to
 * @Expose fields and a Retrofit aimed at IMatchHistoryApi.BASE_URL. Every method except the
 * adapter is @Singleton, so the component calls each once and caches the result. The client's
 * interceptor adds the app version, any stored auth key and a User-Agent header to each outgoing
 * request.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryAdapter;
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

@Module
public class MatchHistoryModule {
    /**
     * Unscoped, so each request for an adapter yields a new one.
     */
    @Provides MatchHistoryAdapter provideMatchHistoryAdapter(){
        return new MatchHistoryAdapter();
    }

    @Singleton
    @Provides MatchHistoryModel provideMatchHistoryModel(){
        return MatchHistoryModel.getInstance();
    }

    @Singleton
    @Provides MatchHistoryApiService provideMatchHistoryApiService(){
        // Calls provideOkHttpClient() directly, so this service gets its own client, separate from
        // the one the component caches but with the same timeouts and interceptor. It uses
        // NetworkModule's authenticated Retrofit with Moshi instead of the Gson-based Retrofit
        // below.
        return new MatchHistoryApiService(new NetworkModule().provideAuthRetrofit(new NetworkModule().provideMoshi(), provideOkHttpClient()).create(MatchHistoryApi.class));
    }

    @Singleton
    @Provides IMatchHistoryApi provideIMatchHistoryApi(Retrofit retrofit){
        return retrofit.create(IMatchHistoryApi.class);
    }

    @Singleton
    @Provides Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient){
        // Responses go through the custom Gson, so MatchHistory bodies are parsed by
        // MatchHistoriesDeserializer and other types ignore fields that lack @Expose.
        return new Retrofit.Builder()
                .baseUrl(IMatchHistoryApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides OkHttpClient provideOkHttpClient(){
        // 15000 ms is 15 seconds for both reading and connecting. No write or call timeout is set
        // here, so those keep OkHttp's defaults.
        return new OkHttpClient.Builder()
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The version comes from Utils.getAppVersion() and is read as each request is
                    // sent, not once when the client is built.
                    HttpUrl.Builder builder = request.url().newBuilder()
                            .addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    // auth_key is read per request, so a key stored after the client exists still
                    // applies. When none is stored, the request goes out without the parameter.
                    if(User.has("auth_key")) builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    HttpUrl url = builder.build();
                    // addHeader adds a User-Agent value next to any the request already carries,
                    // rather than replacing it.
                    return chain.proceed(request.newBuilder().url(url).addHeader("User-Agent", Utils.createUserAgent()).build());
                })
                .build();
    }

    @Singleton
    @Provides
    Gson provideGson(){
        // registerTypeAdapter binds the deserializer to MatchHistory exactly, not to its
        // subclasses.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(MatchHistory.class, new MatchHistoriesDeserializer())
                .create();
    }

    @Singleton
    @Provides MatchHistoryRepository provideMatchHistoryRepository(){
        return MatchHistoryRepository.getInstance();
    }

    @Singleton
    @Provides ChangeEvaluationModel provideChangeEvaluationModel(){
        return ChangeEvaluationModel.getInstance();
    }

    @Singleton
    @Provides InductionPremiumModel provideInductionPremiumModel(){
        return InductionPremiumModel.getInstance();
    }

    @Singleton
    @Provides MatchingModel provideMatchingModel(){
        return MatchingModel.getInstance();
    }
}
