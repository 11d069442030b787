/*
 * Creates BlockApiService objects for Dagger. Each get() reads a BlockApi from the stored provider
 * and passes it to the BlockApiService constructor through newInstance(). create() builds the
 * factory, and newInstance() serves callers that already hold a BlockApi.
 */
package jp.co.bravoro.alligatorxx.modules.block.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BlockApiService_Factory implements Factory<BlockApiService> {
  private final Provider<BlockApi> apiProvider;

  public BlockApiService_Factory(Provider<BlockApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BlockApiService get() {
    return newInstance(apiProvider.get());
  }

  public static BlockApiService_Factory create(Provider<BlockApi> apiProvider) {
    return new BlockApiService_Factory(apiProvider);
  }

  public static BlockApiService newInstance(BlockApi api) {
    return new BlockApiService(api);
  }
}
