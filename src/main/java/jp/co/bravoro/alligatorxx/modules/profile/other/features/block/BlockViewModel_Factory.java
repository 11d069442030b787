/*
 * Dagger factory for BlockViewModel with one dependency, the block API service; get resolves the
 * service from its provider on each call and passes it to newInstance, so every call builds a new
 * view model.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.block;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.block.api.BlockApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BlockViewModel_Factory implements Factory<BlockViewModel> {
  private final Provider<BlockApiService> blockApiServiceProvider;

  public BlockViewModel_Factory(Provider<BlockApiService> blockApiServiceProvider) {
    this.blockApiServiceProvider = blockApiServiceProvider;
  }

  @Override
  public BlockViewModel get() {
    return newInstance(blockApiServiceProvider.get());
  }

  // Only wraps the provider; nothing is resolved until get is called.
  public static BlockViewModel_Factory create(
      Provider<BlockApiService> blockApiServiceProvider) {
    return new BlockViewModel_Factory(blockApiServiceProvider);
  }

  public static BlockViewModel newInstance(BlockApiService blockApiService) {
    return new BlockViewModel(blockApiService);
  }
}
