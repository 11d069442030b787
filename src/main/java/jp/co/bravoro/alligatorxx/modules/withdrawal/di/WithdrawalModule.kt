/*
 * Builds the WithdrawalApi implementation from the injected Retrofit; with no scope annotation,
 * each request calls create again.
 */
package jp.co.bravoro.alligatorxx.modules.withdrawal.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.withdrawal.api.WithdrawalApi
import retrofit2.Retrofit

@Module
class WithdrawalModule {
    @Provides
    fun provideWithdrawalApi(retrofit: Retrofit): WithdrawalApi = retrofit.create(WithdrawalApi::class.java)
}
