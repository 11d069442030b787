package jp.co.bravoro.alligatorxx.modules.call.websocket

import javax.websocket.CloseReason
import javax.websocket.EndpointConfig
import javax.websocket.Session

/**
 * SignalingEvent
 * 
 * WebSocketシグナリングイベントを表すシールドクラス。
 */
sealed class SignalingEvent {
    /**
     * 接続が開かれたことを示すイベント。
     * 
     * @property session WebSocketセッション
     * @property config エンドポイント設定
     */
    data class Open(
        val session: Session,
        val config: EndpointConfig
    ) : SignalingEvent()

    /**
     * 接続が閉じられたことを示すイベント。
     * 
     * @property session WebSocketセッション
     * @property closeReason クローズ理由
     */
    data class Close(
        val session: Session,
        val closeReason: CloseReason
    ) : SignalingEvent()

    /**
     * エラーが発生したことを示すイベント。
     * 
     * @property session WebSocketセッション
     * @property throwable エラー情報
     */
    data class Error(
        val session: Session,
        val throwable: Throwable
    ) : SignalingEvent()

    /**
     * ICE候補を受信したことを示すイベント。
     * 
     * @property iceCandidate ICE候補情報
     */
    data class IceCandidate(
        val iceCandidate: Signaling.Response.IceCandidate
    ) : SignalingEvent()

    /**
     * GoAwayを受信したことを示すイベント。
     * 
     * @property goAway GoAwayメッセージ
     */
    data class GoAway(
        val goAway: Signaling.Response.GoAway
    ) : SignalingEvent()

    /**
     * ICEサーバー再接続の通知を受信したことを示すイベント。
     * 
     * @property reconnectIceServer 再接続通知
     */
    data class ReconnectIceServer(
        val reconnectIceServer: Signaling.Response.ReconnectIceServer
    ) : SignalingEvent()

    /**
     * SDPアンサーを受信したことを示すイベント。
     * 
     * @property sdpAnswer SDPアンサー情報
     */
    data class SdpAnswer(
        val sdpAnswer: Signaling.Response.SdpAnswer
    ) : SignalingEvent()

    /**
     * SDPオファーを受信したことを示すイベント。
     * 
     * @property sdpOffer SDPオファー情報
     */
    data class SdpOffer(
        val sdpOffer: Signaling.Response.SdpOffer
    ) : SignalingEvent()

    /**
     * ステータスレスポンスを受信したことを示すイベント。
     * 
     * @property statusResponse ステータスレスポンス情報
     */
    data class StatusResponse(
        val statusResponse: Signaling.Response.StatusResponse
    ) : SignalingEvent()

}
