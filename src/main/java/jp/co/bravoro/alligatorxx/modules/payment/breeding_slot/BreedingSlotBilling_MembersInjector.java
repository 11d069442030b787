/*
 * Dagger MembersInjector that sets the two @Inject fields of BreedingSlotBilling from providers.
 * injectMembers pulls one value from each provider per call and assigns paymentApiService first,
 * then googlePlayBilling. The static inject methods write the package-private fields directly,
 * which is why this class sits in the same package.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class BreedingSlotBilling_MembersInjector implements MembersInjector<BreedingSlotBilling> {
    private final Provider<PaymentApiService> paymentApiServiceProvider;

    private final Provider<GooglePlayBilling> googlePlayBillingProvider;

    public BreedingSlotBilling_MembersInjector(Provider<PaymentApiService> paymentApiServiceProvider,
                                               Provider<GooglePlayBilling> googlePlayBillingProvider) {
        this.paymentApiServiceProvider = paymentApiServiceProvider;
        this.googlePlayBillingProvider = googlePlayBillingProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<BreedingSlotBilling> create(
            Provider<PaymentApiService> paymentApiServiceProvider,
            Provider<GooglePlayBilling> googlePlayBillingProvider) {
        return new BreedingSlotBilling_MembersInjector(paymentApiServiceProvider, googlePlayBillingProvider);
    }

    @Override
    public void injectMembers(BreedingSlotBilling instance) {
        // Whether each get call returns a new or a shared object depends on the provider's binding
        // scope, which is set outside this class.
        injectPaymentApiService(instance, paymentApiServiceProvider.get());
        injectGooglePlayBilling(instance, googlePlayBillingProvider.get());
    }

    public static void injectPaymentApiService(BreedingSlotBilling instance,
                                               PaymentApiService paymentApiService) {
        instance.paymentApiService = paymentApiService;
    }

    public static void injectGooglePlayBilling(BreedingSlotBilling instance,
                                               GooglePlayBilling googlePlayBilling) {
        instance.googlePlayBilling = googlePlayBilling;
    }
}
