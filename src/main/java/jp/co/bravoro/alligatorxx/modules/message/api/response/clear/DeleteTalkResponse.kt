package jp.co.bravoro.alligatorxx.modules.message.api.response.clear

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

/**
 * Answer to message/clear as DeleteTalkResponseDeserializer builds it: the result and url of BaseResponse.
 */
class DeleteTalkResponse : BaseResponse()
