/*
 * Assembles the call feature's dependency graph. Builder collects an ApplicationModule and a
 * CallModule, creating defaults for any left unset, and CallComponentImpl turns each module
 * provide method into a cached provider. Each provider is a SwitchingProvider keyed by an integer
 * id whose get dispatches to the matching module factory, wrapped in DoubleCheck so each object is
 * built at most once per component. The inject methods then copy AppStatus and CallApiService from
 * those providers into models and the broadcast receiver. Retrofit is built lazily from the Gson
 * and OkHttpClient providers, and ICallApi from Retrofit, so that network chain is created only on
 * the first request for it.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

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
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCallComponent {
  private DaggerCallComponent() {
  }

  /**
   * Returns a fresh Builder; modules left unset are replaced by default instances in build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().applicationModule(new ApplicationModule()).callModule(new
   * CallModule()).build(), because build creates both defaults when they are null.
   */
  public static CallComponent create() {
    return new Builder().build();
  }

  private static final class CallComponentImpl implements CallComponent {
    /**
     * Self-reference handed to each SwitchingProvider so its get can read this component's module
     * fields and sibling providers.
     */
    private final CallComponentImpl callComponentImpl = this;

    /**
     * Each provider field holds a DoubleCheck-wrapped SwitchingProvider assigned in initialize,
     * and stays null until the constructor has run initialize.
     */
    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<CallApiService> provideCallApiServiceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ICallApi> provideICallApiProvider;

    /**
     * Kept as fields because SwitchingProvider reads the modules when get is called, not when it
     * is constructed.
     */
    private ApplicationModule applicationModule;

    private CallModule callModule;

    private CallComponentImpl(ApplicationModule applicationModuleParam,
        CallModule callModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.callModule = callModuleParam;
      // The module fields must be set before initialize runs; assigning providers calls no
      // factory, so no module method runs until the first get.
      initialize(applicationModuleParam, callModuleParam);

    }

    private void initialize(final ApplicationModule applicationModuleParam,
        final CallModule callModuleParam) {
      // Ids are keys into SwitchingProvider.get, and changing one here requires changing the
      // matching case. Assignment order does not matter, because cases 2 and 3 read the Retrofit,
      // Gson and OkHttpClient providers only when get is invoked, by which time all six fields are
      // set.
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(callComponentImpl, 0));
      this.provideCallApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CallApiService>(callComponentImpl, 1));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(callComponentImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(callComponentImpl, 5));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(callComponentImpl, 3));
      this.provideICallApiProvider = DoubleCheck.provider(new SwitchingProvider<ICallApi>(callComponentImpl, 2));
    }

    @Override
    public void inject(CallMasterModel callMasterModel) {
      injectCallMasterModel(callMasterModel);
    }

    @Override
    public void inject(CallApiService callApiService) {
      injectCallApiService(callApiService);
    }

    @Override
    public void inject(IncomingCallModel incomingCallModel) {
      injectIncomingCallModel(incomingCallModel);
    }

    @Override
    public void inject(CallViewerModel callViewerModel) {
      injectCallViewerModel(callViewerModel);
    }

    @Override
    public void inject(OutgoingCallModel outgoingCallModel) {
      injectOutgoingCallModel(outgoingCallModel);
    }

    @Override
    public void inject(IncomingCallBroadcastReceiver incomingBroadcastReceiver) {
      injectIncomingCallBroadcastReceiver(incomingBroadcastReceiver);
    }

    /**
     * The fragment and view-model inject methods have empty bodies: this component sets no members
     * on them, so calling them leaves the instances unchanged.
     */
    @Override
    public void inject(CallMasterFragment callMasterFragment) {
    }

    @Override
    public void inject(CallMasterViewModel callMasterViewModel) {
    }

    @Override
    public void inject(IncomingCallFragment incomingCallFragment) {
    }

    @Override
    public void inject(OutgoingCallFragment outgoingCallFragment) {
    }

    @Override
    public void inject(CallViewerFragment callViewerFragment) {
    }

    /**
     * Each get on a DoubleCheck provider returns the same cached object, so every model injected
     * by this component shares one AppStatus and one CallApiService.
     */
    private CallMasterModel injectCallMasterModel(CallMasterModel instance) {
      CallMasterModel_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      CallMasterModel_MembersInjector.injectApiService(instance, provideCallApiServiceProvider.get());
      return instance;
    }

    /**
     * Returns the instance unchanged; CallApiService, IncomingCallModel and OutgoingCallModel
     * receive no members here.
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
     * Receives the same cached CallApiService that CallMasterModel and CallViewerModel get from
     * this component.
     */
    private IncomingCallBroadcastReceiver injectIncomingCallBroadcastReceiver(
        IncomingCallBroadcastReceiver instance) {
      IncomingCallBroadcastReceiver_MembersInjector.injectCallApiService(instance, provideCallApiServiceProvider.get());
      return instance;
    }

    /**
     * A single Provider class serves all six bindings by switching on id, which is fixed at
     * construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CallComponentImpl callComponentImpl;

      private final int id;

      SwitchingProvider(CallComponentImpl callComponentImpl, int id) {
        this.callComponentImpl = callComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Example: get with id 2 asks provideRetrofitProvider for Retrofit. On first use that runs
        // case 3, which pulls Gson from case 4 and OkHttpClient from case 5, and the resulting
        // Retrofit is then passed to provideICallApi.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(callComponentImpl.applicationModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.call.api.CallApiService 
          return (T) CallModule_ProvideCallApiServiceFactory.provideCallApiService(callComponentImpl.callModule);

          case 2: // jp.co.bravoro.alligatorxx.modules.call.api.ICallApi 
          return (T) CallModule_ProvideICallApiFactory.provideICallApi(callComponentImpl.callModule, callComponentImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          return (T) CallModule_ProvideRetrofitFactory.provideRetrofit(callComponentImpl.callModule, callComponentImpl.provideGsonProvider.get(), callComponentImpl.provideOkHttpClientProvider.get());

          case 4: // com.google.gson.Gson 
          return (T) CallModule_ProvideGsonFactory.provideGson(callComponentImpl.callModule);

          case 5: // okhttp3.OkHttpClient 
          return (T) CallModule_ProvideOkHttpClientFactory.provideOkHttpClient(callComponentImpl.callModule);

          // Only ids 0 to 5 are created in initialize; any other id fails immediately with the id
          // as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private CallModule callModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException from checkNotNull, so the only way to get a default
     * module is to not call this method.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder callModule(CallModule callModule) {
      this.callModule = Preconditions.checkNotNull(callModule);
      return this;
    }

    /**
     * Modules not supplied are created with their no-argument constructors; each call returns a
     * new CallComponentImpl with its own provider caches.
     */
    public CallComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (callModule == null) {
        this.callModule = new CallModule();
      }
      return new CallComponentImpl(applicationModule, callModule);
    }
  }
}
