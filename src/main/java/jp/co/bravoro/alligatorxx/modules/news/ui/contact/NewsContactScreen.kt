/*
 * Shows a web contact form inside a Compose screen once the view model has supplied an email
 * address. NewsContactScreen collects the view model's UI state and composes NewsContactContent
 * only while the email is non-empty. The content builds one remembered WebView and loads the form
 * with the device locales sent as Accept-Language. After each page load on the form's host, it
 * fills the email, user agent and public key fields through injected JavaScript. Compose state
 * written by the WebView callbacks drives the pull-to-refresh spinner, the progress bar and the
 * file picker, and a lifecycle observer passes resume and pause on to the WebView.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.contact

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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

@Composable
fun NewsContactScreen(
    model: NewsContactViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function whenever the view model emits, and .value reads the
    // current snapshot.
    val uiState = model.uiState.collectAsState().value

    // The WebView is created only after an email exists, so the first page load can already fill
    // the form.
    if (uiState.email.isNotEmpty()) {
        NewsContactContent(uiState = uiState)
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun NewsContactContent(
    uiState: NewsContactUiState
) {
    val context = LocalContext.current
    Surface {
        // Holds the WebView's pending file chooser callback from onShowFileChooser until the
        // picker returns a result.
        val filePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
        val isRefreshing = remember { mutableStateOf(false) }
        val progress = remember { mutableIntStateOf(0) }
        val filePickerLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                filePathCallback.value?.onReceiveValue(uri?.let { arrayOf(it) })
                filePathCallback.value = null
            }

        // Read during composition but used only inside the remembered factory, so the theme at
        // creation time is the one the WebView gets.
        val isDark = isSystemInDarkTheme()
        // Remembered without keys, so the same WebView and the uiState captured in its callbacks
        // persist across recompositions.
        val webView = remember {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.builtInZoomControls = true
                settings.setSupportZoom(true)
                settings.displayZoomControls = false
                // Darkening applies only on API 29 or higher when the installed WebView supports
                // the feature. Otherwise the page keeps its own colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isDark)
                }
                webViewClient = object : WebViewClientCompat() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Any finished load ends the spinner that onRefresh turned on.
                        isRefreshing.value = false
                        // Values are injected only on the form's host. Each value is escaped
                        // because it sits inside a single-quoted literal, and the script relies on
                        // the page defining $.
                        if (url != null &&
                            Uri.parse(url).host == "media-portal.example" &&
                            uiState.email.isNotEmpty()) {
                            this@apply.evaluateJavascript("javascript: " +
                                    "$('[name=email]').val('${uiState.email.toJsStringContent()}');" +
                                    "$('[name=email]').val('${uiState.email.toJsStringContent()}');" +
                                    "$('[name=user_agent]').val('${uiState.userAgent.toJsStringContent()}');" +
                                    "$('[name=public_key]').val('${uiState.publicKey.toJsStringContent()}');", null)
                        }
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // newProgress runs from 0 to 100 and feeds the progress bar below.
                        progress.intValue = newProgress
                    }

                    override fun onShowFileChooser(
                        view: WebView?,
                        callback: ValueCallback<Array<Uri>>?,
                        params: FileChooserParams?
                    ): Boolean {
                        filePathCallback.value = callback
                        filePickerLauncher.launch("*/*")
                        return true
                    }
                }
                val configuration = context.resources.configuration
                val locales = configuration.locales
                // Locales en_US and ja_JP give "en_US,ja_JP", because Locale.toString uses
                // underscores.
                val acceptLanguage = (0 until locales.size()).joinToString(",") { i ->
                    locales[i].toString()
                }
                loadUrl(
                    "https://media-portal.example/media/form",
                    mapOf("Accept-Language" to acceptLanguage)
                )
            }
        }

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on the lifecycle, so a new owner gets a fresh observer and the old one is removed
        // on dispose.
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
        // Destroys the WebView when this content leaves the composition.
        DisposableEffect(webView) {
            onDispose {
                webView.destroy()
            }
        }

        // Back presses walk the WebView history while it has a previous page. Otherwise they fall
        // through to the normal back handling.
        BackHandler(enabled = webView.canGoBack()) {
            webView.goBack()
        }

        val pullToRefreshState = rememberPullToRefreshState()
        // A pull reloads the current page, and the spinner stays on until onPageFinished clears
        // it.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                webView.reload()
            },
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                val listState = rememberLazyListState()
                // Placing the WebView in a LazyColumn lets listState track scrolling for
                // ScrollToTopButton.
                LazyColumn(
                    state = listState) {
                    item { }
                    item { AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize()) }
                }
                ScrollToTopButton(Modifier.align(Alignment.BottomCenter), listState)
            }
        }

        // Hidden at 0 and 100, so it shows only mid-load; for example, 45 draws as 0.45f.
        if (progress.intValue in 1..99) {
            LinearProgressIndicator(
                progress = { progress.intValue / 100f },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// Escapes a value for use inside a single-quoted JavaScript string literal
private fun String.toJsStringContent(): String =
    replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
