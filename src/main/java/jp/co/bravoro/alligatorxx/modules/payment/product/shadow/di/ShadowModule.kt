/*
 * Dagger module that supplies ShadowApi by having the injected Retrofit instance create an
 * implementation of the interface.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api.ShadowApi
import retrofit2.Retrofit

@Module
class ShadowModule {

    @Provides
    fun provideShadowApi(retrofit: Retrofit): ShadowApi {
        return retrofit.create(ShadowApi::class.java)
    }
}
