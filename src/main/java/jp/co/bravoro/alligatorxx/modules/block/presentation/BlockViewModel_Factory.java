/*
 * Builds BlockViewModel instances from three providers: a block repository, a block API service
 * and a settings repository. get resolves each provider in that order and hands the results to
 * newInstance, which calls the constructor directly, while create wraps given providers in a new
 * factory. The factory keeps no instance, so every get yields a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.block.api.BlockApiService;
import jp.co.bravoro.alligatorxx.modules.block.data.BlockRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class BlockViewModel_Factory implements Factory<BlockViewModel> {
  private final Provider<BlockRepository> blockRepositoryProvider;

  private final Provider<BlockApiService> blockApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public BlockViewModel_Factory(Provider<BlockRepository> blockRepositoryProvider,
      Provider<BlockApiService> blockApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.blockApiServiceProvider = blockApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public BlockViewModel get() {
    // Providers are resolved on each call, so any dependency bound without a scope is also new for
    // each view model built here.
    return newInstance(blockRepositoryProvider.get(), blockApiServiceProvider.get(), settingRepositoryProvider.get());
  }

  public static BlockViewModel_Factory create(Provider<BlockRepository> blockRepositoryProvider,
      Provider<BlockApiService> blockApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new BlockViewModel_Factory(blockRepositoryProvider, blockApiServiceProvider, settingRepositoryProvider);
  }

  /**
   * Static, so code that already holds all three dependencies can build the view model without
   * going through providers.
   */
  public static BlockViewModel newInstance(BlockRepository blockRepository,
      BlockApiService blockApiService, SettingRepository settingRepository) {
    return new BlockViewModel(blockRepository, blockApiService, settingRepository);
  }
}
