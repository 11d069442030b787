/*
 * Shows a web page inside a pull-to-refresh list, below a profile header, with a thin progress bar
 * while the page loads. A single WebView is built once inside remember and is shared by the
 * refresh gesture, the back handler, the lifecycle observer and the list item that hosts it. The
 * chrome client writes load progress into compose state that drives the progress bar. The
 * page-finished callback clears the refresh flag that the pull gesture set. File chooser requests
 * from the page are held in state until the content picker returns a result.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnsafeOptInUsageErrorCode", "SetJavaScriptEnabled")
@Composable
fun NewsEnlightenmentScreen() {
    val context = LocalContext.current
    val isRefreshing = remember { mutableStateOf(false) }
    val progress = remember { mutableIntStateOf(0) }

    Surface {
        // Holds the page's pending chooser callback between onShowFileChooser and the picker
        // result, and is reset to null after each delivery so each callback is answered once.
        val filePathCallback =
            remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
        val filePathCallbackLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) { data ->
            filePathCallback.value?.onReceiveValue((if (data == null) null else arrayOf(data)))
            filePathCallback.value = null
        }
        // Read only when the remembered WebView is first built, so a later theme switch does not
        // change darkening on this instance.
        val darkMode = isSystemInDarkTheme()
        val webView = remember {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.builtInZoomControls = true
                settings.setSupportZoom(true)
                settings.displayZoomControls = false
                // Darkening is set only when both the OS level and the installed WebView provider
                // support the feature.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, darkMode)
                }
                webViewClient = object : WebViewClientCompat() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Ends the refresh started in onRefresh; on the first load the flag is
                        // already false.
                        isRefreshing.value = false
                    }
                }
                // Reports loading progress and hands file chooser requests to the content picker
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        progress.intValue = newProgress
                    }

                    override fun onShowFileChooser(
                        webView: WebView,
                        callback: ValueCallback<Array<Uri>>,
                        fileChooserParams: WebChromeClient.FileChooserParams
                    ): Boolean {
                        filePathCallback.value = callback
                        filePathCallbackLauncher.launch("*/*")
                        return true
                    }
                }
                // The header lists every configured locale in order, for example ja_JP then en_US
                // gives "ja_JP,en_US".
                val locales = context.resources.configuration.locales
                loadUrl(
                    "https://news-host.example/enlightenments",
                    mapOf("Accept-Language" to (0 until locales.size()).joinToString(",") { locales.get(it).toString() })
                )
            }
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Forwards resume and pause so the page's timers and scripts pause with the screen; the
        // observer is removed and re-added if the lifecycle owner changes.
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> webView.onResume()
                    Lifecycle.Event.ON_PAUSE -> webView.onPause()
                    Lifecycle.Event.ON_DESTROY -> webView.destroy()
                    else -> {}
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }
        // Destroys the WebView when this screen leaves composition.
        DisposableEffect(webView) {
            onDispose {
                webView.destroy()
            }
        }
        // canGoBack is read on each recomposition, so back navigates page history only when there
        // is history; otherwise back goes to the system.
        BackHandler(enabled = webView.canGoBack()) {
            webView.goBack()
        }
        val state = rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                webView.reload()
            },
            state = state,
            contentAlignment = Alignment.TopCenter
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                val scrollState = rememberLazyListState()
                LazyColumn(
                    state = scrollState
                ) {
                    item {
                        NewsProfile(
                            "/ic_launcher.webp",
                            stringResource(R.string.app_enlightenment)
                        )
                    }
                    // The WebView is one lazy item under the header, so scrolling the list moves
                    // past the header, and the factory hands over the same remembered instance.
                    item {
                        AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
                    }
                }
                // Overlays the button at the bottom centre, driven by the same list state as the
                // column.
                ScrollToTopButton(Modifier.align(Alignment.BottomCenter), scrollState)
            }
        }
        // The bar shows only while progress is strictly between 0 and 100, so 45 fills 0.45 of the
        // width and the bar disappears at 100.
        if (progress.intValue in 1 until 100) {
            LinearProgressIndicator(
                progress = { progress.intValue / 100f },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
