/*
 * Builds the message-screen dependency graph and fills fields on objects passed to its inject
 * methods. The Builder supplies default ApplicationModule and MessageModule instances for any
 * module the caller did not set, then hands both to MessageComponentImpl. There, each binding is a
 * SwitchingProvider keyed by an integer id and wrapped in DoubleCheck, so an object is created on
 * the first get and the same instance is returned afterwards for that component. Bindings that
 * depend on others fetch them through the component's cached providers, so Retrofit is built once
 * from Gson and OkHttpClient and reused by both API bindings.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.message.MessageFragment;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;
import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.MessageViewModel;
import jp.co.bravoro.alligatorxx.modules.message.api.IMessageApi;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.message.item.IncomingCallHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.IncomingCallHistoryItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.message.item.OutgoingCallHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.OutgoingCallHistoryItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.message.item.ReceiveMessageItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.ReceiveMessageItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.message.item.SendMessageItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.SendMessageItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.message.phrase.PhraseFragment;
import jp.co.bravoro.alligatorxx.modules.message.phrase.PhraseFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.other.OtherViewModel;
import jp.co.bravoro.alligatorxx.modules.other.OtherViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only the static builder() and create() produce components; the private constructor keeps this
 * outer class from being instantiated.
 */
public final class DaggerMessageComponent {
  private DaggerMessageComponent() {
  }

