/*
 * Supplies NewsCountRepository objects by calling provideNewsCountRepository on the held
 * NewsModule instance, so that module method, not a constructor, decides what each get returns.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideNewsCountRepositoryFactory implements Factory<NewsCountRepository> {
  private final NewsModule module;

  public NewsModule_ProvideNewsCountRepositoryFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsCountRepository get() {
    return provideNewsCountRepository(module);
  }

  public static NewsModule_ProvideNewsCountRepositoryFactory create(NewsModule module) {
    return new NewsModule_ProvideNewsCountRepositoryFactory(module);
  }

  public static NewsCountRepository provideNewsCountRepository(NewsModule instance) {
    // A null result from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsCountRepository());
  }
}
