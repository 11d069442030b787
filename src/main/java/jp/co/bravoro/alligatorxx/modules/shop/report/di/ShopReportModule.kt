/*
 * Dagger module that builds the shop report API interface from whichever Retrofit instance the
 * graph provides.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.shop.report.api.ShopReportApi
import retrofit2.Retrofit

@Module
class ShopReportModule {
    @Provides
    fun provideShopApi(retrofit: Retrofit): ShopReportApi =
        retrofit.create(ShopReportApi::class.java)
}
