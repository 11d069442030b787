/*
 * Supplies AuthRepository for Dagger. Every get() calls the module's provideAuthRepository, which
 * takes no inputs, so nothing is resolved from other bindings first.
 */
package jp.co.bravoro.alligatorxx.modules.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.auth.data.AuthRepository;

public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AuthModule module;

  public AuthModule_ProvideAuthRepositoryFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(module);
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthRepositoryFactory(module);
  }

  public static AuthRepository provideAuthRepository(AuthModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to the places that inject the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository());
  }
}
