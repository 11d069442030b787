/*
 * Dagger module that builds the UserReportApi implementation from an injected Retrofit instance;
 * it is unscoped, so create runs on each injection.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.user_report.api.UserReportApi
import retrofit2.Retrofit

@Module
class UserReportModule {
    
    @Provides
    fun provideUserReportApi(retrofit: Retrofit): UserReportApi {
        return retrofit.create(UserReportApi::class.java)
    }
}
