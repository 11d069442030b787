/*
 * Wires the messaging feature's network and data objects into Dagger. Requests pass through an
 * OkHttpClient whose interceptor adds the app version, the stored auth_key when present, and a
 * User-Agent. They then go through a Retrofit whose Gson reads only @Expose fields and uses custom
 * deserializers for the message responses. IMessageApi and the phone verification API are created
 * from that Retrofit, while the remaining services take the Hilt entry point's Retrofit or
 * database. Several providers call sibling provide methods directly, which builds new instances
 * instead of reusing the graph's singletons.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.EntryPoints;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApi;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;
import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApi;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.api.DeleteMessageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.DeleteTalkResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.IMessageApi;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.ReadMessageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.SendImageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.SendLocationResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.SendMessageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.response.clear.DeleteTalkResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.delete.DeleteMessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.message.MessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.read.ReadMessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.image.SendImageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.location.SendLocationResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.message.SendMessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class MessageModule {

    @Provides
    @Singleton
    IMessageApi provideIMessageApi(@Named("Message") Retrofit retrofit) {
        // Retrofit.create builds a dynamic proxy, so the annotations on IMessageApi's methods
        // decide each request's path and parameters.
        return retrofit.create(IMessageApi.class);
    }

    @Provides
    @Singleton
    @Named("Message")
    Retrofit provideRetrofit(@Named("Message") Gson gson, @Named("Message") OkHttpClient httpClient) {
        // Relative paths resolve against IMessageApi.BASE_URL, and Retrofit's build() throws
        // unless that base URL ends in a slash. The @Named("Message") qualifier keeps this
        // Retrofit, Gson and client apart from unqualified ones.
        return new Retrofit.Builder()
                .baseUrl(IMessageApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    @Provides
    @Singleton
    @Named("Message")
    OkHttpClient provideOkHttpClient() {
        // The read and connect timeouts are both 15000 ms, that is, 15 seconds each.
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Runs for every request on this client. It rebuilds the URL with extra query
                    // parameters, adds a header, and passes the new request on.
                    Request request = chain.request();
                    HttpUrl.Builder builder = request.url().newBuilder();
                    // The version goes on the URL rather than the body, so GET and POST requests
                    // alike carry it.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));

                    // auth_key is read when each request is made, so a later login or logout
                    // changes subsequent requests without rebuilding the client. With no stored
                    // key, the parameter is left off.
                    if (User.has("auth_key"))
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));

                    HttpUrl url = builder.build();

                    // addHeader appends rather than replaces, so a User-Agent already on the
                    // request stays alongside this one.
                    return chain.proceed(request.newBuilder()
                            .url(url)
                            .addHeader("User-Agent", Utils.createUserAgent())
                            .build());
                })
                .build();
    }

    @Provides
    @Singleton
    @Named("Message")
    Gson provideGson() {
        // Fields without @Expose are skipped in both directions. The seven response types
        // registered below are parsed by their own deserializers instead.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(MessageResponse.class, new MessageResponseDeserializer())
                .registerTypeAdapter(ReadMessageResponse.class, new ReadMessageResponseDeserializer())
                .registerTypeAdapter(DeleteMessageResponse.class, new DeleteMessageResponseDeserializer())
                .registerTypeAdapter(SendMessageResponse.class, new SendMessageResponseDeserializer())
                .registerTypeAdapter(SendImageResponse.class, new SendImageResponseDeserializer())
                .registerTypeAdapter(SendLocationResponse.class, new SendLocationResponseDeserializer())
                .registerTypeAdapter(DeleteTalkResponse.class, new DeleteTalkResponseDeserializer())
                .create();
    }

    @Provides
    @Singleton
    SendImageHistoryRepository provideSendImageHistory() {
        // The App instance must already exist, since the repository is given its application
        // Context.
        return new SendImageHistoryRepository(App.Companion.getInstance().getApplicationContext());
    }

    /**
     * Looks up MessageModuleEntryPoint on the App instance on every call. It works only once the
     * Hilt application component exists, so providers that use it must not run before App is set
     * up.
     */
    private MessageModuleEntryPoint entryPoint() {
        return EntryPoints.get(App.Companion.getInstance(), MessageModuleEntryPoint.class);
    }

    /**
     * Unscoped, so every injection point gets a new adapter, each built with a null constructor
     * argument.
     */
    @Provides
    MessageAdapter provideMessageAdapter() {
        // The adapter keeps its own diff callback; its click listener is the fragment's.
        return new MessageAdapter(null);
    }

    @Provides
    @Singleton
    MessageApiService provideApiService() {
        // The older callback calls go through IMessageApi on this module's Gson (the api.response types).
        return new MessageApiService(entryPoint().retrofit().create(MessageApi.class),
                provideIMessageApi(provideRetrofit(provideGson(), provideOkHttpClient())));
    }

    /**
     * Call requests go through the entry point's Retrofit, not through this module's interceptor
     * or Gson.
     */
    @Provides
    @Singleton
    CallApiService provideCallApiService() {
        return new CallApiService(entryPoint().retrofit().create(CallApi.class));
    }

    /**
     * The database comes from the entry point, not from a constructor parameter.
     */
    @Provides
    @Singleton
    MessageRepository provideMessageRepository() {
        return new MessageRepository(entryPoint().database());
    }

    @Provides
    @Singleton
    MessageModel provideMessageModel() {
        MessageModel messageModel = new MessageModel(provideApiService(), provideMessageRepository(), provideSendImageHistory(),
                entryPoint().messageCountModel(), entryPoint().notificationCountRepository());
        // Assigned through a public field after construction, so the field is null until this line
        // runs. The verification API again gets its own Retrofit, built from a fresh Gson and
        // OkHttpClient.
        messageModel.phoneNumberVerificationApiService = providePhoneNumberVerificationApiService(
                provideIPhoneNumberVerificationApi(provideRetrofit(provideGson(), provideOkHttpClient())));
        return messageModel;
    }

    @Provides
    @Singleton
    IPhoneNumberVerificationApi provideIPhoneNumberVerificationApi(@Named("Message") Retrofit retrofit) {
        return retrofit.create(IPhoneNumberVerificationApi.class);
    }

    @Provides
    @Singleton
    PhoneNumberVerificationApiService providePhoneNumberVerificationApiService(IPhoneNumberVerificationApi api) {
        return new PhoneNumberVerificationApiService(api);
    }
}
