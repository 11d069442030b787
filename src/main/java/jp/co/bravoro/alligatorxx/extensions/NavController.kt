/*
 * Navigation helpers that do nothing when the current destination's id already equals the target,
 * so a repeated call with that id does not push it again.
 */
package jp.co.bravoro.alligatorxx.extensions

import android.os.Bundle
import androidx.navigation.NavController

fun NavController.safeNavigate(resId: Int) {
    val current = currentDestination
    if (current != null && current.id == resId) return
    this.navigate(resId)
}

fun NavController.safeNavigate(resId: Int, args: Bundle?) {
    val current = currentDestination
    if (current != null && current.id == resId) return
    this.navigate(resId, args)
}
