/*
 * Selects the front or back camera.
 */
package jp.co.bravoro.alligatorxx.modules.call

enum class CameraMode {
    FRONT,
    BACK,
}
