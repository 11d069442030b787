/*
 * Creates PopularViewModel, which takes no arguments. create returns one shared factory held in
 * InstanceHolder, while get and newInstance each build a new view model per call.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation;

import dagger.internal.Factory;

public final class PopularViewModel_Factory implements Factory<PopularViewModel> {
  @Override
  public PopularViewModel get() {
    return newInstance();
  }

  public static PopularViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopularViewModel newInstance() {
    return new PopularViewModel();
  }

  private static final class InstanceHolder {
    private static final PopularViewModel_Factory INSTANCE = new PopularViewModel_Factory();
  }
}
