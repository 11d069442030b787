/*
 * Holds only the numeric result code from the tweet-posting call.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.api

data class EventTweetResponse(
    val result: Int
)
