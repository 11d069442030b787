/*
 * Gives Dagger a TalkApi, which Retrofit builds from the TalkApi interface's declarations.
 */
package jp.co.bravoro.alligatorxx.modules.talk.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.talk.api.TalkApi
import retrofit2.Retrofit

@Module
class TalkModule {

    @Provides
    fun provideTalkApi(retrofit: Retrofit): TalkApi {
        // With no scope annotation here, each injection of TalkApi calls create again.
        return retrofit.create(TalkApi::class.java)
    }
}
