/*
 * Hands out an AccountChangeApi built by the injected Retrofit; being unscoped, each injection
 * gets a freshly created proxy.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.account_change.api.AccountChangeApi
import retrofit2.Retrofit

@Module
class AccountChangeModule {
    @Provides
    fun provideAccountChangeApi(retrofit: Retrofit): AccountChangeApi = retrofit.create(AccountChangeApi::class.java)
}
