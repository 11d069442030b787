package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class VideoLinkModule {
    /**
     * No scope annotation, so every injection calls retrofit.create and receives a separate
     * VideoLinkApi proxy.
     */
    @Provides
    fun provideIVideoLinkApi(retrofit: Retrofit): VideoLinkApi {
        return retrofit.create(VideoLinkApi::class.java)
    }
}
