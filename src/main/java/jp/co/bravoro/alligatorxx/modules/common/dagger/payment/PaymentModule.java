/*
 * Wires the payment feature for Dagger: each @Provides method hands out a billing, model, adapter
 * or networking object, and Dagger keeps the @Singleton ones once per component. Network calls go
 * through an OkHttpClient that stamps each request with the app version, an optional auth_key and
 * a User-Agent, then through a Gson set up with custom response deserializers, and into a Retrofit
 * built on IPaymentApi.BASE_URL. Several providers call sibling methods directly instead of taking
 * them as parameters. Those calls run the method body again and get objects separate from the ones
 * Dagger caches.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.IPaymentApi;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk.BillingsOkResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk.BillingsOkResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.product.ProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.product.ProductResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot.BreedingSlotProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot.BreedingSlotProductResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.PopularTicketProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.PopularTicketProductResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.join_popular_user.JoinPopularUserResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.join_popular_user.JoinPopularUserResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.premium.PremiumProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.premium.PremiumProductResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.ShadowProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.ShadowProductResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotBilling;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotModel;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotProductAdapter;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketModel;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductAdapter;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumBilling;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumModel;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductAdapter;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentApi;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowProductAdapter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class PaymentModule {
    @Provides
    @Singleton
    PremiumBilling providePremiumBilling(){
        // Gets a fresh PremiumRepository and a PaymentApiService from the direct call, which
        // builds its own Gson, OkHttpClient and Retrofit. The GooglePlayBilling is whatever
        // GooglePlayBilling.getInstance() returns.
        return new PremiumBilling(new PremiumRepository(), providePaymentApiService(), provideGooglePlayBilling());
    }

    @Provides
    @Singleton
    ShadowBilling provideShadowBilling(){
        // Dagger keeps the first value returned here for the life of the component. The module
        // adds no caching of its own, so a direct call goes back to getInstance() each time.
        return ShadowBilling.getInstance();
    }

    @Provides
    @Singleton
    PopularTicketBilling providePopularTicketBilling(){
        return PopularTicketBilling.getInstance();
    }

    @Provides
    @Singleton
    BreedingSlotBilling provideBreedingSlotBilling(){
        return BreedingSlotBilling.getInstance();
    }

    @Provides
    @Singleton
    GooglePlayBilling provideGooglePlayBilling(){
        // PremiumBilling reaches this through a direct call, not through Dagger, so it gets a
        // fresh getInstance() result rather than the component's cached binding.
        return GooglePlayBilling.getInstance();
    }

    @Provides
    @Singleton
    PremiumModel providePremiumModel(){
        // The direct providePremiumBilling() call creates another PremiumBilling, so the model and
        // an injected PremiumBilling are different objects. The model also gets its own
        // PremiumRepository and PaymentApiService.
        return new PremiumModel(providePremiumBilling(), new PremiumRepository(), providePaymentApiService());
    }

    /**
     * Unscoped, so each injection creates a new adapter. Each adapter builds its model through
     * providePremiumModel() directly, so it carries its own PremiumModel and PremiumBilling chain.
     */
    @Provides
    PremiumProductAdapter providePremiumProductAdapter() {
        return new PremiumProductAdapter(providePremiumModel());
    }

    @Provides
    @Singleton
    ShadowModel provideShadowModel(){
        return ShadowModel.getInstance();
    }

    @Provides
    ShadowProductAdapter provideShadowProductAdapter() {
        // Takes no model, unlike the premium adapter. Because the method is unscoped, each
        // injection gets a new instance.
        return new ShadowProductAdapter();
    }

    @Provides
    @Singleton
    PopularTicketModel providePopularTicketModel(){
        return PopularTicketModel.getInstance();
    }

    @Provides
    PopularTicketProductAdapter providePopularTicketProductAdapter() {
        // New instance per injection; nothing is passed in, so any model it needs is not wired
        // from here.
        return new PopularTicketProductAdapter();
    }

    @Provides
    @Singleton
    BreedingSlotModel provideBreedingSlotModel(){
        return BreedingSlotModel.getInstance();
    }

    @Provides
    BreedingSlotProductAdapter provideBreedingSlotProductAdapter() {
        // Same pattern as the other product adapters: unscoped and built with no arguments.
        return new BreedingSlotProductAdapter();
    }

    @Provides
    @Singleton
    PaymentApiService providePaymentApiService() {
        // Builds a whole client stack on every call: a new Gson, a new OkHttpClient and a new
        // Retrofit, then a PaymentApi proxy created from them. It does not reuse the Retrofit that
        // Dagger injects into providePaymentApi.
        return new PaymentApiService(provideRetrofit(provideGson(), provideOkHttpClient()).create(PaymentApi.class));
    }

    @Provides
    @Singleton
    IPaymentApi providePaymentApi(Retrofit retrofit) {
        return retrofit.create(IPaymentApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // Retrofit rejects a base URL whose path does not end in '/', so IPaymentApi.BASE_URL must
        // keep that trailing slash. Responses are parsed with the given Gson, so the custom
        // deserializers registered below apply to these calls.
        return new Retrofit.Builder()
                .baseUrl(IPaymentApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Read and connect timeouts are both 15000 ms, that is 15 seconds. The interceptor runs
        // once for each call made with this client.
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // addQueryParameter appends rather than replaces, so a URL that already
                    // carries version or auth_key ends up with that name twice.
                    HttpUrl.Builder httpBuilder = request.url().newBuilder();
                    httpBuilder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    // auth_key is added only when User reports one stored; without it the request
                    // goes out with just the version parameter.
                    if(User.has("auth_key")) {
                        httpBuilder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }
                    HttpUrl url = httpBuilder.build();
                    // The rebuilt request keeps the original method, body and headers, swaps in
                    // the new URL and appends a User-Agent header.
                    Request.Builder requestBuilder = request.newBuilder()
                            .url(url)
                            .addHeader("User-Agent", Utils.createUserAgent());
                    Request remakeRequest = requestBuilder.build();
                    // Proceeding with the rebuilt request, not the original, is what makes the
                    // added parameters and header reach the server.
                    return chain.proceed(remakeRequest);
                })
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Reflection reads or writes only fields marked @Expose. The seven response types
        // registered below are deserialized by their own classes instead, so adding a field to one
        // of those types means changing its deserializer too.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(ProductResponse.class, new ProductResponseDeserializer())
                .registerTypeAdapter(PremiumProductResponse.class, new PremiumProductResponseDeserializer())
                .registerTypeAdapter(ShadowProductResponse.class, new ShadowProductResponseDeserializer())
                .registerTypeAdapter(PopularTicketProductResponse.class, new PopularTicketProductResponseDeserializer())
                .registerTypeAdapter(BreedingSlotProductResponse.class, new BreedingSlotProductResponseDeserializer())
                .registerTypeAdapter(BillingsOkResponse.class, new BillingsOkResponseDeserializer())
                .registerTypeAdapter(JoinPopularUserResponse.class, new JoinPopularUserResponseDeserializer())
                .create();
    }
}
