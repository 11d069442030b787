/*
 * Builds and holds the object graph for the message screen, and injects its fragment and its four
 * message item view models. A Builder supplies an ApplicationModule and a MessageModule,
 * defaulting each, and initialize wraps each module factory in a provider that creates its value
 * on first use and reuses it afterwards. The send, receive, incoming-call and outgoing-call item
 * view models all draw MessageModel from that one cached provider, so they share one model per
 * component instance. The fragment's adapter is rebuilt from the module on each injection, and the
 * model, view model, repository and api service inject calls set no fields.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;
import jp.co.bravoro.alligatorxx.modules.message.MessageFragment;
import jp.co.bravoro.alligatorxx.modules.message.MessageFragment_MembersInjector;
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

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Cached values live per instance: item view models share a MessageModel only when injected
 * through the same component.
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Kept for getMessageAdapter, which calls the module's adapter and callback methods directly
   * each time instead of through a cached provider.
   */
  private final MessageModule messageModule;

  private Provider<MessageApiService> provideApiServiceProvider;

  private Provider<MessageRepository> provideMessageRepositoryProvider;

  private Provider<SendImageHistoryRepository> provideSendImageHistoryProvider;

  private Provider<CallApiService> provideCallApiServiceProvider;

  /**
   * The one provider read by all four item view model injections.
   */
  private Provider<MessageModel> provideMessageModelProvider;

  private Provider<Database> provideDatabaseProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Combines the cached Gson and OkHttpClient, so one Retrofit is built from one instance of each.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IMessageApi> provideIMessageApiProvider;

  private Provider<AppStatus> provideAppStatusProvider;

  private DaggerMessageComponent(ApplicationModule applicationModuleParam,
      MessageModule messageModuleParam) {
    this.messageModule = messageModuleParam;
    // Must run before any inject call, since the inject helpers dereference provider fields that
    // are null until initialize sets them.
    initialize(applicationModuleParam, messageModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with no setters called, so both modules come from their
   * no-argument constructors.
   */
  public static MessageComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final MessageModule messageModuleParam) {
    // DoubleCheck.provider defers each factory until the first get() and then returns that same
    // object. For example, the MessageModel factory runs only when the first item view model is
    // injected; every later item injection receives that identical model.
    this.provideApiServiceProvider =
        DoubleCheck.provider(MessageModule_ProvideApiServiceFactory.create(messageModuleParam));
    this.provideMessageRepositoryProvider =
        DoubleCheck.provider(MessageModule_ProvideMessageRepositoryFactory.create(messageModuleParam));
    this.provideSendImageHistoryProvider =
        DoubleCheck.provider(MessageModule_ProvideSendImageHistoryFactory.create(messageModuleParam));
    this.provideCallApiServiceProvider =
        DoubleCheck.provider(MessageModule_ProvideCallApiServiceFactory.create(messageModuleParam));
    this.provideMessageModelProvider =
        DoubleCheck.provider(MessageModule_ProvideMessageModelFactory.create(messageModuleParam));
    this.provideDatabaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDatabaseFactory.create(applicationModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(MessageModule_ProvideGsonFactory.create(messageModuleParam));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(MessageModule_ProvideOkHttpClientFactory.create(messageModuleParam));
    // Captures the Gson and OkHttpClient provider fields as they are now, so it has to stay after
    // those two assignments or the factory would receive nulls.
    this.provideRetrofitProvider =
        DoubleCheck.provider(MessageModule_ProvideRetrofitFactory.create(messageModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Likewise depends on provideRetrofitProvider already being assigned.
    this.provideIMessageApiProvider =
        DoubleCheck.provider(MessageModule_ProvideIMessageApiFactory.create(messageModuleParam, provideRetrofitProvider));
    this.provideAppStatusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppStatusFactory.create(applicationModuleParam));
  }

  /**
   * Each public inject delegates to a private helper whose returned instance is discarded; only
   * the fields set on the passed object matter.
   */
  @Override
  public void inject(MessageFragment messageFragmentParam) {
    injectMessageFragment(messageFragmentParam);
  }

  @Override
  public void inject(MessageModel messageModelParam) {
    injectMessageModel(messageModelParam);
  }

  @Override
  public void inject(MessageViewModel messageViewModelParam) {
    injectMessageViewModel(messageViewModelParam);
  }

  @Override
  public void inject(MessageRepository messageRepositoryParam) {
    injectMessageRepository(messageRepositoryParam);
  }

  @Override
  public void inject(MessageApiService messageApiServiceParam) {
    injectMessageApiService(messageApiServiceParam);
  }

  @Override
  public void inject(SendMessageItemViewModel sendMessageItemViewModelParam) {
    injectSendMessageItemViewModel(sendMessageItemViewModelParam);
  }

  @Override
  public void inject(ReceiveMessageItemViewModel receiveMessageItemViewModelParam) {
    injectReceiveMessageItemViewModel(receiveMessageItemViewModelParam);
  }

  @Override
  public void inject(
      OutgoingCallHistoryItemViewModel outgoingCallHistoryItemViewModelParam) {
    injectOutgoingCallHistoryItemViewModel(outgoingCallHistoryItemViewModelParam);
  }

  @Override
  public void inject(
      IncomingCallHistoryItemViewModel incomingCallHistoryItemViewModelParam) {
    injectIncomingCallHistoryItemViewModel(incomingCallHistoryItemViewModelParam);
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    // Uses getMessageAdapter, so every fragment injection receives a newly built adapter rather
    // than a shared one.
    MessageFragment_MembersInjector.injectMessageAdapter(instance, getMessageAdapter());
    return instance;
  }

  /**
   * Sets no members and returns the instance unchanged, as do the view model, repository and api
   * service helpers below.
   */
  private MessageModel injectMessageModel(MessageModel instance) {
    return instance;
  }

  private MessageViewModel injectMessageViewModel(MessageViewModel instance) {
    return instance;
  }

  private MessageRepository injectMessageRepository(MessageRepository instance) {
    return instance;
  }

  private MessageApiService injectMessageApiService(MessageApiService instance) {
    return instance;
  }

  private SendMessageItemViewModel injectSendMessageItemViewModel(
      SendMessageItemViewModel instance) {
    // Send, receive and both call-history item view models all get the same cached MessageModel,
    // so injecting a SendMessageItemViewModel and a ReceiveMessageItemViewModel from one component
    // leaves both pointing at one object.
    SendMessageItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
    return instance;
  }

  private ReceiveMessageItemViewModel injectReceiveMessageItemViewModel(
      ReceiveMessageItemViewModel instance) {
    ReceiveMessageItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
    return instance;
  }

  private OutgoingCallHistoryItemViewModel injectOutgoingCallHistoryItemViewModel(
      OutgoingCallHistoryItemViewModel instance) {
    OutgoingCallHistoryItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
    return instance;
  }

  private IncomingCallHistoryItemViewModel injectIncomingCallHistoryItemViewModel(
      IncomingCallHistoryItemViewModel instance) {
    IncomingCallHistoryItemViewModel_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
    return instance;
  }

  private MessageAdapter getMessageAdapter() {
    // Not cached: the item callback and the adapter are both created anew on each call, with the
    // callback passed straight into the adapter factory.
    return MessageModule_ProvideMessageAdapterFactory.provideMessageAdapter(messageModule, MessageModule_ProvideMessageItemCallbackFactory.provideMessageItemCallback(messageModule));
  }

  /**
   * The setters reject null through Preconditions.checkNotNull, which throws NullPointerException
   * immediately.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private MessageModule messageModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    /**
     * A module left unset is replaced by a new instance. Two build calls share the Builder's
     * module objects but produce components with separate cached values.
     */
    public MessageComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      return new DaggerMessageComponent(applicationModule, messageModule);
    }
  }
}
