package jp.co.bravoro.alligatorxx.modules.album.api.response;

/**
 * Adds no fields; result and url come from BaseResponse.
 */
public class DeleteResponse extends BaseResponse {
}
