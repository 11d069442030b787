/*
 * Dagger module that supplies the PhraseApi implementation, built from whichever Retrofit instance
 * the graph injects.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.message.phrase.api.PhraseApi

import retrofit2.Retrofit

@Module
class PhraseModule {
    @Provides
    fun providePhraseApi(retrofit: Retrofit): PhraseApi {
        // Retrofit builds a proxy from the annotations on the interface's methods.
        return retrofit.create(PhraseApi::class.java)
    }
}
