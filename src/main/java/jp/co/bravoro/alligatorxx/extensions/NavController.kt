package jp.co.bravoro.alligatorxx.extensions

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Skips navigation when already on the destination, so a double tap won't stack the screen twice.
 * If there is no current destination, it navigates anyway.
 */
fun NavController.safeNavigate(destinationId: Int) {
    val current = currentDestination
    if (current != null && current.id == destinationId) return
    this.navigate(destinationId)
}

fun NavController.safeNavigate(destinationId: Int, args: Bundle?) {
    val current = currentDestination
    if (current != null && current.id == destinationId) return
    this.navigate(destinationId, args)
}
