/*
 * Dagger module that supplies the social media API by having the injected Retrofit instance
 * generate an implementation of the interface.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.social_media.api.SocialMediaApi
import retrofit2.Retrofit

@Module
class SocialMediaModule {
    @Provides
    fun provideShopSocialMediaApi(retrofit: Retrofit): SocialMediaApi {
        return retrofit.create(SocialMediaApi::class.java)
    }
}
