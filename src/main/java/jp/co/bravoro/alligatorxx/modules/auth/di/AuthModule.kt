/*
 * Dagger module that provides one Retrofit-built `AuthApi` and one `AuthRepository` per
 * `@Singleton` component.
 */
package jp.co.bravoro.alligatorxx.modules.auth.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.co.bravoro.alligatorxx.modules.auth.api.AuthApi
import jp.co.bravoro.alligatorxx.modules.auth.data.AuthRepository

import retrofit2.Retrofit

@Module
class AuthModule {
    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    /**
     * Builds the repository directly, since it needs no dependencies.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(): AuthRepository = AuthRepository()
}
