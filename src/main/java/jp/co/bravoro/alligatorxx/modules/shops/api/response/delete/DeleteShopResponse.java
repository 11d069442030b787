/*
 * Empty BaseResponse subclass whose inherited result and url are set by
 * DeleteShopResponseDeserializer.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.delete;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;

public class DeleteShopResponse extends BaseResponse {
}
