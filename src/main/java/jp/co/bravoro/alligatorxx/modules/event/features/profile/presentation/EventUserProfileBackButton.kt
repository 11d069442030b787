/*
 * Wraps a back-arrow icon button in a class that can be called as a composable lambda, so an
 * instance can be passed wherever composable content is expected.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class EventUserProfileBackButton(private val back: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The stored callback is passed straight through, so each tap calls back once and the
        // button keeps no state of its own.
        IconButton(onClick = back) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
