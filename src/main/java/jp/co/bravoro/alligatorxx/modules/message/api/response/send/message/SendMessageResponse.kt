package jp.co.bravoro.alligatorxx.modules.message.api.response.send.message

import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

/**
 * Answer to message/send as SendMessageResponseDeserializer builds it: the result, and the message as the server stored it.
 */
class SendMessageResponse : BaseResponse() {
  var message: Message? = null
}
