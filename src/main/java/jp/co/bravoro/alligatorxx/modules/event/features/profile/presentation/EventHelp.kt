package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import jp.co.bravoro.alligatorxx.R

/**
 * The static event help page: the event_help layout, as the older event help screen showed it.
 */
@Composable
fun EventHelp() {
    AndroidView(
        factory = { context -> LayoutInflater.from(context).inflate(R.layout.event_help, null, false) },
        modifier = Modifier.fillMaxSize()
    )
}
