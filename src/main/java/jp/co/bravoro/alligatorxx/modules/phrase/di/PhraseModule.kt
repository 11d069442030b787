/*
 * Dagger module for the phrase feature: a Retrofit instance from elsewhere in the graph yields
 * PhraseApi, which is wrapped in PhraseApiService, and that service plus a PhraseRepository build
 * PhraseModel.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApi
import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApiService
import jp.co.bravoro.alligatorxx.modules.phrase.data.PhraseRepository
import jp.co.bravoro.alligatorxx.modules.phrase.domain.PhraseModel
import retrofit2.Retrofit

@Module
class PhraseModule {
    @Provides
    fun providePhraseModel(
        phraseApiService: PhraseApiService,
        phraseRepository: PhraseRepository,
    ) = PhraseModel(
        phraseApiService,
        phraseRepository,
    )

    @Provides
    fun providePhraseApiService(phraseApi: PhraseApi) = PhraseApiService(phraseApi)

    @Provides
    fun providePhraseApi(retrofit: Retrofit): PhraseApi = retrofit.create(PhraseApi::class.java)

    /**
     * Unscoped, so Dagger creates a new repository, with its own phrases state, for each
     * injection.
     */
    @Provides
    fun providePhraseRepository() = PhraseRepository()
}
