/*
 * Possible outcomes of a login attempt, with three distinct failure kinds.
 */
package jp.co.bravoro.alligatorxx.modules.auth.domain

enum class AttemptLoginResult {
    SUCCESS,
    FAILURE,
    UNAUTHORIZED_ACCESS,
    LOGIN_FAILURE
}
