/*
 * Supplies Dagger with a HelpApi that the injected Retrofit instance builds, so help classes can
 * inject the interface.
 */
package jp.co.bravoro.alligatorxx.modules.help.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.help.api.HelpApi
import retrofit2.Retrofit

@Module
class HelpModule {
    @Provides
    fun provideHelpApi(retrofit: Retrofit): HelpApi {
        return retrofit.create(HelpApi::class.java)
    }
}
