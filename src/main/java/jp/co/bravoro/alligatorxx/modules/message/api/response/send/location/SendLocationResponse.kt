package jp.co.bravoro.alligatorxx.modules.message.api.response.send.location

import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

/**
 * Answer to message/send/location as SendLocationResponseDeserializer builds it: the result, and the message as the server stored it.
 */
class SendLocationResponse : BaseResponse() {
  var message: Message? = null
}
