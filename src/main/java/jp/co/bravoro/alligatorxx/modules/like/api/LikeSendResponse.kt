/*
 * Parsed body of the like/send call, holding a single integer result.
 */
package jp.co.bravoro.alligatorxx.modules.like.api

data class LikeSendResponse(
    val result: Int,
)
