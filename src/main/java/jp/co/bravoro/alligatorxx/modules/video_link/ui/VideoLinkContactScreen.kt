/*
 * Shows a web contact page inside a Compose screen and fills its form fields with the user's
 * email, user agent and public key once the page has loaded. VideoLinkContactScreen collects the
 * view model's state and builds the content only after an email is present.
 * VideoLinkContactContent creates one remembered WebView and links its callbacks to the screen:
 * page-finished ends pull-to-refresh, progress drives a progress bar, and the file chooser goes
 * through an activity-result launcher. Lifecycle events are passed to the WebView, and Back walks
 * its history while it has any.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import org.json.JSONObject

@Composable
fun VideoLinkContactScreen(
    model: VideoLinkContactViewModel = hiltViewModel(),
) {
    // Each new uiState emission causes a recomposition.
    val uiState by model.uiState.collectAsState()
    // Nothing is shown until the email arrives, so the WebView is only created once there is an
    // email to put in the form.
    if (uiState.email.isNotEmpty()) {
        VideoLinkContactContent(uiState)
    }
}

@Composable
fun VideoLinkContactContent(
    uiState: VideoLinkContactUiState,
) {
    val context = LocalContext.current

    // Pull-to-refresh sets this to true and onPageFinished sets it back to false, so the spinner
    // stays until the reloaded page finishes.
    val isRefreshing = remember { mutableStateOf(false) }
    // Holds the page-load percentage, 0 to 100, reported by onProgressChanged.
    val progress = remember { mutableIntStateOf(0) }
    Surface {
        // Keeps the WebView's pending file callback between onShowFileChooser and the launcher
        // result. It is cleared after each delivery so the callback is answered only once.
        val uploadMessage = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent(),
        ) {
            // A cancelled picker gives null, which is passed on as null to release the page's
            // chooser. A picked file becomes a one-element array.
            val values = if (it == null) null else arrayOf(it)
            uploadMessage.value?.onReceiveValue(values)
            uploadMessage.value = null
        }

        val isDarkTheme = isSystemInDarkTheme()
        val config = LocalConfiguration.current
        // remember has no keys, so the WebView, its settings and the uiState captured by its
        // callbacks all come from the first composition. Later theme, locale or uiState changes do
        // not reach it.
        val webView = remember {
            WebView(context).apply {
                // Joins every configured locale with commas, for example "ja_JP,en_US". The result
                // is sent as Accept-Language on the initial load only.
                val languages = (0 until config.locales.size()).joinToString(",") { i ->
                    config.locales[i].toString()
                }
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.builtInZoomControls = true
                settings.setSupportZoom(true)
                settings.displayZoomControls = false
                // Darkening is applied only on Q or later and when the WebView reports the
                // feature. Otherwise the page keeps its own colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                        settings,
                        isDarkTheme,
                    )
                }
                webViewClient = object : WebViewClientCompat() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        // Runs for every finished page, including the first load, so the refresh
                        // indicator always ends here.
                        isRefreshing.value = false
                        // Fill the contact form with the user's data once the page has loaded
                        if (url != null && Uri.parse(url).host == "service.example" && uiState.email.isNotEmpty()) {
                            // Each value is JSON-quoted so quotes inside it cannot break the
                            // script. The script uses $, so the page must define it.
                            this@apply.evaluateJavascript("javascript: \$('[name=email]').val(${JSONObject.quote(uiState.email)});" +
                                    "\$('[name=email]').val(${JSONObject.quote(uiState.email)});" +
                                    "\$('[name=user_agent]').val(${JSONObject.quote(uiState.userAgent)});" +
                                    "\$('[name=public_key]').val(${JSONObject.quote(uiState.publicKey)});", null)
                        }
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // Writing this state recomposes the progress bar at the bottom.
                        progress.intValue = newProgress
                    }

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?,
                    ): Boolean {
                        uploadMessage.value = filePathCallback
                        launcher.launch("*/*")
                        return true
                    }
                }
                loadUrl("https://service.example/video/contact", mapOf(
                    "Accept-Language" to languages,
                ))
            }
        }

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on lifecycle, so the observer is registered again if the owner changes and removed
        // on dispose.
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> webView.onPause()
                    Lifecycle.Event.ON_RESUME -> webView.onResume()
                    // After destroy the WebView cannot be used, and the remembered instance is not
                    // recreated.
                    Lifecycle.Event.ON_DESTROY -> webView.destroy()
                    else -> {}
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }

        // Back is handled only while the WebView has history; otherwise it goes to the system.
        // canGoBack is read during composition, so the flag updates only when something
        // recomposes, such as a progress change.
        BackHandler(webView.canGoBack()) {
            webView.goBack()
        }

        val pullToRefreshState = rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                webView.reload()
            },
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                val listState = rememberLazyListState()
                // The empty first item and the WebView item give listState a list that
                // ScrollToTopButton can scroll.
                LazyColumn(state = listState) {
                    item { }
                    item {
                        AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
                    }
                }
                ScrollToTopButton(Modifier.align(Alignment.BottomCenter), listState)
            }
        }

        // The bar is hidden at 0 and at 100. A value of 45, for example, shows as 0.45.
        if (progress.intValue in 1..99) {
            LinearProgressIndicator({ progress.intValue / 100f }, modifier = Modifier.fillMaxWidth())
        }
    }
}
