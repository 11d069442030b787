/*
 * Builds OutgoingCallViewModel from seven dependencies: the SavedStateHandle, the call API
 * service, WebRTC, the MQTT model, two timers and the settings repository. The providers are
 * captured by the constructor and stay unresolved until get(), which fetches one instance from
 * each provider and passes them by position to newInstance. It takes the same dependencies as
 * IncomingCallViewModel_Factory except Context and the push notification model.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTC;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class OutgoingCallViewModel_Factory implements Factory<OutgoingCallViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CallApiService> callApiServiceProvider;

  private final Provider<WebRTC> webRTCProvider;

  private final Provider<MqttModel> mqttModelProvider;

  /**
   * The CallingTimer and TalkingTimer factories in this package create a new timer on every get(),
   * so the timers come from separate providers.
   */
  private final Provider<CallingTimer> callingTimerProvider;

  private final Provider<TalkingTimer> talkingTimerProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public OutgoingCallViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallApiService> callApiServiceProvider, Provider<WebRTC> webRTCProvider,
      Provider<MqttModel> mqttModelProvider, Provider<CallingTimer> callingTimerProvider,
      Provider<TalkingTimer> talkingTimerProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.callApiServiceProvider = callApiServiceProvider;
    this.webRTCProvider = webRTCProvider;
    this.mqttModelProvider = mqttModelProvider;
    this.callingTimerProvider = callingTimerProvider;
    this.talkingTimerProvider = talkingTimerProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public OutgoingCallViewModel get() {
    // The providers are queried in constructor order on every call, and a new view model is
    // returned each time. Sharing across view models depends on provider scoping.
    return newInstance(savedStateHandleProvider.get(), callApiServiceProvider.get(), webRTCProvider.get(), mqttModelProvider.get(), callingTimerProvider.get(), talkingTimerProvider.get(), settingRepositoryProvider.get());
  }

  /**
   * Only stores the providers. No dependency is resolved here.
   */
  public static OutgoingCallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallApiService> callApiServiceProvider, Provider<WebRTC> webRTCProvider,
      Provider<MqttModel> mqttModelProvider, Provider<CallingTimer> callingTimerProvider,
      Provider<TalkingTimer> talkingTimerProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new OutgoingCallViewModel_Factory(savedStateHandleProvider, callApiServiceProvider, webRTCProvider, mqttModelProvider, callingTimerProvider, talkingTimerProvider, settingRepositoryProvider);
  }

  /**
   * The argument order must match the OutgoingCallViewModel constructor. When adding a dependency,
   * update the field, both parameter lists, get() and this call together.
   */
  public static OutgoingCallViewModel newInstance(SavedStateHandle savedStateHandle,
      CallApiService callApiService, WebRTC webRTC, MqttModel mqttModel,
      CallingTimer callingTimer, TalkingTimer talkingTimer, SettingRepository settingRepository) {
    return new OutgoingCallViewModel(savedStateHandle, callApiService, webRTC, mqttModel, callingTimer, talkingTimer, settingRepository);
  }
}
