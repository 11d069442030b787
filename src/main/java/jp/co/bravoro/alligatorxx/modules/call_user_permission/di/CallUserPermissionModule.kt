/*
 * Dagger module that builds CallUserPermissionApi from the graph's Retrofit; with no scope
 * annotation, each injection calls create anew.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApi
import retrofit2.Retrofit

@Module
class CallUserPermissionModule {

    @Provides
    fun provideCallUserPermissionApi(retrofit: Retrofit): CallUserPermissionApi =
        retrofit.create(CallUserPermissionApi::class.java)
}
