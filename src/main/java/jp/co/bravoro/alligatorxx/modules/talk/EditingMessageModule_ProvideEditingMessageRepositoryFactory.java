/*
 * Dagger factory that gets an EditingMessageRepository from the module's
 * provideEditingMessageRepository method, passing in the Database taken from the injected
 * provider.
 */
package jp.co.bravoro.alligatorxx.modules.talk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class EditingMessageModule_ProvideEditingMessageRepositoryFactory implements Factory<EditingMessageRepository> {
  private final EditingMessageModule module;

  private final Provider<Database> databaseProvider;

  public EditingMessageModule_ProvideEditingMessageRepositoryFactory(EditingMessageModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EditingMessageRepository get() {
    // Each get asks the provider for the Database and calls the module method again.
    return provideEditingMessageRepository(module, databaseProvider.get());
  }

  public static EditingMessageModule_ProvideEditingMessageRepositoryFactory create(
      EditingMessageModule module, Provider<Database> databaseProvider) {
    return new EditingMessageModule_ProvideEditingMessageRepositoryFactory(module, databaseProvider);
  }

  public static EditingMessageRepository provideEditingMessageRepository(
      EditingMessageModule instance, Database database) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing repository fails here rather than later at its point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideEditingMessageRepository(database));
  }
}
