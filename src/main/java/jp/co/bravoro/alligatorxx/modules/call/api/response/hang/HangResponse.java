/*
 * Response type produced by HangDeserializer; it adds nothing to BaseResponse.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.hang;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

public class HangResponse extends BaseResponse {
}
