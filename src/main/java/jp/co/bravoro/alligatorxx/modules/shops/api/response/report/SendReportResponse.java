/*
 * The reply to sending a report, with nothing beyond what BaseResponse defines.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.report;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;

public class SendReportResponse extends BaseResponse {
}
