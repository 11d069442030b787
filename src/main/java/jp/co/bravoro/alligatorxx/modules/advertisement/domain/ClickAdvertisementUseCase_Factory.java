/*
 * Creates ClickAdvertisementUseCase objects that depend on Analytics. get pulls an Analytics
 * instance from the stored Provider on each call and hands it to newInstance, which calls the use
 * case constructor; create is a static shorthand for the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.analytics.Analytics;

public final class ClickAdvertisementUseCase_Factory implements Factory<ClickAdvertisementUseCase> {
  private final Provider<Analytics> analyticsProvider;

  public ClickAdvertisementUseCase_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClickAdvertisementUseCase get() {
    return newInstance(analyticsProvider.get());
  }

  public static ClickAdvertisementUseCase_Factory create(Provider<Analytics> analyticsProvider) {
    return new ClickAdvertisementUseCase_Factory(analyticsProvider);
  }

  public static ClickAdvertisementUseCase newInstance(Analytics analytics) {
    return new ClickAdvertisementUseCase(analytics);
  }
}
