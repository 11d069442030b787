package jp.co.bravoro.alligatorxx.modules.message.api.response.send.image

import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

/**
 * Answer to image/send as SendImageResponseDeserializer builds it: the result, and the message as the server stored it.
 */
class SendImageResponse : BaseResponse() {
  var message: Message? = null
}
