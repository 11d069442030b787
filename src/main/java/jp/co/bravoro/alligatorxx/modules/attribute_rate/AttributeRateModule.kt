/*
 * Dagger module that builds AttributeRateApi from an injected Retrofit instance.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class AttributeRateModule {
    /**
     * Unscoped, so each request calls create again.
     */
    @Provides
    fun provideAttributeRateApi(retrofit: Retrofit): AttributeRateApi =
        retrofit.create(AttributeRateApi::class.java)
}
