/*
 * Builds the messaging object graph: the message list adapter and its diff callback, the message
 * model, repositories, API services and the HTTP stack beneath them. Requests go from an
 * OkHttpClient with fixed timeouts and a rewriting interceptor into a Retrofit that parses replies
 * with a Gson carrying custom deserializers for the message response types. Several providers
 * bypass the graph and get the database, the message count model, the notification count
 * repository and a separately configured Retrofit from a Hilt entry point on the application, so
 * the application instance must already be available when they run.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;
import dagger.hilt.EntryPoints;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApi;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.dagger.message.MessageModuleEntryPoint;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;
import jp.co.bravoro.alligatorxx.modules.message.MessageItemCallback;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;
import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.api.DeleteMessageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.DeleteTalkResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.message.api.IMessageApi;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApi;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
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

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MessageModule {
    /**
     * Resolves the Hilt entry point again on every call, using whatever
     * App.Companion.getInstance() returns, so each provider that calls it depends on the
     * application instance already being set.
     */
    private MessageModuleEntryPoint entryPoint() {
        return EntryPoints.get(App.Companion.getInstance(), MessageModuleEntryPoint.class);
    }

    @Provides
    DiffUtil.ItemCallback<Message> provideMessageItemCallback() {
        return new MessageItemCallback();
    }

    @Provides
    MessageAdapter provideMessageAdapter(DiffUtil.ItemCallback<Message> diffCallback){
        // The adapter keeps its own diff callback; its click listener is the fragment's.
        return new MessageAdapter(null);
    }

    @Provides
    @Singleton
    MessageModel provideMessageModel() {
        // The service, repository and image history come from direct calls to this module's own
        // methods, so those method bodies run here instead of handing over the component's cached
        // @Singleton instances; the count model and notification count repository are fetched
        // through the entry point.
        return new MessageModel(provideApiService(), provideMessageRepository(), provideSendImageHistory(),
                entryPoint().messageCountModel(), entryPoint().notificationCountRepository());
    }

    @Provides
    @Singleton
    MessageApiService provideApiService() {
        // Creates MessageApi from the entry point's Retrofit, not from the one provideRetrofit
        // configures below, so base URL, converter and client here follow that other instance.
        return new MessageApiService(entryPoint().retrofit().create(MessageApi.class));
    }
  
    @Provides
    @Singleton
    IMessageApi provideIMessageApi(Retrofit retrofit) {
        // Uses the Retrofit bound in this graph, so IMessageApi calls go to IMessageApi.BASE_URL
        // through the intercepting client and the module's Gson.
        return retrofit.create(IMessageApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // Retrofit's baseUrl rejects a URL whose path does not end in '/', and relative endpoint
        // paths in IMessageApi resolve against it.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(IMessageApi.BASE_URL)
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
                .addInterceptor(chain -> {
                    Request request = chain.request();

                    HttpUrl.Builder builder = request.url().newBuilder();
                    // addQueryParameter appends rather than replaces: if getAppVersion() returns
                    // 42 and the stored key is abc, a request for messages?page=2 leaves as
                    // messages?page=2&version=42&auth_key=abc, and a URL already carrying version
                    // gets a second one.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    if (User.has("auth_key")) {
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }
                    HttpUrl url = builder.build();

                    String userAgent = Utils.createUserAgent();

                    // addHeader adds without removing, so a User-Agent the caller already set is
                    // kept next to this one.
                    Request newRequest = request
                            .newBuilder()
                            .url(url)
                            .addHeader("User-Agent", userAgent)
                            .build();

                    return chain.proceed(newRequest);
                })
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // With excludeFieldsWithoutExposeAnnotation, reflective mapping only touches fields marked
        // @Expose; the seven registered adapters take over for exactly those response classes,
        // since registerTypeAdapter matches the exact type and not subclasses.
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
    MessageRepository provideMessageRepository() {
        return new MessageRepository(entryPoint().database());
    }

    @Provides
    @Singleton
    CallApiService provideCallApiService() {
        // Like provideApiService, this creates its proxy, here for CallApi, from the entry point's
        // Retrofit.
        return new CallApiService(entryPoint().retrofit().create(CallApi.class));
    }

    @Provides
    @Singleton
    SendImageHistoryRepository provideSendImageHistory() {
        // Takes the application context rather than an Activity, so the repository does not hold a
        // screen's context.
        return new SendImageHistoryRepository(App.Companion.getInstance().getApplicationContext());
    }
}
