/*
 * Dagger factory that obtains a PremiumRepository by calling providePremiumRepository on the
 * stored PremiumModule each time get runs.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidePremiumRepositoryFactory implements Factory<PremiumRepository> {
  private final PremiumModule module;

  public PremiumModule_ProvidePremiumRepositoryFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumRepository get() {
    return providePremiumRepository(module);
  }

  public static PremiumModule_ProvidePremiumRepositoryFactory create(PremiumModule module) {
    return new PremiumModule_ProvidePremiumRepositoryFactory(module);
  }

  public static PremiumRepository providePremiumRepository(PremiumModule instance) {
    // A null return from the module method becomes a NullPointerException here and is never passed
    // on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumRepository());
  }
}
