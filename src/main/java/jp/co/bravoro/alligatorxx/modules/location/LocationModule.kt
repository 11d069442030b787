/*
 * A Hilt module installed in the singleton component. It supplies the fused location client to
 * anything that injects one.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The provider has no scope annotation, so each injection calls getFusedLocationProviderClient
 * again.
 */
@Module
@InstallIn(SingletonComponent::class)
class LocationModule {
    /**
     * The fused location client, built on the application context.
     */
    @Provides
    fun provideFusedLocationProviderClient(
        @ApplicationContext context: Context
    ): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
}
