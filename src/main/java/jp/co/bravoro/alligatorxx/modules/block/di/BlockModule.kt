/*
 * Gives the dependency graph one BlockApi per component, which Retrofit builds from the
 * interface's annotations.
 */
package jp.co.bravoro.alligatorxx.modules.block.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.block.api.BlockApi
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
class BlockModule {
    @Singleton
    @Provides
    fun provideBlockApi(retrofit: Retrofit): BlockApi {
        return retrofit.create(BlockApi::class.java)
    }
}
