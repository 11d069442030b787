/*
 * Three vertical placements, each paired with an integer code from 0 to 2.
 */
package jp.co.bravoro.alligatorxx.modules

enum class VerticalPosition(val value: Int){
    TOP(0),
    CENTER(1),
    BOTTOM(2),
}
