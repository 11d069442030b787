/*
 * Only logs the outcome of rolling back the local description; it holds no continuation, so no
 * caller is suspended waiting for this result.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log

/**
 * ローカルディスクリプションのロールバックオブザーバー
 */
class RollbackLocalDescriptionObserver : WebRTCSdpObserver() {

    /**
     * 成功コールバック
     */
    override fun onSetSuccess() {
        Log.i("WebRTC.Negotiation", "receiveSdpOffer rollback success")
    }

    /**
     * 失敗コールバック
     */
    override fun onSetFailure(error: String) {
        Log.e("WebRTC.Negotiation", "receiveSdpOffer rollback failure " + error)
    }
}
