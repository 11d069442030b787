/*
 * Supplies the call feature's networking and model objects to Dagger. Gson with custom response
 * deserializers and an OkHttpClient that stamps every request both feed one Retrofit, from which
 * the ICallApi implementation is created; every binding is @Singleton. CallMasterModel and
 * CallApiService come from outside this graph: the first from the model's own accessor, the second
 * from the Hilt graph through an entry point.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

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

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class CallModule {

    @Provides
    @Singleton
    CallMasterModel provideCallModel() {
        // Delegates to CallMasterModel.getInstance() instead of constructing one, so the object's
        // lifetime is governed there.
        return CallMasterModel.getInstance();
    }


    @Singleton
    @Provides
    CallApiService provideCallApiService() {
        // Looks the service up in Hilt's application graph through CallApiServiceEntryPoint, so
        // App.getInstance() must already return the running application when this binding is first
        // resolved.
        return EntryPoints.get(App.getInstance(), CallApiServiceEntryPoint.class).callApiService();
    }

    @Singleton
    @Provides
    ICallApi provideICallApi(Retrofit retrofit) {
        // Retrofit generates the ICallApi implementation from the interface's annotations, using
        // the client and Gson configured below.
        return retrofit.create(ICallApi.class);
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        String baseUrl = ICallApi.BASE_URL;
        // Retrofit requires the base URL to end with a slash, and relative endpoint paths in
        // ICallApi are resolved against it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // The interceptor runs on each request, so a key stored after login is used on
                    // the next call without rebuilding the client.
                    Request  request = chain.request();
                    HttpUrl.Builder builder = request.url().newBuilder();
                    // Example: a request to .../path?id=3 goes out as .../path?id=3&version=V,
                    // plus &auth_key=K when the user has a key; addQueryParameter appends, so a
                    // parameter with the same name that is already present is duplicated, not
                    // replaced.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));

                    if (User.has("auth_key")) {
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }

                    HttpUrl url = builder.build();

                    // Request is immutable, so the new URL and header need a rebuilt request;
                    // addHeader adds a User-Agent value next to any that is already set.
                    request = request
                            .newBuilder()
                            .url(url)
                            .addHeader("User-Agent", Utils.createUserAgent())
                            .build();

                    return chain.proceed(request);
                })
                .build();
    }

    @Singleton
    @Provides
    Gson provideGson() {
        // excludeFieldsWithoutExposeAnnotation makes Gson skip every field without @Expose, and
        // each registered deserializer takes over parsing for its own response type.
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
