/*
 * Hilt module in the singleton component that provides the app-wide BillingManager and builds
 * PaymentApi from the injected Retrofit.
 */
package jp.co.bravoro.alligatorxx.modules.payment.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PaymentModule {
    /**
     * One BillingManager for the app, so every billing session shares its client and flows.
     */
    @Provides
    @Singleton
    fun provideBillingManager(@ApplicationContext context: Context): BillingManager {
        // Built with the application context, which lives as long as this singleton does.
        return BillingManager(context)
    }

    /**
     * Unscoped, so each injection calls retrofit.create again and gets a new proxy for the same
     * interface.
     */
    @Provides
    fun providePaymentApi(retrofit: Retrofit): PaymentApi {
        return retrofit.create(PaymentApi::class.java)
    }
}
