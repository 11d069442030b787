/*
 * Binds NewsApi in the Hilt singleton graph; without a scope, each injection has the graph's
 * unqualified Retrofit create a fresh implementation.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.news

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.bravoro.alligatorxx.modules.news.api.NewsApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NewsModule {
    @Provides
    fun provideINewsApi(retrofit: Retrofit): NewsApi {
        return retrofit.create(NewsApi::class.java)
    }
}
