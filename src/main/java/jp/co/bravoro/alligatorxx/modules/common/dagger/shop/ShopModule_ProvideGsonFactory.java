/*
 * Dagger factory for the Shop-qualified Gson. Each get calls ShopModule.provideGson, which builds
 * a new Gson with all the response deserializers registered.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideGsonFactory implements Factory<Gson> {
  private final ShopModule module;

  public ShopModule_ProvideGsonFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ShopModule_ProvideGsonFactory create(ShopModule module) {
    return new ShopModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
