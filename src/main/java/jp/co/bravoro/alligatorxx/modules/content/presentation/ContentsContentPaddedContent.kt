/*
 * Builds the main content area that receives padding from its caller. It lays out a Row that, in
 * landscape only, puts a navigation rail and divider beside a NavHost with four string routes,
 * starting at "locations". The class is itself a composable function of PaddingValues, so the
 * constructor captures the controller, state and drawer, and invoke applies the padding on each
 * composition. One navController drives both the rail and the NavHost. Back handling closes the
 * open drawer through the given coroutine scope, or else shows a confirm modal whose confirm
 * finishes the activity.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.location.LocationsScreen
import jp.co.bravoro.alligatorxx.modules.media.MediaScreen
import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotifyScreen
import jp.co.bravoro.alligatorxx.modules.shop.shops.presentation.ShopsScreen
import jp.co.bravoro.alligatorxx.modules.main.presentation.AppFinishConfirmModal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * uiState is fixed at construction, so the rail only reflects the state this instance was built
 * with.
 */
class ContentsContentPaddedContent(
    private val isLandscape: Boolean,
    private val navController: NavHostController,
    private val openMatch: () -> Unit,
    private val uiState: ContentsUiState,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Row(
            modifier = Modifier.padding(paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (isLandscape) {
                NavigationRail(
                    modifier = Modifier.fillMaxHeight(),
                    windowInsets = WindowInsets(0, 0, 0, 0),
                    content = RailContent(navController, openMatch, uiState)
                )
                VerticalDivider()
            }

            // One 200 ms duration is shared by the enter and exit transitions of every route.
            val duration = 200
            val enter = fadeIn(tween(durationMillis = duration), initialAlpha = 0f)
            // With targetAlpha 1f the outgoing screen stays fully opaque for its 200 ms exit, so
            // only the incoming fade from alpha 0 is visible.
            val exit = fadeOut(targetAlpha = 1f, animationSpec = tween(duration))
            // startDestination must match one of the routes registered below, "locations" in this
            // case.
            NavHost(
                modifier = Modifier
                ,
                navController = navController,
                startDestination = "locations",
            ) {
                composable("shops", enterTransition = { enter }, exitTransition = { exit }) { ShopsScreen() }
                composable(
                    "notify",
                    enterTransition = { enter },
                    exitTransition = { exit },
                ) { NotifyScreen() }
                composable("locations", enterTransition = { enter }, exitTransition = { exit }) { LocationsScreen() }
                composable("media", enterTransition = { enter }, exitTransition = { exit }) { MediaScreen() }
            }

            // If findActivity returns null, composition throws, so this content can only be hosted
            // inside an Activity context.
            val context = LocalContext.current
            val activity = context.findActivity()
                ?: throw IllegalStateException("activity not found")

            // remember keeps the flag across recompositions, and false keeps the modal hidden.
            var showAppFinishConfirm by remember { mutableStateOf(false) }
            BackHandler { showAppFinishConfirm = true }
            if (showAppFinishConfirm) {
                // Dismissing resets the flag, while confirming finishes the activity without
                // resetting it.
                AppFinishConfirmModal(
                    onDismissRequest = { showAppFinishConfirm = false },
                    onConfirm = {
                        activity.finish()
                    }
                )
            }
            // ドロワーが開いていれば閉じ、閉じていればアプリ終了の確認を表示する
            BackHandler {
                if (drawerState.isOpen) {
                     // close() is a suspend call and the back callback is not, so it is launched
                     // in the caller's scope.
                     coroutineScope.launch {
                        drawerState.close()
                    }
                } else {
                    showAppFinishConfirm = true
                }
            }
        }

    }
}
