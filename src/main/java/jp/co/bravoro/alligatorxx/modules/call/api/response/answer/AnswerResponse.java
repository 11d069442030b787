/*
 * Response type produced by AnswerDeserializer; it adds nothing to BaseResponse.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.answer;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

public class AnswerResponse extends BaseResponse {
}
