/*
 * Two zoom modes, stored in the map UI state with each position change.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

enum class MapZoom {
    AUTO,
    MANUAL,
}
