/*
 * Dagger module providing singleton filter dependencies: a FilterApi that Retrofit generates, a
 * FilterApiService built on it, and a FilterRepository.
 */
package jp.co.bravoro.alligatorxx.modules.filter.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApi
import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApiService
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterRepository

import retrofit2.Retrofit

/**
 * Filter モジュールの依存性注入設定
 */
@Module
class FilterModule {

    @Provides
    @Singleton
    fun provideFilterApiService(filterApi: FilterApi): FilterApiService {
        // Dagger fills the filterApi parameter from provideFilterApi, so the service and other
        // users share that singleton.
        return FilterApiService(filterApi)
    }

    @Provides
    @Singleton
    fun provideFilterApi(retrofit: Retrofit): FilterApi {
        // Needs a Retrofit binding in the graph to create the FilterApi implementation.
        return retrofit.create(FilterApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFilterRepository(): FilterRepository {
        // @Singleton makes every injection share this instance and its flag state.
        return FilterRepository()
    }
}
