/*
 * Declares the payment injection graph for Dagger: it joins ApplicationModule and PaymentModule
 * under the Singleton scope and lists each type whose fields can be filled from that graph.
 * Callers build an instance through DaggerPaymentComponent and pass an existing object to the
 * matching inject overload.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotBilling;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotFragment;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotModel;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotProductItemViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketFragment;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketModel;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumBilling;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumFragment;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumModel;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductItemViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowFragment;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowViewModel;
import jp.co.bravoro.alligatorxx.scene.app.fragment.PaymentFragment;

/**
 * The Singleton scope ties scoped bindings to one component instance. In the implementation every
 * provider field is wrapped in DoubleCheck, so a second component holds separate copies.
 */
@Singleton
@Component(modules = {
    ApplicationModule.class,
    PaymentModule.class
})
public interface PaymentComponent {

    // Each overload takes an object created elsewhere and sets its injectable fields. The
    // argument's compile-time type selects which overload runs.
    void inject(PaymentFragment paymentFragment);
    void inject(PremiumFragment premiumFragment);
    void inject(PremiumViewModel premiumViewModel);
    void inject(PremiumModel premiumModel);
    void inject(PaymentApiService paymentApiService);
    void inject(PremiumProductItemViewModel premiumProductItemViewModel);
    void inject(ShadowFragment shadowFragment);
    void inject(ShadowViewModel shadowViewModel);
    void inject(ShadowModel shadowModel);
    void inject(PopularTicketFragment popularTicketFragment);
    void inject(PopularTicketViewModel popularTicketViewModel);
    void inject(PopularTicketModel popularTicketModel);
    // In the implementation, this overload and the next set no fields.
    void inject(BreedingSlotProductItemViewModel breedingSlotProductItemViewModel);
    void inject(PopularTicketProductItemViewModel popularTicketProductItemViewModel);
    void inject(BreedingSlotFragment breedingSlotFragment);
    void inject(BreedingSlotViewModel breedingSlotViewModel);
    void inject(BreedingSlotModel breedingSlotModel);
    // Of the four billing overloads, the shadow, popular ticket and breeding slot ones receive the
    // shared PaymentApiService and GooglePlayBilling in the implementation, while premium billing
    // is left unchanged.
    void inject(PremiumBilling premiumBilling);
    void inject(ShadowBilling shadowBilling);
    void inject(PopularTicketBilling popularTicketBilling);
    void inject(BreedingSlotBilling breedingSlotBilling);
}
