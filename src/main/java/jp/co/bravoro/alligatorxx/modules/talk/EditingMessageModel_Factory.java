/*
 * Dagger factory that builds an EditingMessageModel by passing a repository from its provider into
 * the constructor. Each call to get makes a new EditingMessageModel, and whether the repository is
 * shared depends on the injected provider.
 */
package jp.co.bravoro.alligatorxx.modules.talk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditingMessageModel_Factory implements Factory<EditingMessageModel> {
  private final Provider<EditingMessageRepository> editingMessageRepositoryProvider;

  public EditingMessageModel_Factory(Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    this.editingMessageRepositoryProvider = editingMessageRepositoryProvider;
  }

  @Override
  public EditingMessageModel get() {
    return newInstance(editingMessageRepositoryProvider.get());
  }

  public static EditingMessageModel_Factory create(
      Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    return new EditingMessageModel_Factory(editingMessageRepositoryProvider);
  }

  /**
   * Static entry point that builds the model straight from a given repository, without going
   * through a provider.
   */
  public static EditingMessageModel newInstance(EditingMessageRepository editingMessageRepository) {
    return new EditingMessageModel(editingMessageRepository);
  }
}
