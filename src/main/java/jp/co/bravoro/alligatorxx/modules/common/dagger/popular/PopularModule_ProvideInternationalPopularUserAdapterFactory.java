/*
 * Serves the module's InternationalPopularUserAdapter as a Dagger Factory. The constructor or
 * create stores a module, get forwards it to the static provider method, and that method calls the
 * module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserAdapter;

public final class PopularModule_ProvideInternationalPopularUserAdapterFactory implements Factory<InternationalPopularUserAdapter> {
  private final PopularModule module;

  public PopularModule_ProvideInternationalPopularUserAdapterFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public InternationalPopularUserAdapter get() {
    return provideInternationalPopularUserAdapter(module);
  }

  public static PopularModule_ProvideInternationalPopularUserAdapterFactory create(
      PopularModule module) {
    return new PopularModule_ProvideInternationalPopularUserAdapterFactory(module);
  }

  /**
   * Static, so code holding a module can get the adapter without a factory instance; the null
   * check still applies.
   */
  public static InternationalPopularUserAdapter provideInternationalPopularUserAdapter(
      PopularModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInternationalPopularUserAdapter());
  }
}
