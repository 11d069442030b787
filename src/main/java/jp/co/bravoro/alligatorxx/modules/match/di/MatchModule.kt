/*
 * Dagger module that builds the MatchApi implementation from the injected Retrofit instance.
 */
package jp.co.bravoro.alligatorxx.modules.match.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApi
import retrofit2.Retrofit

@Module
class MatchModule {
    @Provides
    fun provideMatchApi(retrofit: Retrofit): MatchApi = retrofit.create(MatchApi::class.java)
}
