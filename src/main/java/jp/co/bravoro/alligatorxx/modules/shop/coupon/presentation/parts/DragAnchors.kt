/*
 * Declares two anchor constants, Start and End, with no fields or behavior.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts

internal enum class DragAnchors {
    Start, End
}
