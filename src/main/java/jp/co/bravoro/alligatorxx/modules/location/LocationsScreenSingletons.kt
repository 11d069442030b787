/*
 * Holds one empty composable lambda as a shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.runtime.Composable

internal object LocationsScreenSingletons {
    val lambda1: @Composable () -> Unit = {}
}
