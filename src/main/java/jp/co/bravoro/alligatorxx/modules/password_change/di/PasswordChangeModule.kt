/*
 * Supplies the password change API to dependency injection, built by Retrofit from the interface's
 * declared endpoints.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.password_change.api.PasswordChangeApi
import retrofit2.Retrofit

@Module
class PasswordChangeModule {

    @Provides
    fun providePasswordChangeApi(retrofit: Retrofit): PasswordChangeApi =
        retrofit.create(PasswordChangeApi::class.java)

}
