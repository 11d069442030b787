/*
 * Three fixed values that name the places a login can lead to.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui

enum class LoginNavigation {
    PROFILE_IMAGE,
    PROFILE,
    CONTENT
}
