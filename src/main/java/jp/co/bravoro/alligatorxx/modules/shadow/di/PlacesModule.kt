/*
 * A Hilt module that provides one app-wide PlacesClient. It is built from the application context,
 * so it never holds an Activity. Places must be initialized before the first injection.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.di

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class PlacesModule {
    @Singleton
    @Provides
    fun providePlacesClient(
        @ApplicationContext context: Context
    ): PlacesClient = Places.createClient(context)
}
