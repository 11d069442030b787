/*
 * Dagger factory for SignalingWebSocket, which takes no dependencies: create always returns one
 * shared factory, and get builds a new SignalingWebSocket on every call.
 */
package jp.co.bravoro.alligatorxx.modules.call.websocket;

import dagger.internal.Factory;

public final class SignalingWebSocket_Factory implements Factory<SignalingWebSocket> {
  @Override
  public SignalingWebSocket get() {
    return newInstance();
  }

  public static SignalingWebSocket_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignalingWebSocket newInstance() {
    return new SignalingWebSocket();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, so the shared factory
   * is built lazily.
   */
  private static final class InstanceHolder {
    private static final SignalingWebSocket_Factory INSTANCE = new SignalingWebSocket_Factory();
  }
}
