/*
 * Provides InviteApi to Dagger, with Retrofit building the implementation from the interface's
 * annotations.
 */
package jp.co.bravoro.alligatorxx.modules.invite.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.invite.api.InviteApi

import retrofit2.Retrofit
import retrofit2.create

@Module
class InviteModule {
    @Provides
    fun provideInviteApi(retrofit: Retrofit): InviteApi =
        retrofit.create()

}
