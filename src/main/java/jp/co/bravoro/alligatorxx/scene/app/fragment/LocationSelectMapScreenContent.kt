/*
 * Composable entry point that delegates all rendering to the fragment's own
 * LocationSelectMapScreen.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import androidx.compose.runtime.Composable

@Composable
fun LocationSelectMapScreenContent(fragment: LocationSelectMapFragment) {fragment.LocationSelectMapScreen()}
