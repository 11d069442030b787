/*
 * Turns drag gestures on one card, identified by publicKey, into updates of shared Compose state
 * owned by the caller. Each move adds its amount to the card's entry in offsets, stores that
 * amount in deltaDelegate and clears the card's target. On release, the card's entry in
 * targetOffsets is set either far off screen along the last move's direction or back to zero.
 * Cancelling always resets the target to zero.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class MatchCardDragHandler(
    private val screenWidthPx: Float,
    private val screenHeightPx: Float,
    private val offsets: SnapshotStateMap<String, Offset>,
    private val publicKey: String,
    private val targetOffsets: SnapshotStateMap<String, Offset?>,
    private val deltaDelegate: MutableState<Offset>,
    private val isDraggingDelegate: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectDragGestures calls onDrag for each move, then exactly one of onDragEnd or
        // onDragCancel.
        detectDragGestures(
            onDragEnd = {
                // 指の動き
                val fingerDelta = deltaDelegate.value
                // 指の動きから、カードが進むべき角度（アークタンジェント2で角度に変換）
                val angle = atan2(fingerDelta.y, fingerDelta.x)

                // スワイプ終了位置を画面外へ移動させることで「離脱」アニメーションを実装する
                // 画面の対角線の長さを取得
                val maxFrameDistance =
                    hypot(
                        screenWidthPx.toDouble(),
                        screenHeightPx.toDouble()
                    ).toFloat()
                // 角度から進行方向の単位ベクトルを計算
                val cos = cos(angle.toDouble()).toFloat()
                val sin = sin(angle.toDouble()).toFloat()

                val current = offsets[publicKey] ?: Offset.Zero
                // 横方向に画面幅の25%を超えてドラッグされていれば画面外へ、そうでなければ元の位置へ戻す
                targetOffsets[publicKey] = when {
                    // Example: on a 1080 by 1920 px screen the threshold is 270 px and the
                    // diagonal is about 2203 px. A card at x 300 whose last move was (10, 0) gets
                    // angle 0 and target (2203, 0). The direction comes from the last move only,
                    // not from the total offset.
                    current.x > screenWidthPx * 0.25f ->
                        Offset(cos * maxFrameDistance, sin * maxFrameDistance)

                    current.x < -screenWidthPx * 0.25f ->
                        Offset(cos * maxFrameDistance, sin * maxFrameDistance)

                    else -> {
                        // Only this path and cancel reset the dragging flag; the fling branches
                        // leave it true.
                        isDraggingDelegate.value = false
                        Offset.Zero
                    }
                }
            },
            onDragCancel = {
                isDraggingDelegate.value = false
                targetOffsets[publicKey] = Offset.Zero
            },
            onDrag = { change, dragAmount ->
                // イベントを消費済みにする.
                change.consume()
                // ドラッグ中であることを記録する.
                isDraggingDelegate.value = true
                // 指の位置を更新する.
                deltaDelegate.value = dragAmount
                // オフセットを更新する.
                offsets[publicKey] = (offsets[publicKey] ?: Offset.Zero) + dragAmount
                // 目標オフセットをクリアする.
                targetOffsets[publicKey] = null
            }
        )
    }
}
