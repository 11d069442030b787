package jp.co.bravoro.alligatorxx.modules.message.api.response.message

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

/**
 * Answer to message/get as MessageResponseDeserializer builds it: one page of messages, the unread count and
 * the caution flag (1 to show the caution).
 */
class MessageResponse : BaseResponse() {
  var data: ArrayList<Data>? = null
  var messageCount = 0
  var caution = 0
}
