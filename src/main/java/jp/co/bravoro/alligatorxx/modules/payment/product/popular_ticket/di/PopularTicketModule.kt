/*
 * Dagger module that supplies PopularTicketApi by having the injected Retrofit generate an
 * implementation of the interface. The API then shares that Retrofit's base URL and converters.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApi
import retrofit2.Retrofit

@Module
class PopularTicketModule {
    @Provides
    fun providePopularTicketApi(retrofit: Retrofit): PopularTicketApi = retrofit.create(PopularTicketApi::class.java)
}
