/*
 * Builds MainViewModel for Dagger from seven providers: AppStatus, PremiumRepository, MqttModel,
 * the three Receive…MqttUseCase types and FetchNotifiesUseCase. get() resolves each provider once
 * per call and hands the values to newInstance, which invokes the seven-argument constructor.
 * create() and the constructor only store the providers, so building this factory triggers no
 * dependency creation; resolution happens only inside get().
 */
package jp.co.bravoro.alligatorxx.modules.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.domain.ReceiveIncomingCallMqttUseCase;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveDeleteMessageMqttUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveMessageMqttUseCase;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.profile.home.domain.FetchNotifiesUseCase;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * All seven fields hold providers rather than values, so each get() may receive different
   * instances depending on how each binding is scoped.
   */
  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<MqttModel> mqttModelProvider;

  private final Provider<ReceiveMessageMqttUseCase> receiveMessageMqttUseCaseProvider;

  private final Provider<ReceiveDeleteMessageMqttUseCase> receiveDeleteMessageMqttUseCaseProvider;

  private final Provider<ReceiveIncomingCallMqttUseCase> receiveIncomingCallMqttUseCaseProvider;

  private final Provider<FetchNotifiesUseCase> fetchNotifiesUseCaseProvider;

  /**
   * The constructor stores the providers as given; it neither validates nor calls them, so a null
   * provider would surface only when get() dereferences it.
   */
  public MainViewModel_Factory(Provider<AppStatus> appStatusModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<MqttModel> mqttModelProvider,
      Provider<ReceiveMessageMqttUseCase> receiveMessageMqttUseCaseProvider,
      Provider<ReceiveDeleteMessageMqttUseCase> receiveDeleteMessageMqttUseCaseProvider,
      Provider<ReceiveIncomingCallMqttUseCase> receiveIncomingCallMqttUseCaseProvider,
      Provider<FetchNotifiesUseCase> fetchNotifiesUseCaseProvider) {
    this.appStatusModelProvider = appStatusModelProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.mqttModelProvider = mqttModelProvider;
    this.receiveMessageMqttUseCaseProvider = receiveMessageMqttUseCaseProvider;
    this.receiveDeleteMessageMqttUseCaseProvider = receiveDeleteMessageMqttUseCaseProvider;
    this.receiveIncomingCallMqttUseCaseProvider = receiveIncomingCallMqttUseCaseProvider;
    this.fetchNotifiesUseCaseProvider = fetchNotifiesUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call queries every provider exactly once, left to right in constructor order, and
    // returns a new MainViewModel; if any provider throws, the later providers are not queried and
    // no view model is built.
    return newInstance(appStatusModelProvider.get(), premiumRepositoryProvider.get(), mqttModelProvider.get(), receiveMessageMqttUseCaseProvider.get(), receiveDeleteMessageMqttUseCaseProvider.get(), receiveIncomingCallMqttUseCaseProvider.get(), fetchNotifiesUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static MainViewModel_Factory create(Provider<AppStatus> appStatusModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<MqttModel> mqttModelProvider,
      Provider<ReceiveMessageMqttUseCase> receiveMessageMqttUseCaseProvider,
      Provider<ReceiveDeleteMessageMqttUseCase> receiveDeleteMessageMqttUseCaseProvider,
      Provider<ReceiveIncomingCallMqttUseCase> receiveIncomingCallMqttUseCaseProvider,
      Provider<FetchNotifiesUseCase> fetchNotifiesUseCaseProvider) {
    return new MainViewModel_Factory(appStatusModelProvider, premiumRepositoryProvider, mqttModelProvider, receiveMessageMqttUseCaseProvider, receiveDeleteMessageMqttUseCaseProvider, receiveIncomingCallMqttUseCaseProvider, fetchNotifiesUseCaseProvider);
  }

  /**
   * This is the one place the MainViewModel constructor is called and get() funnels through it, so
   * a change to that constructor's parameters needs matching edits here, in get(), in create and
   * in this factory's constructor and fields.
   */
  public static MainViewModel newInstance(AppStatus appStatusModel,
      PremiumRepository premiumRepository, MqttModel mqttModel,
      ReceiveMessageMqttUseCase receiveMessageMqttUseCase,
      ReceiveDeleteMessageMqttUseCase receiveDeleteMessageMqttUseCase,
      ReceiveIncomingCallMqttUseCase receiveIncomingCallMqttUseCase,
      FetchNotifiesUseCase fetchNotifiesUseCase) {
    // Arguments are passed positionally with no null checks, in the constructor's parameter order.
    return new MainViewModel(appStatusModel, premiumRepository, mqttModel, receiveMessageMqttUseCase, receiveDeleteMessageMqttUseCase, receiveIncomingCallMqttUseCase, fetchNotifiesUseCase);
  }
}
