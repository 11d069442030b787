/*
 * Declares two anchor positions, Start and End, with no other members.
 */
package jp.co.bravoro.alligatorxx.modules

enum class DragAnchors {
    Start,
    End,
}
