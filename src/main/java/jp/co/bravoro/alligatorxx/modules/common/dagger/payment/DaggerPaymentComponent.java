/*
 * Builds the payment object graph with Dagger and fills the fields of fragments, view models,
 * models, billing classes and the API service on request. A Builder takes or defaults an
 * ApplicationModule and a PaymentModule, and build() hands both to PaymentComponentImpl. Its
 * constructor wraps one SwitchingProvider per binding in DoubleCheck, so each of those bindings is
 * created at most once per component. Each inject call runs a private helper that pulls values
 * from those providers, or for product adapters straight from PaymentModule, and writes them
 * through the matching MembersInjector. SwitchingProvider.get() maps its id to one module factory
 * call, reading the component's other providers for bindings that depend on them.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumBilling;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumFragment;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumModel;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductItemViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel;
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

/**
 * Covers the casts to T in SwitchingProvider.get(), which the compiler cannot check.
 */
@SuppressWarnings("unchecked")
public final class DaggerPaymentComponent {
  /**
   * Private, so the class is reached only through builder() or create().
   */
  private DaggerPaymentComponent() {
  }

  /**
   * Returns a Builder with no modules set; build() fills in any module left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no setters called, so both modules come from their no-argument
   * constructors.
   */
  public static PaymentComponent create() {
    return new Builder().build();
  }

  /**
   * Collects the module instances. Each setter rejects null and returns the same Builder so calls
   * can be chained.
   */
  public static final class Builder {
    /**
     * Stays null until a module is set; build() then creates a default and stores it here.
     */
    private ApplicationModule applicationModule;

    private PaymentModule paymentModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
     * this call rather than later in build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * Each call makes a new PaymentComponentImpl, so two build() calls give two graphs, each with
     * its own cached GooglePlayBilling, Retrofit and other scoped objects. A default module
     * created here is stored in the Builder, so a second build() on the same Builder reuses that
     * module.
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
   * Holds the two modules and one cached provider per scoped binding; every inject helper and
   * every SwitchingProvider reads from these fields.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final ApplicationModule applicationModule;

    /**
     * Self reference handed to each SwitchingProvider, so get() can reach the modules and the
     * other provider fields.
     */
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final PaymentModule paymentModule;

    /**
     * Each Provider field is assigned once in initialize() and, being wrapped in DoubleCheck,
     * returns the same object on every get() after the first.
     */
    private Provider<GooglePlayBilling> provideGooglePlayBillingProvider;

    private Provider<PremiumModel> providePremiumModelProvider;

    private Provider<PremiumBilling> providePremiumBillingProvider;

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

