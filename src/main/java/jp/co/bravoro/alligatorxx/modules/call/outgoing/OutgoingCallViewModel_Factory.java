/*
 * Creates OutgoingCallViewModel for Dagger from five dependencies: the outgoing-call model, audio
 * manager wrapper, signaling web socket, WebRTC and MQTT model. Unlike the incoming-call factory,
 * it takes no push notification model. The providers are kept until get() resolves them, and
 * newInstance performs the single constructor call.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.audio.AudioManagerWrapper;
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTC;
import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingWebSocket;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;

public final class OutgoingCallViewModel_Factory implements Factory<OutgoingCallViewModel> {
  private final Provider<OutgoingCallModel> outgoingCallModelProvider;

  private final Provider<AudioManagerWrapper> audioManagerWrapperProvider;

  private final Provider<SignalingWebSocket> signalingWebSocketProvider;

  private final Provider<WebRTC> webRTCProvider;

  private final Provider<MqttModel> mqttModelProvider;

  /**
   * The constructor and create() take the same five providers in the same order; create() simply
   * forwards them.
   */
  public OutgoingCallViewModel_Factory(Provider<OutgoingCallModel> outgoingCallModelProvider,
      Provider<AudioManagerWrapper> audioManagerWrapperProvider,
      Provider<SignalingWebSocket> signalingWebSocketProvider, Provider<WebRTC> webRTCProvider,
      Provider<MqttModel> mqttModelProvider) {
    this.outgoingCallModelProvider = outgoingCallModelProvider;
    this.audioManagerWrapperProvider = audioManagerWrapperProvider;
    this.signalingWebSocketProvider = signalingWebSocketProvider;
    this.webRTCProvider = webRTCProvider;
    this.mqttModelProvider = mqttModelProvider;
  }

  @Override
  public OutgoingCallViewModel get() {
    // Each provider is resolved once per get(), in the order of the OutgoingCallViewModel
    // constructor's parameters. Arguments are matched by position, so any change to that
    // constructor has to be reflected here.
    return newInstance(outgoingCallModelProvider.get(), audioManagerWrapperProvider.get(), signalingWebSocketProvider.get(), webRTCProvider.get(), mqttModelProvider.get());
  }

  public static OutgoingCallViewModel_Factory create(
      Provider<OutgoingCallModel> outgoingCallModelProvider,
      Provider<AudioManagerWrapper> audioManagerWrapperProvider,
      Provider<SignalingWebSocket> signalingWebSocketProvider, Provider<WebRTC> webRTCProvider,
      Provider<MqttModel> mqttModelProvider) {
    return new OutgoingCallViewModel_Factory(outgoingCallModelProvider, audioManagerWrapperProvider, signalingWebSocketProvider, webRTCProvider, mqttModelProvider);
  }

  public static OutgoingCallViewModel newInstance(OutgoingCallModel outgoingCallModel,
      AudioManagerWrapper audioManagerWrapper, SignalingWebSocket signalingWebSocket,
      WebRTC webRTC, MqttModel mqttModel) {
    // Arguments are forwarded unchecked, so nulls reach the view model constructor unchanged.
    return new OutgoingCallViewModel(outgoingCallModel, audioManagerWrapper, signalingWebSocket, webRTC, mqttModel);
  }
}
