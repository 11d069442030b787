package jp.co.bravoro.alligatorxx.modules.message.api.response.read

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

/**
 * Answer to message/read as ReadMessageResponseDeserializer builds it: the counts left unread.
 */
class ReadMessageResponse : BaseResponse() {
  var notificationCount = 0
  var messageCount = 0
}
