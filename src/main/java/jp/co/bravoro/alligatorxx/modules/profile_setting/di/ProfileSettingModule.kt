/*
 * Dagger module that wires the profile setting feature. Retrofit builds the ProfileSettingApi,
 * which is wrapped in a ProfileSettingApiService. The model then combines that service with the
 * local repository. No provider here carries a scope annotation, so each injection gets a fresh
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApi
import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApiService
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSettingRepository
import jp.co.bravoro.alligatorxx.modules.profile_setting.domain.ProfileSettingModel

import retrofit2.Retrofit

@Module
class ProfileSettingModule {
    @Provides
    fun provideProfileSettingApi(retrofit: Retrofit): ProfileSettingApi {
        // Retrofit generates the implementation of the interface from its annotations.
        return retrofit.create(ProfileSettingApi::class.java)
    }

    @Provides
    fun provideProfileSettingApiService(profileSettingApi: ProfileSettingApi): ProfileSettingApiService {
        return ProfileSettingApiService(profileSettingApi)
    }

    @Provides
    fun provideProfileSettingRepository(): ProfileSettingRepository {
        // The repository needs no dependencies, so it is built directly.
        return ProfileSettingRepository()
    }

    @Provides
    fun provideProfileSettingModel(
        profileSettingRepository: ProfileSettingRepository,
        profileSettingApiService: ProfileSettingApiService
    ): ProfileSettingModel {
        // The model gets both local storage and the remote API service.
        return ProfileSettingModel(profileSettingRepository, profileSettingApiService)
    }
}
