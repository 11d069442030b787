/*
 * Supplies PhraseViewModel instances to Dagger: each get() reads a PhraseModel from the stored
 * provider and passes it through newInstance to the PhraseViewModel constructor.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.phrase.domain.PhraseModel;

public final class PhraseViewModel_Factory implements Factory<PhraseViewModel> {
  private final Provider<PhraseModel> phraseModelProvider;

  public PhraseViewModel_Factory(Provider<PhraseModel> phraseModelProvider) {
    this.phraseModelProvider = phraseModelProvider;
  }

  @Override
  public PhraseViewModel get() {
    return newInstance(phraseModelProvider.get());
  }

  public static PhraseViewModel_Factory create(Provider<PhraseModel> phraseModelProvider) {
    return new PhraseViewModel_Factory(phraseModelProvider);
  }

  /**
   * Usable directly when a PhraseModel is already at hand, without going through any provider.
   */
  public static PhraseViewModel newInstance(PhraseModel phraseModel) {
    return new PhraseViewModel(phraseModel);
  }
}
