/*
 * Builds PaymentViewModel instances from a SavedStateHandle, a BillingSessionManager, a
 * BillingManager and a CompletePurchasesUseCase. The four providers are stored at construction and
 * read only when get runs, so each view model receives whatever those providers return at that
 * moment. newInstance is the single place here that calls the view model constructor, and get goes
 * through it as well.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager;
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BillingSessionManager> billingSessionManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider;

  public PaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.billingSessionManagerProvider = billingSessionManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.completePurchasesUseCaseProvider = completePurchasesUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Providers are read on every call, so nothing fetched for one view model is reused for the
    // next unless a provider itself returns the same object.
    return newInstance(savedStateHandleProvider.get(), billingSessionManagerProvider.get(), billingManagerProvider.get(), completePurchasesUseCaseProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    return new PaymentViewModel_Factory(savedStateHandleProvider, billingSessionManagerProvider, billingManagerProvider, completePurchasesUseCaseProvider);
  }

  /**
   * The parameter order matches the PaymentViewModel constructor; BillingManager is passed on its
   * own even though BillingSessionManager_Factory also builds its session manager around a
   * BillingManager.
   */
  public static PaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      BillingSessionManager billingSessionManager, BillingManager billingManager,
      CompletePurchasesUseCase completePurchasesUseCase) {
    return new PaymentViewModel(savedStateHandle, billingSessionManager, billingManager, completePurchasesUseCase);
  }
}
