/*
 * Supplies the Dagger graph with a Retrofit-generated MessageApi, built from whatever Retrofit
 * instance the graph provides.
 */
package jp.co.bravoro.alligatorxx.modules.message.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApi
import retrofit2.Retrofit

@Module
class MessageModule {
    @Provides
    fun provideMessageApi(retrofit: Retrofit): MessageApi = retrofit.create(MessageApi::class.java)

}
