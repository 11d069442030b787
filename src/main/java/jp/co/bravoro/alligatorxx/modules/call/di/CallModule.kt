/*
 * Gives Dagger the call feature's bindings: a Retrofit-generated CallApi and a CallApiService
 * wrapping it, one instance each per component.
 */
package jp.co.bravoro.alligatorxx.modules.call.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.call.api.CallApi
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
class CallModule {
    @Provides
    @Singleton
    fun provideCallApiService(callApi: CallApi): CallApiService {
        return CallApiService(callApi)
    }

    @Provides
    @Singleton
    fun provideCallApi(retrofit: Retrofit): CallApi {
        return retrofit.create(CallApi::class.java)
    }
}
