/*
 * Builds WebRTC objects for Dagger. get pulls a KinesisVideoStream and a SignalingWebSocket from
 * the two stored providers and hands them to newInstance, which calls the WebRTC constructor.
 * create only wraps the providers, and newInstance also serves callers that already hold both
 * objects.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.kvs.KinesisVideoStream;
import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingWebSocket;

public final class WebRTC_Factory implements Factory<WebRTC> {
  private final Provider<KinesisVideoStream> kinesisVideoStreamProvider;

  private final Provider<SignalingWebSocket> signalingWebSocketProvider;

  public WebRTC_Factory(Provider<KinesisVideoStream> kinesisVideoStreamProvider,
      Provider<SignalingWebSocket> signalingWebSocketProvider) {
    this.kinesisVideoStreamProvider = kinesisVideoStreamProvider;
    this.signalingWebSocketProvider = signalingWebSocketProvider;
  }

  @Override
  public WebRTC get() {
    // Both providers are asked on every get, so whether the two dependencies are shared between
    // WebRTC objects depends on how those providers were bound.
    return newInstance(kinesisVideoStreamProvider.get(), signalingWebSocketProvider.get());
  }

  public static WebRTC_Factory create(
      Provider<KinesisVideoStream> kinesisVideoStreamProvider,
      Provider<SignalingWebSocket> signalingWebSocketProvider) {
    return new WebRTC_Factory(kinesisVideoStreamProvider, signalingWebSocketProvider);
  }

  public static WebRTC newInstance(KinesisVideoStream kinesisVideoStream,
      SignalingWebSocket signalingWebSocket) {
    return new WebRTC(kinesisVideoStream, signalingWebSocket);
  }
}
