/*
 * Dagger module that builds the follow repository from an injected API service and database, and
 * creates the Retrofit API interface.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApi
import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApiService
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowRepository
import retrofit2.Retrofit

@Module
class FootprintFollowModule {

    /**
     * This method has no scope annotation, so Dagger builds a new repository for each injection.
     */
    @Provides
    fun provideFootprintFollowRepository(
        apiService: FootprintFollowApiService,
        database: Database,
    ) = FootprintFollowRepository(apiService, database)

    @Provides
    fun provideFootprintFollowApi(retrofit: Retrofit): FootprintFollowApi {
        // Retrofit builds the API implementation at runtime from the interface's annotations,
        // using the base URL and converters of the injected Retrofit.
        return retrofit.create(FootprintFollowApi::class.java)
    }
}
