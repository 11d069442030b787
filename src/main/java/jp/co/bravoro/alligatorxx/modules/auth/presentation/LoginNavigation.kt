/*
 * Destinations the login flow can send the UI to after sign-in.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation

enum class LoginNavigation {
    PROFILE_IMAGE, PROFILE, CONTENT
}