  /**
   * Use this when a test or caller needs to pass its own module instances; any module left unset
   * is default-constructed in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so both modules come from their no-argument constructors.
   */
  public static MessageComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * Stays null until messageModule(...) is called; build() treats null as "use the default".
     */
    private MessageModule messageModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws on a null argument, so null can never be passed to mean
     * "unset"; leaving the setter uncalled is the only way to get the default.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * The builder keeps its module fields, so calling build() twice gives two components that
     * share the same module objects but hold separate cached instances of every binding.
     */
    public MessageComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      return new MessageComponentImpl(applicationModule, messageModule);
    }
  }

  /**
   * Holds one cached provider per binding plus the two modules those providers read from when they
   * first create their objects.
   */
  private static final class MessageComponentImpl implements MessageComponent {
    private final MessageModule messageModule;

    private final ApplicationModule applicationModule;

    /**
     * Passed to every SwitchingProvider so that get() can read the modules and sibling providers
     * through this component.
     */
    private final MessageComponentImpl messageComponentImpl = this;

    private Provider<CallApiService> provideCallApiServiceProvider;

    private Provider<MessageApiService> provideApiServiceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<IPhoneNumberVerificationApi> provideIPhoneNumberVerificationApiProvider;

    private Provider<PhoneNumberVerificationApiService> providePhoneNumberVerificationApiServiceProvider;

    private Provider<MessageRepository> provideMessageRepositoryProvider;

    private Provider<SendImageHistoryRepository> provideSendImageHistoryProvider;

    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<MessageModel> provideMessageModelProvider;

    private Provider<IMessageApi> provideIMessageApiProvider;

    /**
     * The modules go into fields before initialize() runs because SwitchingProvider reads them
     * from this component when get() is called, not from initialize's parameters.
     */
    private MessageComponentImpl(ApplicationModule applicationModuleParam, MessageModule messageModuleParam) {
      this.messageModule = messageModuleParam;
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam, messageModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam, final MessageModule messageModuleParam) {
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MessageApiService>(messageComponentImpl, 0));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(messageComponentImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(messageComponentImpl, 5));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(messageComponentImpl, 3));
      this.provideIPhoneNumberVerificationApiProvider = DoubleCheck.provider(new SwitchingProvider<IPhoneNumberVerificationApi>(messageComponentImpl, 2));
      this.providePhoneNumberVerificationApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PhoneNumberVerificationApiService>(messageComponentImpl, 1));
      this.provideMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessageRepository>(messageComponentImpl, 6));
      this.provideSendImageHistoryProvider = DoubleCheck.provider(new SwitchingProvider<SendImageHistoryRepository>(messageComponentImpl, 7));
      this.provideCallApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CallApiService>(messageComponentImpl, 8));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(messageComponentImpl, 9));
      this.provideMessageModelProvider = DoubleCheck.provider(new SwitchingProvider<MessageModel>(messageComponentImpl, 10));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(messageComponentImpl, 11));
      this.provideIMessageApiProvider = DoubleCheck.provider(new SwitchingProvider<IMessageApi>(messageComponentImpl, 12));
    }

    @Override
    public void inject(MessageFragment messageFragment) {
      injectMessageFragment(messageFragment);
    }

    @Override
    public void inject(MessageModel messageModel) {
      injectMessageModel(messageModel);
    }

    @Override
    public void inject(MessageRepository messageRepository) {
      injectMessageRepository(messageRepository);
    }

    @Override
    public void inject(MessageViewModel messageViewModel) {
      injectMessageViewModel(messageViewModel);
    }

    @Override
    public void inject(MessageApiService messageApiService) {
      injectMessageApiService(messageApiService);
    }

    @Override
    public void inject(IncomingCallHistoryItemViewModel incomingCallHistoryItemViewModel) {
      injectIncomingCallHistoryItemViewModel(incomingCallHistoryItemViewModel);
    }

    @Override
    public void inject(OutgoingCallHistoryItemViewModel outgoingCallHistoryItemViewModel) {
      injectOutgoingCallHistoryItemViewModel(outgoingCallHistoryItemViewModel);
    }

    @Override
    public void inject(ReceiveMessageItemViewModel receiveMessageItemViewModel) {
      injectReceiveMessageItemViewModel(receiveMessageItemViewModel);
    }

    @Override
    public void inject(SendMessageItemViewModel sendMessageItemViewModel) {
      injectSendMessageItemViewModel(sendMessageItemViewModel);
    }

    @Override
    public void inject(PhraseFragment phraseFragment) {
      injectPhraseFragment(phraseFragment);
    }

    @Override
    public void inject(OtherViewModel otherViewModel) {
      injectOtherViewModel(otherViewModel);
    }

    /**
     * These five injectors set no fields; each returns its argument as is.
     */
    private MessageFragment injectMessageFragment(MessageFragment instance) {
      return instance;
    }

    private MessageModel injectMessageModel(MessageModel instance) {
      return instance;
    }

    private MessageRepository injectMessageRepository(MessageRepository instance) {
      return instance;
    }

    private MessageViewModel injectMessageViewModel(MessageViewModel instance) {
      return instance;
    }

    private MessageApiService injectMessageApiService(MessageApiService instance) {
      return instance;
    }

    private IncomingCallHistoryItemViewModel injectIncomingCallHistoryItemViewModel(IncomingCallHistoryItemViewModel instance) {
      // The first call creates MessageModel through the module and caches it. The four item view
      // models and OtherViewModel then all receive that same instance for this component.
      IncomingCallHistoryItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
      return instance;
    }

    private OutgoingCallHistoryItemViewModel injectOutgoingCallHistoryItemViewModel(OutgoingCallHistoryItemViewModel instance) {
      OutgoingCallHistoryItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
      return instance;
    }

    private ReceiveMessageItemViewModel injectReceiveMessageItemViewModel(ReceiveMessageItemViewModel instance) {
      ReceiveMessageItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
      return instance;
    }

    private SendMessageItemViewModel injectSendMessageItemViewModel(SendMessageItemViewModel instance) {
      SendMessageItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
      return instance;
    }

    private PhraseFragment injectPhraseFragment(PhraseFragment instance) {
      // PhraseFragment receives the cached MessageRepository from the id 6 binding.
      PhraseFragment_MembersInjector.injectMessageRepository(instance, provideMessageRepositoryProvider.get());
      return instance;
    }

    private OtherViewModel injectOtherViewModel(OtherViewModel instance) {
      OtherViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
      return instance;
    }

    /**
     * One class serves all thirteen bindings; the id picks which factory call get() makes.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MessageComponentImpl messageComponentImpl;

      /**
       * Ranges over 0 to 12 as assigned in initialize(); any other value reaches the default
       * branch.
       */
      private final int id;

      SwitchingProvider(MessageComponentImpl messageComponentImpl, int id) {
        this.messageComponentImpl = messageComponentImpl;
        this.id = id;
      }

      /**
       * The unchecked cast relies on each id being paired with the matching type argument in
       * initialize(); a mismatch would surface as a ClassCastException where the value is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case either calls a module method directly or first pulls its inputs from the
        // component's DoubleCheck providers, so shared inputs such as Retrofit are created once.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService 
          return (T) MessageModule_ProvideApiServiceFactory.provideApiService(messageComponentImpl.messageModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService 
          return (T) MessageModule_ProvidePhoneNumberVerificationApiServiceFactory.providePhoneNumberVerificationApiService(messageComponentImpl.messageModule, messageComponentImpl.provideIPhoneNumberVerificationApiProvider.get());

          case 2: // jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi 
          return (T) MessageModule_ProvideIPhoneNumberVerificationApiFactory.provideIPhoneNumberVerificationApi(messageComponentImpl.messageModule, messageComponentImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // Retrofit depends on the cached Gson (id 4) and OkHttpClient (id 5), so both exist
          // before the module builds Retrofit.
          return (T) MessageModule_ProvideRetrofitFactory.provideRetrofit(messageComponentImpl.messageModule, messageComponentImpl.provideGsonProvider.get(), messageComponentImpl.provideOkHttpClientProvider.get());

          case 4: // com.google.gson.Gson 
          return (T) MessageModule_ProvideGsonFactory.provideGson(messageComponentImpl.messageModule);

          case 5: // okhttp3.OkHttpClient 
          return (T) MessageModule_ProvideOkHttpClientFactory.provideOkHttpClient(messageComponentImpl.messageModule);

          case 6: // jp.co.bravoro.alligatorxx.modules.message.MessageRepository 
          return (T) MessageModule_ProvideMessageRepositoryFactory.provideMessageRepository(messageComponentImpl.messageModule);

          case 7: // jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository 
          return (T) MessageModule_ProvideSendImageHistoryFactory.provideSendImageHistory(messageComponentImpl.messageModule);

          case 8: // jp.co.bravoro.alligatorxx.modules.call.api.CallApiService 
          return (T) MessageModule_ProvideCallApiServiceFactory.provideCallApiService(messageComponentImpl.messageModule);

          case 9: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          // Ids 9 and 11 read from ApplicationModule; every other case reads from MessageModule.
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(messageComponentImpl.applicationModule);

          case 10: // jp.co.bravoro.alligatorxx.modules.message.MessageModel 
          return (T) MessageModule_ProvideMessageModelFactory.provideMessageModel(messageComponentImpl.messageModule);

          case 11: // jp.co.bravoro.alligatorxx.modules.database.Database 
          return (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(messageComponentImpl.applicationModule);

          case 12: // jp.co.bravoro.alligatorxx.modules.message.api.IMessageApi 
          return (T) MessageModule_ProvideIMessageApiFactory.provideIMessageApi(messageComponentImpl.messageModule, messageComponentImpl.provideRetrofitProvider.get());

          // Only reachable if a SwitchingProvider is created with an id outside 0 to 12.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
