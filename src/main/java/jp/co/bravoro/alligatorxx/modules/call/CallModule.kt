/*
 * Dagger module providing singleton call networking: Retrofit creates the CallApi implementation,
 * and Dagger injects that same instance into the single CallApiService.
 */
package jp.co.bravoro.alligatorxx.modules.call

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.modules.call.api.CallApi
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService
import retrofit2.Retrofit

@Module
class CallModule {
    @Provides
    @Singleton
    fun provideCallApiService(callApi: CallApi): CallApiService =
        CallApiService(callApi)

    @Provides
    @Singleton
    fun provideCallApi(retrofit: Retrofit): CallApi =
        retrofit.create(CallApi::class.java)
}
