/*
 * Builds the payment screens' object graph with Dagger. A builder collects the two modules or
 * makes default ones. The component wraps one switching provider per binding in a DoubleCheck, and
 * each inject method pushes objects into an instance the caller already made. Nothing is created
 * until a provider's get is first called; after that the same object comes back for the life of
 * that component. One GooglePlayBilling reaches the payment fragment and all three billing
 * classes, and one PaymentApiService reaches the three billing classes and the popular ticket and
 * breeding slot models. Components from separate build calls share none of these cached objects.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.IPaymentApi;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotBilling;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotBilling_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotFragment;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotModel;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotProductItemViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketFragment;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketModel;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowFragment;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.scene.app.fragment.PaymentFragment;
import jp.co.bravoro.alligatorxx.scene.app.fragment.PaymentFragment_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPaymentComponent {
  private DaggerPaymentComponent() {
  }

  /**
   * Returns a fresh builder. Modules left unset on it are replaced with defaults when build runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component whose two modules come from their no-argument constructors. Two calls
   * give two components with separate cached objects.
   */
  public static PaymentComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * Stays null until a setter or build assigns it. Build only fills it in when it is still null.
     */
    private PaymentModule paymentModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null. A null module is therefore
     * rejected here and is not quietly swapped for the default in build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null rule as applicationModule. The module passed here is the one every PaymentModule
     * binding of the built component calls.
     */
    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * Fills in defaults only for modules that were not set, then builds. Calling build twice on
     * one builder hands the same module objects to both components, but each component keeps its
     * own cached bindings.
     */
    public PaymentComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      return new PaymentComponentImpl(applicationModule, paymentModule);
    }
  }

  /**
   * Holds the two modules and one cached provider per scoped binding. All inject methods read from
   * these providers, so every instance injected by one component sees the same shared objects.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    /**
     * Self reference handed to each SwitchingProvider. Through it a provider can reach the modules
     * and the other providers when its get runs.
     */
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final PaymentModule paymentModule;

    private final ApplicationModule applicationModule;

    /**
     * Each of these provider fields is assigned once in initialize and never changed afterwards.
     */
    private Provider<GooglePlayBilling> provideGooglePlayBillingProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<IPaymentApi> providePaymentApiProvider;

    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<ShadowModel> provideShadowModelProvider;

    private Provider<ShadowBilling> provideShadowBillingProvider;

    private Provider<PopularTicketModel> providePopularTicketModelProvider;

    private Provider<PopularTicketBilling> providePopularTicketBillingProvider;

    private Provider<PaymentApiService> providePaymentApiServiceProvider;

    private Provider<BreedingSlotModel> provideBreedingSlotModelProvider;

    private Provider<BreedingSlotBilling> provideBreedingSlotBillingProvider;

    private PaymentComponentImpl(ApplicationModule applicationModuleParam,
        PaymentModule paymentModuleParam) {
      this.paymentModule = paymentModuleParam;
      this.applicationModule = applicationModuleParam;
      // Only wraps providers; no module method runs here. Any failure inside a module therefore
      // shows up on the first get or inject call, not while building the component.
      initialize(applicationModuleParam, paymentModuleParam);

    }

    /**
     * Each id must match a case in SwitchingProvider.get. For example, id 2 builds Retrofit and
     * pulls Gson (id 3) and OkHttpClient (id 4) through their fields. The assignment order here
     * does not matter, because no get runs inside this method, only later once every field is set.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final PaymentModule paymentModuleParam) {
      // DoubleCheck turns each binding into a single instance. The first get runs the switch case,
      // and later gets return the stored object, including from other threads.
      this.provideGooglePlayBillingProvider = DoubleCheck.provider(new SwitchingProvider<GooglePlayBilling>(paymentComponentImpl, 0));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(paymentComponentImpl, 3));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(paymentComponentImpl, 4));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(paymentComponentImpl, 2));
      this.providePaymentApiProvider = DoubleCheck.provider(new SwitchingProvider<IPaymentApi>(paymentComponentImpl, 1));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(paymentComponentImpl, 5));
      this.provideShadowModelProvider = DoubleCheck.provider(new SwitchingProvider<ShadowModel>(paymentComponentImpl, 6));
      this.provideShadowBillingProvider = DoubleCheck.provider(new SwitchingProvider<ShadowBilling>(paymentComponentImpl, 7));
      this.providePopularTicketModelProvider = DoubleCheck.provider(new SwitchingProvider<PopularTicketModel>(paymentComponentImpl, 8));
      this.providePopularTicketBillingProvider = DoubleCheck.provider(new SwitchingProvider<PopularTicketBilling>(paymentComponentImpl, 9));
      this.providePaymentApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentApiService>(paymentComponentImpl, 10));
      this.provideBreedingSlotModelProvider = DoubleCheck.provider(new SwitchingProvider<BreedingSlotModel>(paymentComponentImpl, 11));
      this.provideBreedingSlotBillingProvider = DoubleCheck.provider(new SwitchingProvider<BreedingSlotBilling>(paymentComponentImpl, 12));
    }

    /**
     * These three item view model methods do nothing with the instance they receive.
     */
    @Override
    public void inject(BreedingSlotProductItemViewModel breedingSlotProductItemViewModel) {
    }

    @Override
    public void inject(PopularTicketProductItemViewModel popularTicketProductItemViewModel) {
    }

    @Override
    public void inject(PremiumProductItemViewModel premiumProductItemViewModel) {
    }

    /**
     * Each inject method forwards to a private helper that sets members on an object the caller
     * already built. No instance of the target type is created here.
     */
    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    @Override
    public void inject(PaymentApiService paymentApiService) {
      injectPaymentApiService(paymentApiService);
    }

    @Override
    public void inject(ShadowFragment shadowFragment) {
      injectShadowFragment(shadowFragment);
    }

    @Override
    public void inject(ShadowViewModel shadowViewModel) {
      injectShadowViewModel(shadowViewModel);
    }

    @Override
    public void inject(ShadowModel shadowModel) {
      injectShadowModel(shadowModel);
    }

    @Override
    public void inject(PopularTicketFragment popularTicketFragment) {
      injectPopularTicketFragment(popularTicketFragment);
    }

    @Override
    public void inject(PopularTicketViewModel popularTicketViewModel) {
      injectPopularTicketViewModel(popularTicketViewModel);
    }

    @Override
    public void inject(PopularTicketModel popularTicketModel) {
      injectPopularTicketModel(popularTicketModel);
    }

    @Override
    public void inject(BreedingSlotFragment breedingSlotFragment) {
      injectBreedingSlotFragment(breedingSlotFragment);
    }

    @Override
    public void inject(BreedingSlotViewModel breedingSlotViewModel) {
      injectBreedingSlotViewModel(breedingSlotViewModel);
    }

    @Override
    public void inject(BreedingSlotModel breedingSlotModel) {
      injectBreedingSlotModel(breedingSlotModel);
    }

    @Override
    public void inject(ShadowBilling shadowBilling) {
      injectShadowBilling(shadowBilling);
    }

    @Override
    public void inject(PopularTicketBilling popularTicketBilling) {
      injectPopularTicketBilling(popularTicketBilling);
    }

    @Override
    public void inject(BreedingSlotBilling breedingSlotBilling) {
      injectBreedingSlotBilling(breedingSlotBilling);
    }

    /**
     * The first call creates GooglePlayBilling; later fragments and the billing classes receive
     * that same object.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    /**
     * SwitchingProvider case 10 also runs this helper, so the cached PaymentApiService has its api
     * and app status set before anyone receives it. The first IPaymentApi request builds Retrofit,
     * Gson and OkHttpClient along the way.
     */
    private PaymentApiService injectPaymentApiService(PaymentApiService instance) {
      PaymentApiService_MembersInjector.injectPaymentApi(instance, providePaymentApiProvider.get());
      PaymentApiService_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      return instance;
    }

    private ShadowFragment injectShadowFragment(ShadowFragment instance) {
      // The adapter comes straight from the module factory on every injection and is not held in a
      // provider. Each fragment therefore gets whatever the module returns for that call.
      ShadowFragment_MembersInjector.injectShadowProductAdapter(instance, PaymentModule_ProvideShadowProductAdapterFactory.provideShadowProductAdapter(paymentModule));
      return instance;
    }

    private ShadowViewModel injectShadowViewModel(ShadowViewModel instance) {
      // Gets the cached ShadowModel from case 6. That object's own members are set only if
      // inject(ShadowModel) is later called with it.
      ShadowViewModel_MembersInjector.injectShadowModel(instance, provideShadowModelProvider.get());
      return instance;
    }

    private ShadowModel injectShadowModel(ShadowModel instance) {
      // The billing object is cached, so every ShadowModel injected by this component shares it.
      ShadowModel_MembersInjector.injectShadowBilling(instance, provideShadowBillingProvider.get());
      return instance;
    }

    private PopularTicketFragment injectPopularTicketFragment(PopularTicketFragment instance) {
      PopularTicketFragment_MembersInjector.injectPopularTicketProductAdapter(instance, PaymentModule_ProvidePopularTicketProductAdapterFactory.providePopularTicketProductAdapter(paymentModule));
      return instance;
    }

    private PopularTicketViewModel injectPopularTicketViewModel(PopularTicketViewModel instance) {
      PopularTicketViewModel_MembersInjector.injectPopularTicketModel(instance, providePopularTicketModelProvider.get());
      return instance;
    }

    private PopularTicketModel injectPopularTicketModel(PopularTicketModel instance) {
      // Billing and api service are both cached, so all popular ticket models of this component
      // share them.
      PopularTicketModel_MembersInjector.injectPopularTicketBilling(instance, providePopularTicketBillingProvider.get());
      PopularTicketModel_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      return instance;
    }

    private BreedingSlotFragment injectBreedingSlotFragment(BreedingSlotFragment instance) {
      BreedingSlotFragment_MembersInjector.injectBreedingSlotProductAdapter(instance, PaymentModule_ProvideBreedingSlotProductAdapterFactory.provideBreedingSlotProductAdapter(paymentModule));
      return instance;
    }

    private BreedingSlotViewModel injectBreedingSlotViewModel(BreedingSlotViewModel instance) {
      BreedingSlotViewModel_MembersInjector.injectBreedingSlotModel(instance, provideBreedingSlotModelProvider.get());
      return instance;
    }

    private BreedingSlotModel injectBreedingSlotModel(BreedingSlotModel instance) {
      // Same sharing as the popular ticket model: one billing object and one PaymentApiService per
      // component.
      BreedingSlotModel_MembersInjector.injectBreedingSlotBilling(instance, provideBreedingSlotBillingProvider.get());
      BreedingSlotModel_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      return instance;
    }

    private ShadowBilling injectShadowBilling(ShadowBilling instance) {
      // Getting PaymentApiService for the first time may build Retrofit, Gson and OkHttpClient and
      // run injectPaymentApiService before returning.
      ShadowBilling_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      ShadowBilling_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    private PopularTicketBilling injectPopularTicketBilling(PopularTicketBilling instance) {
      PopularTicketBilling_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      PopularTicketBilling_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    private BreedingSlotBilling injectBreedingSlotBilling(BreedingSlotBilling instance) {
      BreedingSlotBilling_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      BreedingSlotBilling_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    /**
     * One provider class that chooses what to build by its id, fixed at construction, so no
     * binding needs a class of its own.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PaymentComponentImpl paymentComponentImpl;

      private final int id;

      SwitchingProvider(PaymentComponentImpl paymentComponentImpl, int id) {
        this.paymentComponentImpl = paymentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls a module factory, feeding in dependencies from the other cached
        // providers, and casts to T. The cast is unchecked, so an id paired with the wrong T in
        // initialize fails only where the caller uses the value.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling 
          return (T) PaymentModule_ProvideGooglePlayBillingFactory.provideGooglePlayBilling(paymentComponentImpl.paymentModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.payment.api.IPaymentApi 
          // Needs Retrofit, so the first IPaymentApi request builds the chain Gson, OkHttpClient,
          // then Retrofit.
          return (T) PaymentModule_ProvidePaymentApiFactory.providePaymentApi(paymentComponentImpl.paymentModule, paymentComponentImpl.provideRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          return (T) PaymentModule_ProvideRetrofitFactory.provideRetrofit(paymentComponentImpl.paymentModule, paymentComponentImpl.provideGsonProvider.get(), paymentComponentImpl.provideOkHttpClientProvider.get());

          case 3: // com.google.gson.Gson 
          return (T) PaymentModule_ProvideGsonFactory.provideGson(paymentComponentImpl.paymentModule);

          case 4: // okhttp3.OkHttpClient 
          return (T) PaymentModule_ProvideOkHttpClientFactory.provideOkHttpClient(paymentComponentImpl.paymentModule);

          case 5: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          // This is the one case that reads applicationModule instead of paymentModule.
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(paymentComponentImpl.applicationModule);

          case 6: // jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel 
          return (T) PaymentModule_ProvideShadowModelFactory.provideShadowModel(paymentComponentImpl.paymentModule);

          case 7: // jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling 
          return (T) PaymentModule_ProvideShadowBillingFactory.provideShadowBilling(paymentComponentImpl.paymentModule);

          case 8: // jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketModel 
          return (T) PaymentModule_ProvidePopularTicketModelFactory.providePopularTicketModel(paymentComponentImpl.paymentModule);

          case 9: // jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling 
          return (T) PaymentModule_ProvidePopularTicketBillingFactory.providePopularTicketBilling(paymentComponentImpl.paymentModule);

          case 10: // jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService 
          // Unlike the other cases, the object from the module also has its members set through
          // injectPaymentApiService before DoubleCheck stores it.
          return (T) paymentComponentImpl.injectPaymentApiService(PaymentModule_ProvidePaymentApiServiceFactory.providePaymentApiService(paymentComponentImpl.paymentModule, paymentComponentImpl.provideRetrofitProvider.get()));

          case 11: // jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotModel 
          return (T) PaymentModule_ProvideBreedingSlotModelFactory.provideBreedingSlotModel(paymentComponentImpl.paymentModule);

          case 12: // jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotBilling 
          return (T) PaymentModule_ProvideBreedingSlotBillingFactory.provideBreedingSlotBilling(paymentComponentImpl.paymentModule);

          // Reached only by an id outside 0 to 12, and initialize creates no such provider.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
