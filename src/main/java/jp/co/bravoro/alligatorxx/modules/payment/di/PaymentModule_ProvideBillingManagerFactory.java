/*
 * Turns PaymentModule's provideBillingManager method into a factory: get asks the Context provider
 * for a context and hands it, with the stored module, to the static helper, which calls the module
 * and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.payment.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;

public final class PaymentModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final PaymentModule module;

  private final Provider<Context> contextProvider;

  public PaymentModule_ProvideBillingManagerFactory(PaymentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManager get() {
    return provideBillingManager(module, contextProvider.get());
  }

  public static PaymentModule_ProvideBillingManagerFactory create(PaymentModule module,
      Provider<Context> contextProvider) {
    return new PaymentModule_ProvideBillingManagerFactory(module, contextProvider);
  }

  public static BillingManager provideBillingManager(PaymentModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing BillingManager fails here rather than later at a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManager(context));
  }
}
