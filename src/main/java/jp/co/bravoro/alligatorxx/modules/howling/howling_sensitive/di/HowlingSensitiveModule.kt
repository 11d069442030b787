/*
 * Dagger module that provides the repository as a @Singleton, so injections from the same
 * component share one mask flag.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository

@Module
class HowlingSensitiveModule {

    @Provides
    @Singleton
    fun provideHowlingSensitiveRepository(database: Database): HowlingSensitiveRepository = HowlingSensitiveRepository(database)

}