    /**
     * The modules are stored before initialize() runs. The providers it creates read paymentModule
     * and applicationModule only later, when get() is first called.
     */
    private PaymentComponentImpl(ApplicationModule applicationModuleParam,
        PaymentModule paymentModuleParam) {
      this.paymentModule = paymentModuleParam;
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam, paymentModuleParam);

    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck.provider, which calls the inner get() once and
     * caches the result, so each binding is a single instance for this component. The number
     * passed is the case chosen in SwitchingProvider.get(). Ids 5 and 6 are assigned before 4, and
     * 4 before 3, which follows Retrofit's need for Gson and OkHttpClient and the payment API's
     * need for Retrofit. Nothing is built here; objects appear only on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final PaymentModule paymentModuleParam) {
      this.provideGooglePlayBillingProvider = DoubleCheck.provider(new SwitchingProvider<GooglePlayBilling>(paymentComponentImpl, 0));
      this.providePremiumModelProvider = DoubleCheck.provider(new SwitchingProvider<PremiumModel>(paymentComponentImpl, 1));
      this.providePremiumBillingProvider = DoubleCheck.provider(new SwitchingProvider<PremiumBilling>(paymentComponentImpl, 2));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(paymentComponentImpl, 5));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(paymentComponentImpl, 6));
      // Example: the first providePaymentApiProvider.get() runs case 3, which calls this
      // provider's get() (case 4), which in turn calls the Gson (case 5) and OkHttpClient (case 6)
      // providers. All four results are then cached, and a second call returns the same
      // IPaymentApi.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(paymentComponentImpl, 4));
      this.providePaymentApiProvider = DoubleCheck.provider(new SwitchingProvider<IPaymentApi>(paymentComponentImpl, 3));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(paymentComponentImpl, 7));
      this.provideShadowModelProvider = DoubleCheck.provider(new SwitchingProvider<ShadowModel>(paymentComponentImpl, 8));
      this.provideShadowBillingProvider = DoubleCheck.provider(new SwitchingProvider<ShadowBilling>(paymentComponentImpl, 9));
      this.providePopularTicketModelProvider = DoubleCheck.provider(new SwitchingProvider<PopularTicketModel>(paymentComponentImpl, 10));
      this.providePopularTicketBillingProvider = DoubleCheck.provider(new SwitchingProvider<PopularTicketBilling>(paymentComponentImpl, 11));
      this.providePaymentApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentApiService>(paymentComponentImpl, 12));
      this.provideBreedingSlotModelProvider = DoubleCheck.provider(new SwitchingProvider<BreedingSlotModel>(paymentComponentImpl, 13));
      this.provideBreedingSlotBillingProvider = DoubleCheck.provider(new SwitchingProvider<BreedingSlotBilling>(paymentComponentImpl, 14));
    }

    /**
     * Each public inject overload delegates to a private helper for the same type. The target must
     * already exist, because only its fields are set.
     */
    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    @Override
    public void inject(PremiumFragment premiumFragment) {
      injectPremiumFragment(premiumFragment);
    }

    @Override
    public void inject(PremiumViewModel premiumViewModel) {
      injectPremiumViewModel(premiumViewModel);
    }

    @Override
    public void inject(PremiumModel premiumModel) {
      injectPremiumModel(premiumModel);
    }

    @Override
    public void inject(PaymentApiService paymentApiService) {
      injectPaymentApiService(paymentApiService);
    }

    @Override
    public void inject(PremiumProductItemViewModel premiumProductItemViewModel) {
      injectPremiumProductItemViewModel(premiumProductItemViewModel);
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

    /**
     * No members are set for this type, so the call returns without touching the object.
     */
    @Override
    public void inject(BreedingSlotProductItemViewModel breedingSlotProductItemViewModel) {
    }

    /**
     * As with the overload above, the object is left as passed.
     */
    @Override
    public void inject(PopularTicketProductItemViewModel popularTicketProductItemViewModel) {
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
    public void inject(PremiumBilling premiumBilling) {
      injectPremiumBilling(premiumBilling);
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
     * Gives the fragment the component-wide GooglePlayBilling, the same object that the shadow,
     * popular ticket and breeding slot billing helpers pass on.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    /**
     * The adapter comes from the PaymentModule factory on every call, with no DoubleCheck, so this
     * component does not cache it and each injected fragment asks the module again.
     */
    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      PremiumFragment_MembersInjector.injectPremiumProductAdapter(instance, PaymentModule_ProvidePremiumProductAdapterFactory.providePremiumProductAdapter(paymentModule));
      return instance;
    }

    /**
     * The PremiumViewModel, PremiumModel, PremiumProductItemViewModel and PremiumBilling helpers
     * set no fields and return the object as passed.
     */
    private PremiumViewModel injectPremiumViewModel(PremiumViewModel instance) {
      return instance;
    }

    private PremiumModel injectPremiumModel(PremiumModel instance) {
      return instance;
    }

    /**
     * Sets the cached IPaymentApi and AppStatus. The first call here may set off the Gson,
     * OkHttpClient and Retrofit chain; later calls only read cached values.
     */
    private PaymentApiService injectPaymentApiService(PaymentApiService instance) {
      PaymentApiService_MembersInjector.injectPaymentApi(instance, providePaymentApiProvider.get());
      PaymentApiService_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      return instance;
    }

    private PremiumProductItemViewModel injectPremiumProductItemViewModel(
        PremiumProductItemViewModel instance) {
      return instance;
    }

    /**
     * As for the premium fragment, the adapter is fetched from PaymentModule on each injection and
     * is not cached.
     */
    private ShadowFragment injectShadowFragment(ShadowFragment instance) {
      ShadowFragment_MembersInjector.injectShadowProductAdapter(instance, PaymentModule_ProvideShadowProductAdapterFactory.provideShadowProductAdapter(paymentModule));
      return instance;
    }

    /**
     * Gives the view model the cached ShadowModel, so two view models injected from one component
     * share the same ShadowModel.
     */
    private ShadowViewModel injectShadowViewModel(ShadowViewModel instance) {
      ShadowViewModel_MembersInjector.injectShadowModel(instance, provideShadowModelProvider.get());
      return instance;
    }

    /**
     * Sets the cached ShadowBilling. This runs only when inject(ShadowModel) is called on an
     * instance; SwitchingProvider case 8 returns what the module factory builds without going
     * through this helper.
     */
    private ShadowModel injectShadowModel(ShadowModel instance) {
      ShadowModel_MembersInjector.injectShadowBilling(instance, provideShadowBillingProvider.get());
      return instance;
    }

    /**
     * The adapter is fetched from PaymentModule on each call, not cached.
     */
    private PopularTicketFragment injectPopularTicketFragment(PopularTicketFragment instance) {
      PopularTicketFragment_MembersInjector.injectPopularTicketProductAdapter(instance, PaymentModule_ProvidePopularTicketProductAdapterFactory.providePopularTicketProductAdapter(paymentModule));
      return instance;
    }

    /**
     * Hands over the cached PopularTicketModel.
     */
    private PopularTicketViewModel injectPopularTicketViewModel(PopularTicketViewModel instance) {
      PopularTicketViewModel_MembersInjector.injectPopularTicketModel(instance, providePopularTicketModelProvider.get());
      return instance;
    }

    /**
     * Sets two component-wide singletons: the popular ticket billing object and PaymentApiService.
     * The same PaymentApiService also goes to the breeding slot model and to the shadow, popular
     * ticket and breeding slot billing classes.
     */
    private PopularTicketModel injectPopularTicketModel(PopularTicketModel instance) {
      PopularTicketModel_MembersInjector.injectPopularTicketBilling(instance, providePopularTicketBillingProvider.get());
      PopularTicketModel_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      return instance;
    }

    /**
     * The adapter is fetched from PaymentModule on each call, not cached.
     */
    private BreedingSlotFragment injectBreedingSlotFragment(BreedingSlotFragment instance) {
      BreedingSlotFragment_MembersInjector.injectBreedingSlotProductAdapter(instance, PaymentModule_ProvideBreedingSlotProductAdapterFactory.provideBreedingSlotProductAdapter(paymentModule));
      return instance;
    }

    /**
     * Hands over the cached BreedingSlotModel.
     */
    private BreedingSlotViewModel injectBreedingSlotViewModel(BreedingSlotViewModel instance) {
      BreedingSlotViewModel_MembersInjector.injectBreedingSlotModel(instance, provideBreedingSlotModelProvider.get());
      return instance;
    }

    /**
     * Follows the popular ticket model: its own cached billing object plus the shared
     * PaymentApiService.
     */
    private BreedingSlotModel injectBreedingSlotModel(BreedingSlotModel instance) {
      BreedingSlotModel_MembersInjector.injectBreedingSlotBilling(instance, provideBreedingSlotBillingProvider.get());
      BreedingSlotModel_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      return instance;
    }

    /**
     * Leaves the object unchanged, like the other premium helpers.
     */
    private PremiumBilling injectPremiumBilling(PremiumBilling instance) {
      return instance;
    }

    /**
     * Both values are component-wide singletons, so this class and the popular ticket and breeding
     * slot billing classes work with one GooglePlayBilling and one PaymentApiService.
     */
    private ShadowBilling injectShadowBilling(ShadowBilling instance) {
      ShadowBilling_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      ShadowBilling_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    /**
     * Same pair of shared singletons as the shadow billing helper.
     */
    private PopularTicketBilling injectPopularTicketBilling(PopularTicketBilling instance) {
      PopularTicketBilling_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      PopularTicketBilling_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    /**
     * Same pair of shared singletons as the shadow billing helper.
     */
    private BreedingSlotBilling injectBreedingSlotBilling(BreedingSlotBilling instance) {
      BreedingSlotBilling_MembersInjector.injectPaymentApiService(instance, providePaymentApiServiceProvider.get());
      BreedingSlotBilling_MembersInjector.injectGooglePlayBilling(instance, provideGooglePlayBillingProvider.get());
      return instance;
    }

    /**
     * Serves all fifteen bindings with one class by switching on id in get(). It holds only the
     * component and the id and builds a new object on every get(), leaving caching to the
     * DoubleCheck wrapper.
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
        // Each id matches the number given in initialize(), and the cast to T relies on that
        // pairing; for example, id 5 is only ever wrapped as a Provider<Gson>.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling 
          return (T) PaymentModule_ProvideGooglePlayBillingFactory.provideGooglePlayBilling(paymentComponentImpl.paymentModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumModel 
          return (T) PaymentModule_ProvidePremiumModelFactory.providePremiumModel(paymentComponentImpl.paymentModule);

          case 2: // jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumBilling 
          return (T) PaymentModule_ProvidePremiumBillingFactory.providePremiumBilling(paymentComponentImpl.paymentModule);

          case 3: // jp.co.bravoro.alligatorxx.modules.payment.api.IPaymentApi 
          // Reads the Retrofit provider at call time, so the API is built on the cached Retrofit
          // instance.
          return (T) PaymentModule_ProvidePaymentApiFactory.providePaymentApi(paymentComponentImpl.paymentModule, paymentComponentImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          // Gson and OkHttpClient come from their cached providers. Those fields are set in
          // initialize() before any get() can run.
          return (T) PaymentModule_ProvideRetrofitFactory.provideRetrofit(paymentComponentImpl.paymentModule, paymentComponentImpl.provideGsonProvider.get(), paymentComponentImpl.provideOkHttpClientProvider.get());

          case 5: // com.google.gson.Gson 
          return (T) PaymentModule_ProvideGsonFactory.provideGson(paymentComponentImpl.paymentModule);

          case 6: // okhttp3.OkHttpClient 
          return (T) PaymentModule_ProvideOkHttpClientFactory.provideOkHttpClient(paymentComponentImpl.paymentModule);

          case 7: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          // The only binding taken from ApplicationModule; every other case calls a PaymentModule
          // factory.
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(paymentComponentImpl.applicationModule);

          case 8: // jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel 
          return (T) PaymentModule_ProvideShadowModelFactory.provideShadowModel(paymentComponentImpl.paymentModule);

          case 9: // jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling 
          return (T) PaymentModule_ProvideShadowBillingFactory.provideShadowBilling(paymentComponentImpl.paymentModule);

          case 10: // jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketModel 
          return (T) PaymentModule_ProvidePopularTicketModelFactory.providePopularTicketModel(paymentComponentImpl.paymentModule);

          case 11: // jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling 
          return (T) PaymentModule_ProvidePopularTicketBillingFactory.providePopularTicketBilling(paymentComponentImpl.paymentModule);

          case 12: // jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService 
          return (T) PaymentModule_ProvidePaymentApiServiceFactory.providePaymentApiService(paymentComponentImpl.paymentModule);

          case 13: // jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotModel 
          return (T) PaymentModule_ProvideBreedingSlotModelFactory.provideBreedingSlotModel(paymentComponentImpl.paymentModule);

          case 14: // jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotBilling 
          return (T) PaymentModule_ProvideBreedingSlotBillingFactory.provideBreedingSlotBilling(paymentComponentImpl.paymentModule);

          // An id outside 0 to 14 throws AssertionError carrying the id, so a wrong number in
          // initialize() fails on the first get() instead of returning an object of the wrong
          // type.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
