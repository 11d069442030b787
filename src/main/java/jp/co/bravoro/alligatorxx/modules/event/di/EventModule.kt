/*
 * Tells Dagger how to build five event API interfaces. Each is built by passing its class to the
 * injected Retrofit instance, so every endpoint shares that Retrofit's base URL, client and
 * converters.
 */
package jp.co.bravoro.alligatorxx.modules.event.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.event.api.EventApi
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api.EventAppealFollowApi
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api.EventAppealFollowerApi
import jp.co.bravoro.alligatorxx.modules.event.features.location.api.EventLocationApi
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApi
import retrofit2.Retrofit

/**
 * These methods have no scope annotation, so Dagger runs them on every injection and each consumer
 * gets its own proxy.
 */
@Module
class EventModule {

    @Provides
    fun provideEventApi(retrofit: Retrofit): EventApi {
        // Retrofit.create builds a dynamic proxy that turns the interface's annotated methods into
        // HTTP calls.
        return retrofit.create(EventApi::class.java)
    }

    @Provides
    fun provideEventLocationApi(retrofit: Retrofit): EventLocationApi {
        return retrofit.create(EventLocationApi::class.java)
    }

    @Provides
    fun provideEventTweetApi(retrofit: Retrofit): EventTweetApi {
        return retrofit.create(EventTweetApi::class.java)
    }

    @Provides
    fun provideEventAppealFollowerApi(retrofit: Retrofit): EventAppealFollowerApi {
        return retrofit.create(EventAppealFollowerApi::class.java)
    }

    @Provides
    fun provideEventAppealFollowApi(retrofit: Retrofit): EventAppealFollowApi {
        return retrofit.create(EventAppealFollowApi::class.java)
    }
}
