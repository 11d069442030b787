/*
 * Dagger module that binds BreedingModel and BreedingRepository as singletons, so one Database
 * feeds one repository, which feeds one model per component.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.co.bravoro.alligatorxx.modules.database.Database

@Module
class BreedingModule {
    @Provides
    @Singleton
    fun provideBreedingModel(breedingRepository: BreedingRepository): BreedingModel {
        return BreedingModel(breedingRepository)
    }

    @Provides
    @Singleton
    fun provideBreedingRepository(database: Database): BreedingRepository {
        return BreedingRepository(database)
    }
}
