/*
 * Dagger factory that gets an EditingMessageModel from the module's provideEditingMessageModel
 * method, giving it a repository from the injected provider on each get. The static
 * provideEditingMessageModel wraps the module call so that a null return fails at once through
 * checkNotNullFromProvides instead of reaching injected code.
 */
package jp.co.bravoro.alligatorxx.modules.talk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingMessageModule_ProvideEditingMessageModelFactory implements Factory<EditingMessageModel> {
  private final EditingMessageModule module;

  private final Provider<EditingMessageRepository> editingMessageRepositoryProvider;

  public EditingMessageModule_ProvideEditingMessageModelFactory(EditingMessageModule module,
      Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    this.module = module;
    this.editingMessageRepositoryProvider = editingMessageRepositoryProvider;
  }

  @Override
  public EditingMessageModel get() {
    // get calls the provider every time, so any scoping comes from the provider or the component,
    // not from this class.
    return provideEditingMessageModel(module, editingMessageRepositoryProvider.get());
  }

  public static EditingMessageModule_ProvideEditingMessageModelFactory create(
      EditingMessageModule module,
      Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    return new EditingMessageModule_ProvideEditingMessageModelFactory(module, editingMessageRepositoryProvider);
  }

  public static EditingMessageModel provideEditingMessageModel(EditingMessageModule instance,
      EditingMessageRepository editingMessageRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditingMessageModel(editingMessageRepository));
  }
}
