/*
 * Holds the call screen's UI flags: whether call options are shown and the incoming-call
 * permission state.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission

/**
 * Immutable; a new instance starts with options hidden and permission NOT_DETERMINED, and any
 * change means creating a copy.
 */
data class CallUiState(
    val showCallOptions: Boolean = false,
    val incomingPermission: IncomingPermission = IncomingPermission.NOT_DETERMINED,
    )
