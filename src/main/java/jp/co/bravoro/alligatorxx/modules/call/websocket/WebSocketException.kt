/*
 * Declares an Exception subclass that passes its possibly null message straight to Exception.
 */
package jp.co.bravoro.alligatorxx.modules.call.websocket

class WebSocketException(message: String?) : Exception(message)
