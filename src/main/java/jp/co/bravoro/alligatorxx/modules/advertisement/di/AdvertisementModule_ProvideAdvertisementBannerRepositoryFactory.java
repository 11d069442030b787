/*
 * Supplies AdvertisementBannerRepository by asking an AdvertisementModule instance rather than
 * calling a constructor directly. The factory keeps the module passed to create or the
 * constructor, and each get call forwards it to the static provideAdvertisementBannerRepository,
 * which invokes the module's provider method and checks the result.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBannerRepository;

public final class AdvertisementModule_ProvideAdvertisementBannerRepositoryFactory implements Factory<AdvertisementBannerRepository> {
  private final AdvertisementModule module;

  public AdvertisementModule_ProvideAdvertisementBannerRepositoryFactory(
      AdvertisementModule module) {
    this.module = module;
  }

  @Override
  public AdvertisementBannerRepository get() {
    return provideAdvertisementBannerRepository(module);
  }

  public static AdvertisementModule_ProvideAdvertisementBannerRepositoryFactory create(
      AdvertisementModule module) {
    return new AdvertisementModule_ProvideAdvertisementBannerRepositoryFactory(module);
  }

  public static AdvertisementBannerRepository provideAdvertisementBannerRepository(
      AdvertisementModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of passing null on to whatever depends on the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementBannerRepository());
  }
}
