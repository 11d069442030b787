/*
 * Supplies Dagger with a PremiumApi implementation that the injected Retrofit instance generates
 * from the interface.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.api.PremiumApi
import retrofit2.Retrofit

@Module
class PremiumModule {
    @Provides
    fun providePremiumApi(retrofit: Retrofit): PremiumApi = retrofit.create(PremiumApi::class.java)
}
