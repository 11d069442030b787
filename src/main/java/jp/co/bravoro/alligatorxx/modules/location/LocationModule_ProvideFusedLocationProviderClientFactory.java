/*
 * Supplies a FusedLocationProviderClient by calling provideFusedLocationProviderClient on a
 * LocationModule instance with a Context from the provider. Unlike the constructor-based
 * factories, this one holds the module object itself, because the provides method is an instance
 * method. get() resolves the Context and goes through the static helper.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideFusedLocationProviderClientFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static LocationModule_ProvideFusedLocationProviderClientFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      LocationModule instance, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}
