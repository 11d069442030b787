package jp.co.bravoro.alligatorxx.modules.match.presentation

/**
 * スワイプの方向を定義します。
 */
enum class SwipeDirection {
    /** 右にスワイプ */
    RIGHT,
    /** 左にスワイプ */
    LEFT
}
