/*
 * Creates FootprintFollowerViewModel objects from a SettingRepository and a
 * FootprintFollowerRepository, each pulled from its provider when get() runs. create() stores the
 * two providers. get() resolves them and forwards to newInstance, which calls the constructor
 * directly. Each get() constructs a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FootprintFollowerViewModel_Factory implements Factory<FootprintFollowerViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<FootprintFollowerRepository> repositoryProvider;

  public FootprintFollowerViewModel_Factory(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FootprintFollowerRepository> repositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FootprintFollowerViewModel get() {
    // Resolving the providers here rather than in the constructor lets the factory exist before
    // its dependencies are created.
    return newInstance(settingRepositoryProvider.get(), repositoryProvider.get());
  }

  public static FootprintFollowerViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FootprintFollowerRepository> repositoryProvider) {
    return new FootprintFollowerViewModel_Factory(settingRepositoryProvider, repositoryProvider);
  }

  public static FootprintFollowerViewModel newInstance(SettingRepository settingRepository,
      FootprintFollowerRepository repository) {
    return new FootprintFollowerViewModel(settingRepository, repository);
  }
}
