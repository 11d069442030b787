/*
 * Response type for using a popular ticket; it adds nothing to BaseResponse.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.use;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

public class UsePopularTicketResponse extends BaseResponse {
}
