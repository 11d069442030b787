/*
 * Suspends the caller until the given Material 3 drawer finishes closing.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawer(drawerState: DrawerState) = drawerState.close()
