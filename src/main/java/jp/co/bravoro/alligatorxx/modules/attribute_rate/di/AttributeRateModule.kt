/*
 * Dagger module that supplies the AttributeRateApi implementation, created by Retrofit from the
 * interface and the injected Retrofit instance.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.attribute_rate.api.AttributeRateApi
import retrofit2.Retrofit

@Module
class AttributeRateModule {

    @Provides
    fun provideAttributeRateApi(retrofit: Retrofit): AttributeRateApi {
        return retrofit.create(AttributeRateApi::class.java)
    }

}
