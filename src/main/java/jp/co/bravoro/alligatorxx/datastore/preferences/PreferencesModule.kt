/*
 * Provides the app-wide preferences DataStore through Hilt. It is backed by the file temp_pref,
 * and ShopsWarningMaskMigration runs before the first read.
 */
package jp.co.bravoro.alligatorxx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.datastore.preferences.migrations.ShopsWarningMaskMigration

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    @Provides
    @Singleton
    fun providePreferenceDataStore(@ApplicationContext context: Context): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = listOf(ShopsWarningMaskMigration()),
        produceFile = { context.preferencesDataStoreFile("temp_pref") }
    )
}
