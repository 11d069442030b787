/*
 * Empty subclass of BaseResponse; it adds no fields or methods.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api.response.nope;

import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;

public class NopeResponse extends BaseResponse {
}
