/*
 * Wraps the fragment's screen composable so it can be passed around as a content object.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.compose.runtime.Composable

internal class StartupInformationComposable(private val fragment: StartupInformationFragment){
    @Composable
    fun Content(){
        fragment.StartupInformationScreen()
    }
}
