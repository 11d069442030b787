/*
 * Supplies profile-image dependencies to Dagger: a ProfileImageModel built from the application
 * context, repository and API service, and a ProfileImageApi implemented by Retrofit.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import jp.co.bravoro.alligatorxx.modules.profile_image.api.ProfileImageApi
import jp.co.bravoro.alligatorxx.modules.profile_image.api.ProfileImageApiService
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel
import retrofit2.Retrofit

@Module
class ProfileImageModule {
    @Provides
    fun provideProfileImageModel(@ApplicationContext context: Context, profileImageRepository: ProfileImageRepository, profileImageApiService: ProfileImageApiService)
        = ProfileImageModel(context, profileImageRepository, profileImageApiService)

    /**
     * Retrofit generates the interface implementation at runtime from its annotations, so the
     * injected instance's base URL and converters apply to every call.
     */
    @Provides
    fun provideProfileImageApi(retrofit: Retrofit)
        = retrofit.create(ProfileImageApi::class.java)
}
