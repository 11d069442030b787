/*
 * Dagger module that supplies a CallUserPermissionModel built around the injected
 * CallUserPermissionApiService; the provider has no scope, so each request builds a new model.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService

@Module
class CallUserPermissionModule {
    @Provides
    fun provideCallUserPermissionModel(callApiService: CallUserPermissionApiService): CallUserPermissionModel {
        return CallUserPermissionModel(callApiService)
    }
}
