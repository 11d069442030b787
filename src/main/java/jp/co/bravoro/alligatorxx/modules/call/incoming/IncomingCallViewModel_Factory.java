/*
 * Creates IncomingCallViewModel for Dagger from six dependencies: the incoming-call model, audio
 * manager wrapper, signaling web socket, WebRTC, push notification model and MQTT model. Each is
 * held as a Provider that is stored at construction and resolved only inside get(), so none of
 * them is built until a view model is requested. newInstance holds the one constructor call, used
 * both by get() and by callers that already hold the objects.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.audio.AudioManagerWrapper;
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTC;
import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingWebSocket;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;

public final class IncomingCallViewModel_Factory implements Factory<IncomingCallViewModel> {
  private final Provider<IncomingCallModel> incomingCallModelProvider;

  private final Provider<AudioManagerWrapper> audioManagerWrapperProvider;

  private final Provider<SignalingWebSocket> signalingWebSocketProvider;

  private final Provider<WebRTC> webRTCProvider;

  private final Provider<PushNotificationModel> pushNotificationModelProvider;

  private final Provider<MqttModel> mqttModelProvider;

  /**
   * The constructor and create() take the same six providers in the same order; create() only
   * wraps the constructor.
   */
  public IncomingCallViewModel_Factory(
      Provider<IncomingCallModel> incomingCallModelProvider,
      Provider<AudioManagerWrapper> audioManagerWrapperProvider,
      Provider<SignalingWebSocket> signalingWebSocketProvider, Provider<WebRTC> webRTCProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<MqttModel> mqttModelProvider) {
    this.incomingCallModelProvider = incomingCallModelProvider;
    this.audioManagerWrapperProvider = audioManagerWrapperProvider;
    this.signalingWebSocketProvider = signalingWebSocketProvider;
    this.webRTCProvider = webRTCProvider;
    this.pushNotificationModelProvider = pushNotificationModelProvider;
    this.mqttModelProvider = mqttModelProvider;
  }

  @Override
  public IncomingCallViewModel get() {
    // Each provider is queried once per get(), in constructor-argument order. The arguments match
    // the IncomingCallViewModel constructor by position, so a change to that constructor must be
    // mirrored here in both count and order.
    return newInstance(incomingCallModelProvider.get(), audioManagerWrapperProvider.get(), signalingWebSocketProvider.get(), webRTCProvider.get(), pushNotificationModelProvider.get(), mqttModelProvider.get());
  }

  public static IncomingCallViewModel_Factory create(
      Provider<IncomingCallModel> incomingCallModelProvider,
      Provider<AudioManagerWrapper> audioManagerWrapperProvider,
      Provider<SignalingWebSocket> signalingWebSocketProvider, Provider<WebRTC> webRTCProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<MqttModel> mqttModelProvider) {
    return new IncomingCallViewModel_Factory(incomingCallModelProvider, audioManagerWrapperProvider, signalingWebSocketProvider, webRTCProvider, pushNotificationModelProvider, mqttModelProvider);
  }

  /**
   * Values go straight to the IncomingCallViewModel constructor without checks, so a null argument
   * reaches it unchanged.
   */
  public static IncomingCallViewModel newInstance(IncomingCallModel incomingCallModel,
      AudioManagerWrapper audioManagerWrapper, SignalingWebSocket signalingWebSocket,
      WebRTC webRTC, PushNotificationModel pushNotificationModel, MqttModel mqttModel) {
    return new IncomingCallViewModel(incomingCallModel, audioManagerWrapper, signalingWebSocket, webRTC, pushNotificationModel, mqttModel);
  }
}
