/*
 * Builds IncomingCallViewModel from nine dependencies, among them an Android Context, WebRTC, the
 * MQTT and push notification models, and two timers. Every dependency is held as a Provider
 * captured by the constructor, so creating the factory resolves nothing. Each get() asks every
 * provider for an instance and passes the results by position to newInstance, which calls the view
 * model constructor. The static create and newInstance give the same two steps without an existing
 * factory.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTC;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class IncomingCallViewModel_Factory implements Factory<IncomingCallViewModel> {
  /**
   * Context and the push notification model are the two dependencies that
   * OutgoingCallViewModel_Factory in this package does not take. Its other seven dependencies are
   * the same.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CallApiService> callApiServiceProvider;

  private final Provider<WebRTC> webRTCProvider;

  private final Provider<PushNotificationModel> pushNotificationModelProvider;

  private final Provider<MqttModel> mqttModelProvider;

  /**
   * The factories for CallingTimer and TalkingTimer in this package build a new timer on every
   * get().
   */
  private final Provider<CallingTimer> callingTimerProvider;

  private final Provider<TalkingTimer> talkingTimerProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public IncomingCallViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallApiService> callApiServiceProvider, Provider<WebRTC> webRTCProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<MqttModel> mqttModelProvider, Provider<CallingTimer> callingTimerProvider,
      Provider<TalkingTimer> talkingTimerProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.callApiServiceProvider = callApiServiceProvider;
    this.webRTCProvider = webRTCProvider;
    this.pushNotificationModelProvider = pushNotificationModelProvider;
    this.mqttModelProvider = mqttModelProvider;
    this.callingTimerProvider = callingTimerProvider;
    this.talkingTimerProvider = talkingTimerProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public IncomingCallViewModel get() {
    // All nine providers are resolved again on each call, and a new view model is built. Whether
    // view models share any dependency depends on how the providers are scoped, not on this class.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), callApiServiceProvider.get(), webRTCProvider.get(), pushNotificationModelProvider.get(), mqttModelProvider.get(), callingTimerProvider.get(), talkingTimerProvider.get(), settingRepositoryProvider.get());
  }

  /**
   * Only wraps the providers. Nothing is resolved until get() is called.
   */
  public static IncomingCallViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallApiService> callApiServiceProvider, Provider<WebRTC> webRTCProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<MqttModel> mqttModelProvider, Provider<CallingTimer> callingTimerProvider,
      Provider<TalkingTimer> talkingTimerProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new IncomingCallViewModel_Factory(contextProvider, savedStateHandleProvider, callApiServiceProvider, webRTCProvider, pushNotificationModelProvider, mqttModelProvider, callingTimerProvider, talkingTimerProvider, settingRepositoryProvider);
  }

  /**
   * The parameters follow the constructor's order. Adding a dependency means changing the field,
   * both parameter lists, get() and this call together. All nine types differ, so a misordered
   * call fails to compile rather than swapping values.
   */
  public static IncomingCallViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, CallApiService callApiService, WebRTC webRTC,
      PushNotificationModel pushNotificationModel, MqttModel mqttModel,
      CallingTimer callingTimer, TalkingTimer talkingTimer, SettingRepository settingRepository) {
    return new IncomingCallViewModel(context, savedStateHandle, callApiService, webRTC, pushNotificationModel, mqttModel, callingTimer, talkingTimer, settingRepository);
  }
}
