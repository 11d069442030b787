/*
 * Dagger module that builds the premium model, its repository and the shared GooglePlayBilling as
 * singletons. As a result, every injection point shares one loading flag, one product list and one
 * enabled state.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService
import javax.inject.Singleton

@Module
class PremiumModule {
    @Provides
    @Singleton
    fun providePremiumRepository(): PremiumRepository {
        return PremiumRepository()
    }

    @Provides
    @Singleton
    fun providePremiumModel(
        premiumBilling: PremiumBilling,
        premiumRepository: PremiumRepository,
        paymentApiService: PaymentApiService
    ): PremiumModel {
        // PremiumBilling comes from the graph; PremiumModel's constructor attaches its listeners
        // to it as soon as it is created.
        return PremiumModel(premiumBilling, premiumRepository, paymentApiService)
    }

    /**
     * The one process-wide GooglePlayBilling, as the older payment pages' component gives it.
     */
    @Provides
    @Singleton
    fun provideGooglePlayBilling(): GooglePlayBilling {
        return GooglePlayBilling.getInstance()
    }
}
