package jp.co.bravoro.alligatorxx.modules.message.api.response.delete

import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

/**
 * Answer to message/delete as DeleteMessageResponseDeserializer builds it: the result, and the message as the server stored it.
 */
class DeleteMessageResponse : BaseResponse() {
  var message: Message? = null
}
