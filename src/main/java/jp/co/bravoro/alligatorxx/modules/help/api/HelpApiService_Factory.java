/*
 * Builds a HelpApiService from a HelpApi that is obtained from its provider each time get() is
 * called. newInstance lets callers that already hold a HelpApi construct the service directly.
 */
package jp.co.bravoro.alligatorxx.modules.help.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HelpApiService_Factory implements Factory<HelpApiService> {
  private final Provider<HelpApi> helpApiProvider;

  public HelpApiService_Factory(Provider<HelpApi> helpApiProvider) {
    this.helpApiProvider = helpApiProvider;
  }

  @Override
  public HelpApiService get() {
    return newInstance(helpApiProvider.get());
  }

  public static HelpApiService_Factory create(Provider<HelpApi> helpApiProvider) {
    return new HelpApiService_Factory(helpApiProvider);
  }

  public static HelpApiService newInstance(HelpApi helpApi) {
    return new HelpApiService(helpApi);
  }
}
