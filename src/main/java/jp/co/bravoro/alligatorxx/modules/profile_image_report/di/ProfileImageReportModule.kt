/*
 * Dagger module that supplies ProfileImageReportApi by having the injected Retrofit build an
 * implementation of the interface.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.profile_image_report.api.ProfileImageReportApi

import retrofit2.Retrofit

@Module
class ProfileImageReportModule {
    @Provides
    fun provideProfileImageReportApi(retrofit: Retrofit): ProfileImageReportApi{
        // This provider has no scope annotation, so each injection calls create again.
        return retrofit.create(ProfileImageReportApi::class.java)
    }
}
