/*
 * Supplies PhraseRepository from PhraseModule.providePhraseRepository, which takes no
 * dependencies, so this factory only holds the module and calls it on each get.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.phrase.data.PhraseRepository;

public final class PhraseModule_ProvidePhraseRepositoryFactory implements Factory<PhraseRepository> {
  private final PhraseModule module;

  public PhraseModule_ProvidePhraseRepositoryFactory(PhraseModule module) {
    this.module = module;
  }

  @Override
  public PhraseRepository get() {
    return providePhraseRepository(module);
  }

  public static PhraseModule_ProvidePhraseRepositoryFactory create(PhraseModule module) {
    return new PhraseModule_ProvidePhraseRepositoryFactory(module);
  }

  public static PhraseRepository providePhraseRepository(PhraseModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePhraseRepository());
  }
}
