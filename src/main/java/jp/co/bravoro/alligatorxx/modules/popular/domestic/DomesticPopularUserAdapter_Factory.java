/*
 * Supplies DomesticPopularUserAdapter to Dagger. create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a new adapter on every call, because the adapter
 * needs no dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import dagger.internal.Factory;

public final class DomesticPopularUserAdapter_Factory implements Factory<DomesticPopularUserAdapter> {
  @Override
  public DomesticPopularUserAdapter get() {
    return newInstance();
  }

  public static DomesticPopularUserAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomesticPopularUserAdapter newInstance() {
    return new DomesticPopularUserAdapter();
  }

  private static final class InstanceHolder {
    private static final DomesticPopularUserAdapter_Factory INSTANCE = new DomesticPopularUserAdapter_Factory();
  }
}
