/*
 * Provides the filter repository to Dagger, one shared instance per singleton-scoped component.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository

@Module
class HowlingFilterModule {
    @Provides
    @Singleton
    fun provideHowlingFilterRepository(): HowlingFilterRepository {
        // Built directly; the @Inject constructor takes no arguments.
        return HowlingFilterRepository()
    }
}
