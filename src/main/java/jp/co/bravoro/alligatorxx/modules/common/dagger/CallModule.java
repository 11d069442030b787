/*
 * Builds the networking stack for call features. provideOkHttpClient makes a client that stamps
 * every request, and provideGson makes a parser tied to the call response types. provideRetrofit
 * joins both against ICallApi.BASE_URL, and provideICallApi turns that Retrofit into the API
 * interface. Every binding is singleton-scoped, so within one component this chain is built once.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;
import dagger.hilt.EntryPoints;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.call.api.ICallApi;
import jp.co.bravoro.alligatorxx.modules.call.api.response.answer.AnswerDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.answer.AnswerResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.auth.AuthDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.auth.AuthResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.call.CallDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.call.CallResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.hang.HangDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.hang.HangResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.incoming.IncomingDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.incoming.IncomingResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.settings.SettingsDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.settings.SettingsResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.settings.UpdateDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.settings.UpdateResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions.GetCallUserPermissionDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions.GetCallUserPermissionResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions.UpdateCallUserPermissionDeserializer;
import jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions.UpdateCallUserPermissionResponse;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.call.CallApiServiceEntryPoint;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class CallModule {
    @Singleton
    @Provides
    CallMasterModel provideCallModel() {
        return CallMasterModel.getInstance();
    }

    @Singleton
    @Provides
    CallApiService provideCallApiService() {
        // Looks the service up through Hilt's EntryPoints on App.getInstance(), so this graph
        // hands out the object Hilt owns rather than one built here. App.getInstance() must
        // already return the application when this first runs.
        return EntryPoints.get(App.getInstance(), CallApiServiceEntryPoint.class).callApiService();
    }

    @Singleton
    @Provides
    ICallApi provideICallApi(Retrofit retrofit) {
        return retrofit.create(ICallApi.class);
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        String url = ICallApi.BASE_URL;
        // Requests resolve relative paths against BASE_URL. Retrofit throws if a base URL does not
        // end in a slash.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        // Read and connect timeouts are both 15000 ms, that is 15 seconds; write and call timeouts
        // stay at OkHttp defaults.
        return new OkHttpClient
                .Builder()
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();

                    HttpUrl.Builder httpBuilder = request.url().newBuilder();

                    // addQueryParameter appends, so a URL such as path?id=5 becomes
                    // path?id=5&version=<app version>. A request that already carries a version
                    // parameter ends up with two.
                    httpBuilder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));

                    // auth_key is added only when User holds one, so requests sent before a key is
                    // stored go out without it.
                    if (User.has("auth_key")) {
                        httpBuilder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }

                    HttpUrl newUrl = httpBuilder.build();

                    Request newRequest = request.newBuilder()
                            .url(newUrl)
                            .addHeader("User-Agent", Utils.createUserAgent())
                            .build();

                    return chain.proceed(newRequest);
                })
                .build();
    }

    @Singleton
    @Provides
    Gson provideGson() {
        // Only fields marked @Expose are read or written, so an unmarked field keeps its default
        // after parsing. Each registered deserializer handles one response type; a type missing
        // from this list falls back to Gson's reflection over its exposed fields.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(AnswerResponse.class, new AnswerDeserializer())
                .registerTypeAdapter(AuthResponse.class, new AuthDeserializer())
                .registerTypeAdapter(CallResponse.class, new CallDeserializer())
                .registerTypeAdapter(HangResponse.class, new HangDeserializer())
                .registerTypeAdapter(IncomingResponse.class, new IncomingDeserializer())
                .registerTypeAdapter(SettingsResponse.class, new SettingsDeserializer())
                .registerTypeAdapter(UpdateResponse.class, new UpdateDeserializer())
                .registerTypeAdapter(GetCallUserPermissionResponse.class, new GetCallUserPermissionDeserializer())
                .registerTypeAdapter(UpdateCallUserPermissionResponse.class, new UpdateCallUserPermissionDeserializer())
                .create();
    }
}
