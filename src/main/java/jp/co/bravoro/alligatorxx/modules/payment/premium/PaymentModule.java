/*
 * Dagger module that wires the payment feature: the billing objects and models are taken from
 * their own getInstance methods, product adapters are built fresh, and one network stack is
 * assembled for the payment APIs. Data flows Gson → OkHttpClient → Retrofit → API interfaces:
 * provideGson sets up JSON parsing, provideOkHttpClient sets timeouts and decorates each request,
 * provideRetrofit joins both under IPaymentApi.BASE_URL, and the two API providers create their
 * interfaces from that single Retrofit. Methods marked @Singleton run once per component, so their
 * result is shared by every injection point. The unscoped adapter methods run again for each
 * injection.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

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
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowProductAdapter;
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentApi;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no state, so Dagger can call any provider at any time; ordering comes only from the
 * parameters, for example Retrofit needs Gson and OkHttpClient first.
 */
@Module
public class PaymentModule {
    @Provides
    @Singleton
    ShadowBilling provideShadowBilling() {
        // Dagger caches the first object getInstance hands back for this component, so later
        // changes inside getInstance are not seen by injected code.
        return ShadowBilling.getInstance();
    }

    @Provides
    @Singleton
    PopularTicketBilling providePopularTicketBilling() {
        return PopularTicketBilling.getInstance();
    }

    @Provides
    @Singleton
    BreedingSlotBilling provideBreedingSlotBilling() {
        return BreedingSlotBilling.getInstance();
    }

    @Provides
    @Singleton
    GooglePlayBilling provideGooglePlayBilling() {
        return GooglePlayBilling.getInstance();
    }

    @Provides
    @Singleton
    ShadowModel provideShadowModel() {
        return ShadowModel.getInstance();
    }

    /**
     * Not scoped, so every class that injects an adapter gets its own instance and no list state
     * is shared between screens.
     */
    @Provides
    ShadowProductAdapter provideShadowProductAdapter() {
        return new ShadowProductAdapter();
    }

    @Provides
    @Singleton
    PopularTicketModel providePopularTicketModel() {
        return PopularTicketModel.getInstance();
    }

    @Provides
    PopularTicketProductAdapter providePopularTicketProductAdapter() {
        return new PopularTicketProductAdapter();
    }

    @Provides
    @Singleton
    BreedingSlotModel provideBreedingSlotModel() {
        return BreedingSlotModel.getInstance();
    }

    @Provides
    BreedingSlotProductAdapter provideBreedingSlotProductAdapter() {
        return new BreedingSlotProductAdapter();
    }

    @Provides
    @Singleton
    PaymentApiService providePaymentApiService(Retrofit retrofit) {
        // Wraps a Retrofit proxy of the presentation-layer PaymentApi, which is a different
        // interface from the IPaymentApi below, though both use the same base URL, client and
        // Gson.
        return new PaymentApiService(retrofit.create(PaymentApi.class));
    }

    @Provides
    @Singleton
    IPaymentApi providePaymentApi(Retrofit retrofit) {
        // Retrofit checks the interface's annotated methods when create is called or when a method
        // is first used, so a badly declared endpoint fails at that point.
        return retrofit.create(IPaymentApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // The base URL comes from IPaymentApi even for PaymentApi, so every endpoint path in both
        // interfaces resolves against this one host.
        return new Retrofit.Builder()
                .baseUrl(IPaymentApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // 15000 ms gives 15-second read and connect limits; a slower server raises an IOException
        // to the caller of the call.
        return new OkHttpClient.Builder()
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Adds the app version and, when logged in, the auth key to every request
                    Request request = chain.request();
                    // Starts from the request's own URL, so its path and existing query parameters
                    // stay, and the new parameters are appended after them.
                    HttpUrl.Builder builder = request.url().newBuilder();
                    // Sent on every call, logged in or not, so the server always knows which app
                    // version made the request.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    // Logged-out users have no stored key, so their requests go without auth_key
                    // instead of sending an empty value.
                    if (User.has("auth_key")) {
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    }
                    HttpUrl url = builder.build();
                    // Requests are immutable, so a copy with the new URL and header is built and
                    // passed on; proceed sends that copy, not the original.
                    return chain.proceed(request.newBuilder()
                            .url(url)
                            .addHeader("User-Agent", Utils.createUserAgent())
                            .build());
                })
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // With excludeFieldsWithoutExposeAnnotation, reflective parsing only fills fields marked
        // @Expose; the seven registered deserializers take over their exact response types, but
        // not subclasses of them.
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
