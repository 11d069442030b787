/*
 * Bundles the identity ID, token and channel ARN into one immutable value.
 */
package jp.co.bravoro.alligatorxx.modules.call.websocket

data class WebSocketReady(
    val identityId: String,
    val token: String,
    val channelArn: String,
)
