/*
 * Builds MainViewModel instances for Dagger from eleven providers. They cover the application
 * Context, app status and the MQTT model, plus three MQTT receive use cases for messages, message
 * deletion and incoming calls. The rest are the notify-fetching use case, user preferences,
 * analytics, the location-setting model and a FusedLocationProviderClient. The constructor and
 * create() only store the providers; get() resolves each one and passes the values in a fixed
 * order to newInstance(), which calls the MainViewModel constructor.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.analytics.Analytics;
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.call.domain.ReceiveIncomingCallMqttUseCase;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel;
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveDeleteMessageMqttUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveMessageMqttUseCase;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;
import jp.co.bravoro.alligatorxx.modules.profile.home.domain.FetchNotifiesUseCase;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<MqttModel> mqttModelProvider;

  private final Provider<ReceiveMessageMqttUseCase> receiveMessageMqttUseCaseProvider;

  private final Provider<ReceiveDeleteMessageMqttUseCase> receiveDeleteMessageMqttUseCaseProvider;

  private final Provider<ReceiveIncomingCallMqttUseCase> receiveIncomingCallMqttUseCaseProvider;

  private final Provider<FetchNotifiesUseCase> fetchNotifiesUseCaseProvider;

  /**
   * The same two types also feed MainActivity_MembersInjector. Here their values go into the view
   * model's constructor instead of into fields.
   */
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  /**
   * FusedLocationProviderClient is the Google Play services location client; its provider is
   * resolved last in get().
   */
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public MainViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<AppStatus> appStatusModelProvider, Provider<MqttModel> mqttModelProvider,
      Provider<ReceiveMessageMqttUseCase> receiveMessageMqttUseCaseProvider,
      Provider<ReceiveDeleteMessageMqttUseCase> receiveDeleteMessageMqttUseCaseProvider,
      Provider<ReceiveIncomingCallMqttUseCase> receiveIncomingCallMqttUseCaseProvider,
      Provider<FetchNotifiesUseCase> fetchNotifiesUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    // The providers are stored unresolved. Resolving them here would force every dependency to
    // exist when the factory is made, not when a view model is requested.
    this.applicationContextProvider = applicationContextProvider;
    this.appStatusModelProvider = appStatusModelProvider;
    this.mqttModelProvider = mqttModelProvider;
    this.receiveMessageMqttUseCaseProvider = receiveMessageMqttUseCaseProvider;
    this.receiveDeleteMessageMqttUseCaseProvider = receiveDeleteMessageMqttUseCaseProvider;
    this.receiveIncomingCallMqttUseCaseProvider = receiveIncomingCallMqttUseCaseProvider;
    this.fetchNotifiesUseCaseProvider = fetchNotifiesUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(applicationContextProvider.get(), appStatusModelProvider.get(), mqttModelProvider.get(), receiveMessageMqttUseCaseProvider.get(), receiveDeleteMessageMqttUseCaseProvider.get(), receiveIncomingCallMqttUseCaseProvider.get(), fetchNotifiesUseCaseProvider.get(), userPreferencesRepositoryProvider.get(), analyticsProvider.get(), locationSettingModelProvider.get(), fusedLocationProviderClientProvider.get());
  }

  /**
   * Only wraps the eleven providers; none is resolved until get() runs.
   */
  public static MainViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<AppStatus> appStatusModelProvider, Provider<MqttModel> mqttModelProvider,
      Provider<ReceiveMessageMqttUseCase> receiveMessageMqttUseCaseProvider,
      Provider<ReceiveDeleteMessageMqttUseCase> receiveDeleteMessageMqttUseCaseProvider,
      Provider<ReceiveIncomingCallMqttUseCase> receiveIncomingCallMqttUseCaseProvider,
      Provider<FetchNotifiesUseCase> fetchNotifiesUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new MainViewModel_Factory(applicationContextProvider, appStatusModelProvider, mqttModelProvider, receiveMessageMqttUseCaseProvider, receiveDeleteMessageMqttUseCaseProvider, receiveIncomingCallMqttUseCaseProvider, fetchNotifiesUseCaseProvider, userPreferencesRepositoryProvider, analyticsProvider, locationSettingModelProvider, fusedLocationProviderClientProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without going through the
   * providers. The parameter order must match the MainViewModel constructor exactly.
   */
  public static MainViewModel newInstance(Context applicationContext, AppStatus appStatusModel,
      MqttModel mqttModel, ReceiveMessageMqttUseCase receiveMessageMqttUseCase,
      ReceiveDeleteMessageMqttUseCase receiveDeleteMessageMqttUseCase,
      ReceiveIncomingCallMqttUseCase receiveIncomingCallMqttUseCase,
      FetchNotifiesUseCase fetchNotifiesUseCase,
      UserPreferencesRepository userPreferencesRepository, Analytics analytics,
      LocationSettingModel locationSettingModel,
      FusedLocationProviderClient fusedLocationProviderClient) {
    // The arguments follow the constructor's parameter list. A change to MainViewModel's
    // constructor therefore has to be carried into newInstance, get(), create() and the fields.
    return new MainViewModel(applicationContext, appStatusModel, mqttModel, receiveMessageMqttUseCase, receiveDeleteMessageMqttUseCase, receiveIncomingCallMqttUseCase, fetchNotifiesUseCase, userPreferencesRepository, analytics, locationSettingModel, fusedLocationProviderClient);
  }
}
