/*
 * Dagger factory for the adapter: create returns one shared factory held in a nested class loaded
 * on first use, while get and newInstance build a new adapter on every call.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import dagger.internal.Factory;

public final class InternationalPopularUserAdapter_Factory implements Factory<InternationalPopularUserAdapter> {
  @Override
  public InternationalPopularUserAdapter get() {
    return newInstance();
  }

  public static InternationalPopularUserAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InternationalPopularUserAdapter newInstance() {
    return new InternationalPopularUserAdapter();
  }

  private static final class InstanceHolder {
    private static final InternationalPopularUserAdapter_Factory INSTANCE = new InternationalPopularUserAdapter_Factory();
  }
}
