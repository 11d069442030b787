/*
 * Gives Dagger SaveEditingMessageUseCase objects wrapping the EditingMessageRepository that the
 * provider returns. create builds the factory, get reads the provider and delegates to
 * newInstance, and newInstance calls the constructor directly for callers that already hold a
 * repository.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageRepository;

public final class SaveEditingMessageUseCase_Factory implements Factory<SaveEditingMessageUseCase> {
  private final Provider<EditingMessageRepository> editingMessageRepositoryProvider;

  public SaveEditingMessageUseCase_Factory(
      Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    this.editingMessageRepositoryProvider = editingMessageRepositoryProvider;
  }

  @Override
  public SaveEditingMessageUseCase get() {
    // A new use case is created on every call; repository sharing depends on the provider's scope.
    return newInstance(editingMessageRepositoryProvider.get());
  }

  public static SaveEditingMessageUseCase_Factory create(
      Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    return new SaveEditingMessageUseCase_Factory(editingMessageRepositoryProvider);
  }

  public static SaveEditingMessageUseCase newInstance(
      EditingMessageRepository editingMessageRepository) {
    return new SaveEditingMessageUseCase(editingMessageRepository);
  }
}
