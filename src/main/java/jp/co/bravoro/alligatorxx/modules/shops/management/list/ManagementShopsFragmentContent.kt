/*
 * Lets the fragment's screen composable be invoked as root content by forwarding invoke to
 * ManagementShopsScreen.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.runtime.Composable

// Root content set from onCreateView.
private class ManagementShopsFragmentContent(private val fragment: ManagementShopsFragment) {
    @Composable
    fun invoke() {
        fragment.ManagementShopsScreen()
    }
}
