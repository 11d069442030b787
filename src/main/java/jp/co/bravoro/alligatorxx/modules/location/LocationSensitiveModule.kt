/*
 * Provides one shared LocationSensitiveRepository per Dagger component, so all its users see the
 * same mask flag.
 */
package jp.co.bravoro.alligatorxx.modules.location

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocationSensitiveModule {
    @Provides
    @Singleton
    fun provideLocationRepository(): LocationSensitiveRepository {
        return LocationSensitiveRepository()
    }
}
