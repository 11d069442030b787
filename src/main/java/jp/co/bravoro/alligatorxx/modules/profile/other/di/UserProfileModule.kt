/*
 * Dagger module that builds the profile endpoint from the injected Retrofit instance, so
 * UserProfileApiService can receive it through its constructor.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.profile.other.api.UserProfileApi
import retrofit2.Retrofit

@Module
class UserProfileModule {

    @Provides
    fun provideUserProfileApi(retrofit: Retrofit) : UserProfileApi  {
         return retrofit.create(UserProfileApi::class.java)
    }
}
