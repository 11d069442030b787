/*
 * Shows a preview of two images taken from the view model's state: the original, capped at 200dp,
 * and a fixed 100dp thumbnail, each with a caption, plus a confirm button pinned to the bottom.
 * PreviewImageScreen collects the state from a Hilt-provided view model and passes two navigation
 * callbacks into PreviewImageContent, which only renders what it is given. Confirm stores
 * "preview_image" = true in the previous back stack entry's SavedStateHandle and then pops, so the
 * previous destination can read it. Back pops without setting that flag.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PreviewImageScreen(model : PreviewImageViewModel = hiltViewModel()) {
    // collectAsState subscribes to the StateFlow and recomposes this screen whenever a new
    // PreviewImageUiState is emitted.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Both callbacks need an activity to reach the NavController, so composing outside an activity
    // context fails here with IllegalStateException.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // The first lambda is onConfirm and the trailing lambda is back.
    PreviewImageContent(uiState,{
        // The NavController is looked up on each click, not during composition.
        activity.findNavController(R.id.nav_host_fragment).apply {
            // The flag is written before popBackStack, while previousBackStackEntry still points
            // at the destination being returned to. If there is no previous entry, the safe calls
            // skip the write but the pop still runs.
            previousBackStackEntry?.savedStateHandle?.set("preview_image", true)
            popBackStack()
        }
    }){
        // Plain back leaves the saved state untouched, so the previous screen sees no
        // "preview_image" flag.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}

@Composable
fun PreviewImageContent(uiState: PreviewImageUiState, onConfirm:()->Unit, back:()->Unit) {
    val state = rememberTopAppBarState()
    // With enterAlwaysScrollBehavior the bar collapses as content scrolls up and comes back on any
    // downward scroll. The state is remembered, so the offset survives recomposition.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(state)
    // The nestedScroll connection on the Scaffold passes the column's scroll deltas to the top
    // bar's scroll behavior.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.preview_images))
                },
                modifier = Modifier
                    .shadow(
                        4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            "backIcon",
                            tint = MaterialTheme.colorScheme.inverseOnSurface
                        )
                    }
                }, scrollBehavior = topAppBarScrollBehavior
            )
        }, contentWindowInsets = WindowInsets.safeDrawing
    ) { contentPadding ->
        Box(Modifier.padding(contentPadding).fillMaxSize()) {
            // The column and the button are siblings in the Box, so the button is drawn over the
            // bottom of the scrolling content.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                Spacer(Modifier.height(16.dp))
                // CachePolicy.DISABLED makes Coil skip reading and writing its memory cache for
                // this request. sizeIn lets the image keep its own size up to 200 by 200dp. Clip
                // comes before background, so the surfaceVariant fill shown behind the image also
                // has rounded corners.
                AsyncImage(
                    ImageRequest.Builder(LocalContext.current)
                        .data(uiState.original)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build(), null, Modifier
                        .sizeIn(minWidth = 0.dp, minHeight = 0.dp, maxWidth = 200.dp, maxHeight = 200.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(
                            RoundedCornerShape(
                                16.dp
                            )
                        )
                        .background(
                            MaterialTheme.colorScheme.surfaceVariant
                        )
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.upload_image_original_description),
                    Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(32.dp))
                // The thumbnail is always laid out at 100 by 100dp, whatever the source size.
                AsyncImage(
                    ImageRequest.Builder(LocalContext.current).data(uiState.thumbnail)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build(), null,
                    Modifier
                        .size(100.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            MaterialTheme.colorScheme.surfaceVariant
                        )
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.upload_image_square_description),
                    Modifier.align(Alignment.CenterHorizontally)
                )
                // The 72dp spacer lets the last caption scroll clear of the overlaid button, which
                // is about 40dp tall plus 16dp padding on each side.
                Spacer(modifier = Modifier.height(72.dp))
            }
            // fillMaxWidth with 16dp padding keeps the button inset from the screen edges.
            Button(
                onConfirm,
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(16.dp)
            ) { Text(stringResource(R.string.create)) }
        }
    }
}

/**
 * PreviewLightDark renders this preview twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
fun PreviewImageScreen_Preview() {
    AppTheme {
        // Uses a default-constructed state and no-op callbacks, so no view model or NavController
        // is needed.
        PreviewImageContent(PreviewImageUiState(), {}) { }
    }
}
