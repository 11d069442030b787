/*
 * Provides the app-wide DataStore<UserPreferences> for Hilt injection. The store's file is
 * user_preferences.json in the app's DataStore directory, and it is read and written through
 * UserPreferencesSerializer. BreedingListFilterMigration and then FavoriteListFilterMigration are
 * applied to its data in list order.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.datastore.proto.migrations.BreedingListFilterMigration
import jp.co.bravoro.alligatorxx.datastore.proto.migrations.FavoriteListFilterMigration

/**
 * Installed in SingletonComponent, so the single store lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object UserPreferencesModule {

    /**
     * Singleton because DataStore allows only one active instance per file. The list filter
     * migrations run before the first read completes.
     */
    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context,
        userPreferencesSerializer: UserPreferencesSerializer
    ): DataStore<UserPreferences> = DataStoreFactory.create(
        serializer = userPreferencesSerializer,
        migrations = listOf(BreedingListFilterMigration(), FavoriteListFilterMigration()),
        produceFile = { context.dataStoreFile("user_preferences.json") }
    )
}
