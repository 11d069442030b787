/*
 * Shows a paged, pull-to-refresh list of advertisements under a top bar that hides on scroll, and
 * opens an ad's url in an external viewer when it is tapped. AdvertisementsScreen connects the
 * view model's paging flow and callbacks to AdvertisementContent, which owns the refresh flag and
 * the scaffold. Advertisements lays out the rows and an empty-state message, and AdvertisementItem
 * sizes the row and loads its image. The view model hears about an ad through onShow once its
 * image has loaded, and through onClick just before the view intent starts. A preview feeds a
 * fixed three-item list through the same content.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement
import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementType
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun AdvertisementsScreen(model: AdvertisementsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Back navigation looks up the nav controller by the nav host id on the hosting activity, so
    // composing this screen without a reachable activity throws at once rather than failing later
    // on back.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    AdvertisementContent(
        advertisements = model.advertisements.collectAsLazyPagingItems(),
        onShow = { model.onShow(it) },
        onClick = { model.onClick(it) },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AdvertisementContent(
    advertisements: LazyPagingItems<Advertisement>,
    onShow: (Advertisement)->Unit,
    onClick: (Advertisement)->Unit,
    back: () -> Unit
) {
    // Only the pull gesture sets this flag to true. The effect below clears it as soon as the
    // refresh load state is anything but Loading, so both a finished refresh and a failed refresh
    // stop the indicator.
    var isRefreshing : Boolean by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Keyed on Unit, this collector starts once while the content stays composed. snapshotFlow
    // emits again each time loadState.refresh changes.
    LaunchedEffect(Unit) {
        snapshotFlow { advertisements.loadState.refresh }
            .collect{ if (it !is LoadState.Loading) isRefreshing = false }
    }

    val topAppBarState = rememberTopAppBarState()
    // With enterAlwaysScrollBehavior the bar slides away while the list scrolls down and returns
    // on any upward scroll. It only sees those scroll deltas because its nestedScrollConnection is
    // attached to the Scaffold modifier.
    val topBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(topBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text("お知らせ") },
                modifier = Modifier
                    .shadow(4.dp, ambientColor = MaterialTheme.colorScheme.inverseSurface, spotColor = MaterialTheme.colorScheme.inverseSurface),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = topBarScrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        PullToRefreshBox(
            state = pullToRefreshState,
            modifier = Modifier.padding(innerPadding),
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                advertisements.refresh()
            },
            contentAlignment = Alignment.TopCenter
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The same LazyListState is handed to both the list and ScrollToTopButton, so the
                // button acts on the list that is shown.
                val listState = rememberLazyListState()
                Advertisements(
                    modifier = Modifier.fillMaxSize(),
                    lazyListState = listState,
                    advertisements = advertisements,
                    onShow = onShow,
                    onClick = onClick
                )
                // The button is drawn after the list inside the Box, so it sits above the list,
                // pinned 16dp above the bottom edge.
                ScrollToTopButton(
                    scrollableState = listState,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp)
                )
            }
        }
    }

}

@Composable
fun Advertisements(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    advertisements: LazyPagingItems<Advertisement>,
    onShow: (Advertisement)->Unit,
    onClick: (Advertisement)->Unit
) {
    val context = LocalContext.current

    LazyColumn(
        modifier = modifier,
        state = lazyListState
    ) {
        // Row keys and rows both read advertisements[index]. That read counts as an access for
        // paging and can trigger loading of the next page. A slot whose item is not loaded yet
        // renders only its divider.
        items(
            count = advertisements.itemCount,
            key = { index -> "advertisement_${advertisements[index]?.id}" },
            contentType = { index -> "advertisement" }
        ) { index ->
            advertisements[index]?.let {
                // The tap is reported through onClick before the view intent for the ad's url is
                // started, so the report happens even if starting the activity then throws.
                AdvertisementItem(
                    advertisement = it,
                    onShow = onShow,
                    onClick = {
                        onClick(it)
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                    }
                )
            }
            // The divider is emitted for every index, loaded or not.
            HorizontalDivider()
        }

        // 表示するものが無いときも (コンテンツが存在しない)
        if (advertisements.itemCount == 0 && advertisements.loadState.isIdle) {
            // The empty message appears only when there are no items and no load is in progress,
            // so it is not shown during the first load or a refresh.
            item (
                key = "empty",
                contentType = "empty"
            ){
                // fillParentMaxSize makes this single item take the full viewport, so the message
                // is centred on screen rather than at the top of the list.
                Box(modifier = Modifier.fillParentMaxSize()) {
                    Text(
                        text = "お知らせがありません",
                        modifier = Modifier.align(Alignment.Center),
                    )
                }

            }
        }

    }
}

@Composable
private fun AdvertisementItem(
    advertisement: Advertisement,
    onShow: (Advertisement)->Unit,
    onClick: (Advertisement)->Unit
) {
    val context = LocalContext.current
    // STARTUP ads get a 480dp content box and every other type gets 60dp.
    val height = when(advertisement.type) {
        AdvertisementType.STARTUP -> 480.dp
        else -> 60.dp
    }
    // Padding is applied before height, so the fixed height covers the content inside the 16dp
    // padding. A 60dp row therefore takes 60 + 2×16 = 92dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .height(height)
            .clickable { onClick(advertisement) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The loader is remembered per row, so it is built once when the row enters composition,
        // not on every recomposition. Above API level P it decodes animation with
        // AnimatedImageDecoder. At P and below it uses GifDecoder.
        val imageLoader = remember {
            ImageLoader.Builder(context)
                .components {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        }
        // The aspect is the ad's width over its height as a float. For example, 320 by 60 gives
        // about 5.33, and 768 by 1400 gives about 0.55.
        val aspect = (advertisement.width.toFloat() / advertisement.height)
        // onShow runs in onSuccess, so an ad is reported only after its image has loaded. This can
        // happen again when the row is composed again, for example after it scrolls back into
        // view.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("https://cdn.example/images/ad/${advertisement.file}")
                .crossfade(true)
                .build(),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .aspectRatio(aspect)
                .align(Alignment.CenterHorizontally),
            placeholder = ColorPainter(Color.Transparent),
            onSuccess = { onShow(advertisement) }
        )
    }
}

@Preview
@Composable
private fun AdvertisementContent_Preview() {
    // Only type and the two dimensions are given, and the other Advertisement fields take their
    // defaults. The list covers one short type, BANNER, and the tall STARTUP type.
    val fakeData = listOf(
        Advertisement(type = AdvertisementType.BANNER, width = 320, height = 60),
        Advertisement(type = AdvertisementType.LOCATION, width = 620, height = 120),
        Advertisement(type = AdvertisementType.STARTUP, width = 768, height = 1400)
    )
    AppTheme {
        Surface {
            // PagingData.from supplies static data that is already loaded, so the preview shows
            // the rows without any paging source or view model.
            val items = flowOf(PagingData.from(fakeData)).collectAsLazyPagingItems()
            AdvertisementContent(
                advertisements = items,
                onShow = {},
                onClick = {},
                back = {}
            )
        }
    }
}
