/*
 * Shows a news article in a WebView under a collapsing top bar whose title and URL come from the
 * view model's state. The WebView is created once and kept across recompositions, and page events
 * flow back into Compose state: load progress drives a progress bar and page completion ends
 * pull-to-refresh. File pick requests from the page are routed to the system content picker. Back
 * presses first walk the web history and only then leave the screen by popping the navigation back
 * stack.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.findNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity

@Composable
fun NewsArticleScreen(
    model: NewsArticleViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The navigation controller is looked up from the hosting activity's nav_host_fragment, so a
    // missing activity fails immediately.
    val activity = context.findActivity() ?: error("activity not found")
    NewsArticleContent(
        uiState = model.uiState.collectAsState().value,
    ) {
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}

@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NewsArticleContent(
    uiState: NewsArticleUiState,
    back: () -> Unit,
) {
    val context = LocalContext.current
    // Set by pull-to-refresh and cleared by the WebView client's onPageFinished.
    var isRefreshing by remember { mutableStateOf(false) }
    // Page load percentage from 0 to 100, reported by the chrome client.
    var progress by remember { mutableIntStateOf(0) }
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = uiState.title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                navigationIcon = {
                    IconButton(
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Localized description",
                            )
                        },
                        onClick = back,
                    )
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { padding ->

        var fileCallback by remember {
            // Holds the WebView's pending file callback between onShowFileChooser and the picker
            // result.
            mutableStateOf<ValueCallback<Array<Uri>>?>(null)
        }
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent()
        ) { uri ->
            fileCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            // Cleared so that each callback receives at most one value.
            fileCallback = null
        }

        val darkMode = isSystemInDarkTheme()
        // Remembered without keys, so the WebView is built once and keeps darkMode and uiState.url
        // from its first composition.
        val webView = remember {
            WebView(context).apply {
                settings.run {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    setSupportZoom(true)
                    displayZoomControls = false
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Algorithmic darkening is applied only on Android Q or later and only when
                    // the installed WebView supports it.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, darkMode)
                    }
                }
                webViewClient = object : WebViewClientCompat() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        isRefreshing = false
                    }
                }
                // Reports loading progress and hands the page's file picks to the system content picker
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        progress = newProgress
                    }

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?,
                    ): Boolean {
                        fileCallback = filePathCallback
                        launcher.launch("*/*")
                        // Returning true tells the WebView that the app is handling the request
                        // and will answer through the stored callback.
                        return true
                    }
                }
                // Builds the header from every configured locale in priority order, so locales
                // Japan-Japanese and US-English would give "ja_JP,en_US".
                val acceptLanguage = with(context.resources.configuration.locales) {
                    (0 until size()).joinToString(",") { get(it).toString() }
                }
                // The page loads once, at creation, with that header attached.
                loadUrl(uiState.url, mapOf("Accept-Language" to acceptLanguage))
            }
        }
        // Forwards the host lifecycle to the WebView so that pausing and resuming follow the
        // screen and the WebView is destroyed with it.
        LocalLifecycleOwner.current.lifecycle.run {
            DisposableEffect(this) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> webView.onPause()
                        Lifecycle.Event.ON_RESUME -> webView.onResume()
                        Lifecycle.Event.ON_DESTROY -> webView.destroy()
                        else -> Unit
                    }
                }
                addObserver(observer)
                // Removes the observer when the effect leaves the composition or the lifecycle
                // owner changes.
                onDispose { removeObserver(observer) }
            }
        }
        BackHandler {
            // Each back press steps back one page in the web history until none is left, and only
            // then leaves the screen.
            if (webView.canGoBack()) webView.goBack() else back()
        }

        val pullToRefreshState = rememberPullToRefreshState()
        PullToRefreshBox(
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                webView.reload()
            },
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(Modifier.fillMaxSize()) {
                val lazyListState = rememberLazyListState()
                // The banner sits above the WebView in one scrolling list, so the scroll-to-top
                // button tracks this list's state.
                LazyColumn(state = lazyListState) {
                    item { AppBarAdMobBanner() }
                    item {
                        AndroidView({ webView }, modifier = Modifier.fillMaxSize())
                    }
                }
                ScrollToTopButton(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    scrollableState = lazyListState
                )
            }
        }

        // Hidden at 0 and 100; for example, progress 45 is drawn as 0.45 of the bar's width.
        if (progress in 1..99)
            LinearProgressIndicator(
                progress = { progress / 100f },
                modifier = Modifier.fillMaxWidth(),
            )
    }
}
