/*
 * JSON body returned by message/send, carrying only the send result.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.data

data class SendMessageResponse(
    val result: SendPhraseResult
)
