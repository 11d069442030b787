/*
 * Supplies SocialLink instances. The factory takes no inputs, and a single shared factory is
 * returned by create().
 */
package jp.co.bravoro.alligatorxx.modules.social;

import dagger.internal.Factory;

public final class SocialLink_Factory implements Factory<SocialLink> {
  @Override
  public SocialLink get() {
    return newInstance();
  }

  public static SocialLink_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocialLink newInstance() {
    return new SocialLink();
  }

  private static final class InstanceHolder {
    private static final SocialLink_Factory INSTANCE = new SocialLink_Factory();
  }
}
