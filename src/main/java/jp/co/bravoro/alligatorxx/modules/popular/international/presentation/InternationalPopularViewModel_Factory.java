/*
 * Builds InternationalPopularViewModel from an InternationalPopularRepository and a
 * SettingRepository, each drawn from its own Provider. get resolves both providers at call time
 * and hands the values to newInstance, which calls the view model constructor directly. create
 * only wraps the two providers. Nothing is cached here, so every get call yields a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class InternationalPopularViewModel_Factory implements Factory<InternationalPopularViewModel> {
  private final Provider<InternationalPopularRepository> internationalPopularRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public InternationalPopularViewModel_Factory(
      Provider<InternationalPopularRepository> internationalPopularRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.internationalPopularRepositoryProvider = internationalPopularRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public InternationalPopularViewModel get() {
    // Arguments follow constructor order: the international popular repository first, then the
    // settings repository.
    return newInstance(internationalPopularRepositoryProvider.get(), settingRepositoryProvider.get());
  }

  public static InternationalPopularViewModel_Factory create(
      Provider<InternationalPopularRepository> internationalPopularRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new InternationalPopularViewModel_Factory(internationalPopularRepositoryProvider, settingRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds both repositories build the view model
   * without going through any Provider.
   */
  public static InternationalPopularViewModel newInstance(
      InternationalPopularRepository internationalPopularRepository,
      SettingRepository settingRepository) {
    return new InternationalPopularViewModel(internationalPopularRepository, settingRepository);
  }
}
