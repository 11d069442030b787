/*
 * Pairs a result code with a talk's Data, reusing TalkResponse.Data's mapping.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

data class TalkUnpinResponse(
    val result: Int,
    val data: TalkResponse.Data
)
