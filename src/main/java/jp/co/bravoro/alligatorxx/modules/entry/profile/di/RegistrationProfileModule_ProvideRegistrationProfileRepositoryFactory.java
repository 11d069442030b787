/*
 * Supplies RegistrationProfileRepository by calling
 * RegistrationProfileModule.provideRegistrationProfileRepository, which takes no inputs. The
 * factory therefore holds only the module instance, and each get() call asks the module again.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.entry.profile.data.RegistrationProfileRepository;

public final class RegistrationProfileModule_ProvideRegistrationProfileRepositoryFactory implements Factory<RegistrationProfileRepository> {
  private final RegistrationProfileModule module;

  public RegistrationProfileModule_ProvideRegistrationProfileRepositoryFactory(
      RegistrationProfileModule module) {
    this.module = module;
  }

  @Override
  public RegistrationProfileRepository get() {
    return provideRegistrationProfileRepository(module);
  }

  public static RegistrationProfileModule_ProvideRegistrationProfileRepositoryFactory create(
      RegistrationProfileModule module) {
    return new RegistrationProfileModule_ProvideRegistrationProfileRepositoryFactory(module);
  }

  public static RegistrationProfileRepository provideRegistrationProfileRepository(
      RegistrationProfileModule instance) {
    // The null check turns a null from the module method into an exception at injection time
    // rather than a later failure where the repository is used.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationProfileRepository());
  }
}
