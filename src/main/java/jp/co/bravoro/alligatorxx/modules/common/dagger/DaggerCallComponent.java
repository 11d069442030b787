/*
 * Builds the object graph for the calling features from an ApplicationModule and a CallModule.
 * initialize turns the module factories into lazy providers that build at most once. One chain
 * links them: ICallApi depends on Retrofit, which depends on Gson and OkHttpClient. The inject
 * overloads for CallMasterModel, CallViewerModel and IncomingCallBroadcastReceiver write a cached
 * AppStatus and/or CallApiService into the object. Those for CallApiService, IncomingCallModel and
 * OutgoingCallModel return it untouched, so every object injected by one component that takes a
 * CallApiService gets the same instance.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.IncomingCallBroadcastReceiver;
import jp.co.bravoro.alligatorxx.modules.call.IncomingCallBroadcastReceiver_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.call.api.ICallApi;
import jp.co.bravoro.alligatorxx.modules.call.presentation.IncomingCallFragment;
import jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallModel;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterFragment;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterModel;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel;
import jp.co.bravoro.alligatorxx.modules.call.presentation.OutgoingCallFragment;
import jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallModel;
import jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerFragment;
import jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerModel;
import jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCallComponent implements CallComponent {
  /**
   * Shared by CallMasterModel and CallViewerModel. It is cached per component, so a second
   * CallComponent asks the module again.
   */
  private Provider<AppStatus> provideAppStatusProvider;

  /**
   * One CallApiService per component, given to both models and to the broadcast receiver. It comes
   * straight from CallModule and is not passed through injectCallApiService here.
   */
  private Provider<CallApiService> provideCallApiServiceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ICallApi> provideICallApiProvider;

  /**
   * initialize assigns every provider before the constructor returns.
   */
  private DaggerCallComponent(ApplicationModule applicationModuleParam, CallModule callModuleParam) {
    initialize(applicationModuleParam, callModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(), with both modules made by their no-argument constructors.
   */
  public static CallComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final CallModule callModuleParam) {
    this.provideAppStatusProvider = DoubleCheck.provider(ApplicationModule_ProvideAppStatusFactory.create(applicationModuleParam));
    this.provideCallApiServiceProvider = DoubleCheck.provider(CallModule_ProvideCallApiServiceFactory.create(callModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(CallModule_ProvideGsonFactory.create(callModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck.provider(CallModule_ProvideOkHttpClientFactory.create(callModuleParam));
    // Must follow the Gson and OkHttpClient assignments, since the factory captures those provider
    // references as they are at this point.
    this.provideRetrofitProvider = DoubleCheck.provider(CallModule_ProvideRetrofitFactory.create(callModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Captures the Retrofit provider assigned just above; on first get() this builds Retrofit,
    // which in turn builds Gson and OkHttpClient.
    this.provideICallApiProvider = DoubleCheck.provider(CallModule_ProvideICallApiFactory.create(callModuleParam, provideRetrofitProvider));
  }

  @Override
  public void inject(CallMasterFragment callMasterFragment) {
    // This component is not used to inject CallMasterFragment
  }

  @Override
  public void inject(CallMasterModel callMasterModel) {
    injectCallMasterModel(callMasterModel);
  }

  @Override
  public void inject(CallMasterViewModel callMasterViewModel) {
    // This component is not used to inject CallMasterViewModel
  }

  @Override
  public void inject(CallApiService callApiService) {
    injectCallApiService(callApiService);
  }

  @Override
  public void inject(IncomingCallFragment incomingCallFragment) {
    // This component is not used to inject IncomingCallFragment
  }

  @Override
  public void inject(IncomingCallModel incomingCallModel) {
    injectIncomingCallModel(incomingCallModel);
  }

  @Override
  public void inject(CallViewerFragment callViewerFragment) {
    // This component is not used to inject CallViewerFragment
  }

  @Override
  public void inject(CallViewerModel callViewerModel) {
    injectCallViewerModel(callViewerModel);
  }

  @Override
  public void inject(OutgoingCallFragment outgoingCallFragment) {
    // This component is not used to inject OutgoingCallFragment
  }

  @Override
  public void inject(OutgoingCallModel outgoingCallModel) {
    injectOutgoingCallModel(outgoingCallModel);
  }

  @Override
  public void inject(IncomingCallBroadcastReceiver incomingCallBroadcastReceiver) {
    injectIncomingCallBroadcastReceiver(incomingCallBroadcastReceiver);
  }

  /**
   * Both values come from per-component caches, so a CallViewerModel injected by the same
   * component receives the very same objects.
   */
  private CallMasterModel injectCallMasterModel(CallMasterModel instance) {
    CallMasterModel_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
    CallMasterModel_MembersInjector.injectApiService(instance, provideCallApiServiceProvider.get());
    return instance;
  }

  /**
   * Writes nothing and returns the object unchanged; injectIncomingCallModel and
   * injectOutgoingCallModel do the same.
   */
  private CallApiService injectCallApiService(CallApiService instance) {
    return instance;
  }

  private IncomingCallModel injectIncomingCallModel(IncomingCallModel instance) {
    return instance;
  }

  private CallViewerModel injectCallViewerModel(CallViewerModel instance) {
    CallViewerModel_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
    CallViewerModel_MembersInjector.injectApiService(instance, provideCallApiServiceProvider.get());
    return instance;
  }

  private OutgoingCallModel injectOutgoingCallModel(OutgoingCallModel instance) {
    return instance;
  }

  /**
   * The receiver gets the same cached CallApiService as the call models.
   */
  private IncomingCallBroadcastReceiver injectIncomingCallBroadcastReceiver(
      IncomingCallBroadcastReceiver instance) {
    IncomingCallBroadcastReceiver_MembersInjector.injectCallApiService(instance, provideCallApiServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private CallModule callModule;

    private Builder() {
    }

    /**
     * Modules left unset default to their no-argument constructors; a module passed through a
     * setter is kept as given.
     */
    public CallComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (callModule == null) {
        this.callModule = new CallModule();
      }
      return new DaggerCallComponent(applicationModule, callModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Throws NullPointerException on null, so a null never reaches build to be replaced by a
      // default.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder callModule(CallModule callModule) {
      this.callModule = Preconditions.checkNotNull(callModule);
      return this;
    }
  }
}
