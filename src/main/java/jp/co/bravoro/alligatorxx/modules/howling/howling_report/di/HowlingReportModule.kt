/*
 * Dagger module that builds the report API implementation from the injected Retrofit instance.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.HowlingReportApi
import retrofit2.Retrofit

@Module
class HowlingReportModule {

    /**
     * Unscoped, so every injection calls create again.
     */
    @Provides
    fun provideReportApi(retrofit: Retrofit): HowlingReportApi = retrofit.create(HowlingReportApi::class.java)
}
