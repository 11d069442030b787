/*
 * Wires the registration profile feature for Dagger. A Retrofit instance from the graph becomes
 * the API interface, which is wrapped in an API service and then combined with a repository into
 * the model. Each provider is unscoped, so every request builds a new object.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApi
import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApiService
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.RegistrationProfileRepository
import jp.co.bravoro.alligatorxx.modules.entry.profile.domain.RegistrationProfileModel
import retrofit2.Retrofit

@Module
class RegistrationProfileModule {

    @Provides
    fun provideRegistrationProfileModel(registrationProfileRepository: RegistrationProfileRepository, registrationProfileApiService: RegistrationProfileApiService) : RegistrationProfileModel{
        return RegistrationProfileModel(registrationProfileRepository, registrationProfileApiService)
    }

    @Provides
    fun provideRegistrationProfileApiService(registrationProfileApi: RegistrationProfileApi) : RegistrationProfileApiService{
        return RegistrationProfileApiService(registrationProfileApi)
    }

    @Provides
    fun provideRegistrationProfileApi(retrofit: Retrofit) : RegistrationProfileApi{
        // Retrofit builds the implementation at runtime from the interface's annotations.
        return retrofit.create(RegistrationProfileApi::class.java)
    }

    /**
     * Unscoped, so each injection point gets its own separate repository instance.
     */
    @Provides
    fun provideRegistrationProfileRepository() : RegistrationProfileRepository{
        return RegistrationProfileRepository()
    }

}
