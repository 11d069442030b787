/*
 * Exposes the key-set marker for VideoLinksViewModel as a Boolean factory.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

public final class VideoLinksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoLinksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module's static method, which returns the constant true.
   */
  public static boolean provide() {
    return VideoLinksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory is stateless, so one lazily initialised instance is shared by all create()
   * callers.
   */
  private static final class InstanceHolder {
    private static final VideoLinksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLinksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
