/*
 * Supplies a PlacesClient by passing a Context, taken from the injected provider, to
 * PlacesModule.providePlacesClient. Nothing is cached here, so each get call asks the module
 * again.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlacesModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final PlacesModule module;

  private final Provider<Context> contextProvider;

  public PlacesModule_ProvidePlacesClientFactory(PlacesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(module, contextProvider.get());
  }

  public static PlacesModule_ProvidePlacesClientFactory create(PlacesModule module,
      Provider<Context> contextProvider) {
    return new PlacesModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient(PlacesModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so a null client never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
