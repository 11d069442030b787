/*
 * Supplies Dagger with a BreedingSlotApi built by the injected Retrofit instance, so consumers can
 * inject the interface directly.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api.BreedingSlotApi
import retrofit2.Retrofit

@Module
class BreedingSlotModule {

    @Provides
    fun provideBreedingSlotApi(retrofit: Retrofit): BreedingSlotApi {
        return retrofit.create(BreedingSlotApi::class.java)
    }
}
