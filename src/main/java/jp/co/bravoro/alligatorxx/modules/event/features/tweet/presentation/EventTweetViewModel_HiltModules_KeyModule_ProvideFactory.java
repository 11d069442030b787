/*
 * Supplies KeyModule's key-set entry to Dagger as a boxed Boolean, through one shared factory
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation;

import dagger.internal.Factory;

public final class EventTweetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventTweetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance in InstanceHolder, which the JVM creates once, when create()
    // first touches the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventTweetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventTweetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventTweetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
