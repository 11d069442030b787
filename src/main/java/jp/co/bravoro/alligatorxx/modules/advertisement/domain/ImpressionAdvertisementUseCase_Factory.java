/*
 * Creates ImpressionAdvertisementUseCase objects around an Analytics dependency in the same way as
 * the click use case factory: the Provider given to create is kept, and each get call obtains
 * Analytics from it and passes it to newInstance for construction.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.analytics.Analytics;

public final class ImpressionAdvertisementUseCase_Factory implements Factory<ImpressionAdvertisementUseCase> {
  private final Provider<Analytics> analyticsProvider;

  public ImpressionAdvertisementUseCase_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ImpressionAdvertisementUseCase get() {
    return newInstance(analyticsProvider.get());
  }

  public static ImpressionAdvertisementUseCase_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new ImpressionAdvertisementUseCase_Factory(analyticsProvider);
  }

  public static ImpressionAdvertisementUseCase newInstance(Analytics analytics) {
    return new ImpressionAdvertisementUseCase(analytics);
  }
}
