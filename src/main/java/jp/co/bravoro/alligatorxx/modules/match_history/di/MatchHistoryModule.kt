/*
 * Supplies a Dagger binding that builds the match history API client from the injected Retrofit
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApi
import retrofit2.Retrofit

@Module
class MatchHistoryModule {

    @Provides
    fun provideMatchHistoryApi(retrofit: Retrofit): MatchHistoryApi {
        return retrofit.create(MatchHistoryApi::class.java)
    }
}
