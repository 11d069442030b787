/*
 * Mutable details of an incoming call, including session id, caller key and call mode.
 */
package jp.co.bravoro.alligatorxx.modules.call

data class IncomingInfo(
    var sessionId: String,
    var targetPublicKey: String,
    var name: String,
    var profileImages: String,
    var thumbnailIndex: Int,
    var callMode: CallMode
)
