package jp.co.bravoro.alligatorxx.modules.popular.domestic.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.popular.domestic.api.DomesticPopularApi
import retrofit2.Retrofit

/**
 * 국내 인기(DomesticPopular) API 구성 모듈
 *
 * 주입된 Retrofit으로 DomesticPopularApi 인스턴스를 제공합니다.
 */
@Module
class DomesticPopularModule {

    /**
     * Retrofit으로 DomesticPopularApi를 생성하는
     * Provides 메서드
     */
    @Provides
    fun provideDomesticPopularApi(retrofit: Retrofit): DomesticPopularApi {
        // Without a scope annotation, Dagger runs this on every injection, so each consumer gets
        // its own Retrofit-created instance.
        return retrofit.create(DomesticPopularApi::class.java)
    }
}
