/*
 * Adds nothing to the base response; its deserializer fills only result and url.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

public class DeleteResponse extends BaseResponse {
}
