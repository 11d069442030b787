/*
 * Supplies one NewsCountRepository per Dagger component, so all injected users share one count
 * flow.
 */
package jp.co.bravoro.alligatorxx.modules.news

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NewsModule {
    @Provides
    @Singleton
    fun provideNewsCountRepository(): NewsCountRepository {
        return NewsCountRepository()
    }
}
