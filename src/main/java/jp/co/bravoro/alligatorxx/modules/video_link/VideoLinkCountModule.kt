/*
 * Dagger supplies one VideoLinkCountRepository per component, so every injected model shares one
 * count flow.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VideoLinkCountModule {
    @Provides
    @Singleton
    fun provideVideoLinkCountRepository(): VideoLinkCountRepository {
        return VideoLinkCountRepository()
    }
}
