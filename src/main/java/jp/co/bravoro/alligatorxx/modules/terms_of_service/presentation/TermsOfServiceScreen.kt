/*
 * Shows a terms-of-service web page inside a Compose screen and fills in the user's email on that
 * page once it loads. TermsOfServiceScreen reads the view model's state and draws
 * TermsOfServiceContent only after an email is present, passing it a back action that pops the nav
 * host's back stack. TermsOfServiceContent builds one remembered WebView whose clients write into
 * shared Compose state: load progress drives a progress bar, page finish ends pull-to-refresh, and
 * file inputs are routed through an activity-result picker. Lifecycle events are forwarded to the
 * WebView, and the system back key walks web history before leaving the screen.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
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
import org.json.JSONObject

@Composable
fun TermsOfServiceScreen(
    model: TermsOfServiceViewModel = hiltViewModel<TermsOfServiceViewModel>()
) {
    val context = LocalContext.current
    // If findActivity returns null, error throws IllegalStateException, so this screen needs an
    // Activity somewhere in its context chain.
    val activity = context.findActivity() ?: error("activity not found")
    val state by model.uiState.collectAsState()
    // Nothing is drawn while the email is empty; the content, and with it the WebView, first
    // appears on the recomposition after uiState emits a non-empty email.
    val safe = state.email.isNotEmpty()
    if (safe)
        TermsOfServiceContent(
            state,
            back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() })
}

/**
 * uiState is read only inside onPageFinished, and because the WebView is remembered without keys,
 * its client keeps the uiState from the first composition; back serves both the app bar icon and
 * the BackHandler once web history is exhausted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun TermsOfServiceContent(
    uiState: TermsOfServiceUiState,
    back: () -> Unit
) {
    val context = LocalContext.current
    // ── 状態フラグ ──────────────────────────────
    var loading         by remember { mutableStateOf(false) }
    // progress mirrors WebChromeClient's 0 to 100 value; the bar below shows only for 1..99, so it
    // is hidden before loading starts and once a page reaches 100.
    var progress        by remember { mutableIntStateOf(0) }

    // ── Top App Bar 高さ追従 ---------------------------------------
    val topBarState = rememberTopAppBarState()
    // With enterAlways, the app bar collapses as content scrolls up and returns on any downward
    // scroll; it receives scroll deltas through the nested scroll connection attached to the
    // Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(state = topBarState)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar              = {
            TopAppBar(
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                title = {},
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }
    ) { inner ->
        var fileChooserCb  by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

        // GetContent returns one Uri, or null on cancel; the result is wrapped as a one-element
        // array or passed as null to the pending WebView callback.
        val filePicker = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent()
        ) { uri ->
            fileChooserCb?.onReceiveValue(uri?.let { arrayOf(it) })
            // Clearing the callback means a later picker result is not delivered to a callback
            // that has already been answered.
            fileChooserCb = null
        }

        // ── 言語 -------------------------------------------------
        val dark = isSystemInDarkTheme()
        // dark and locales are read during composition, but they are applied only when the
        // remembered WebView is first built.
        val locales = LocalConfiguration.current.locales
        val webView = remember {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.useWideViewPort   = true
                settings.builtInZoomControls   = true
                settings.setSupportZoom(true)
                settings.displayZoomControls   = false

                // Algorithmic darkening is set only on API 29 and above, and only where the
                // installed WebView reports the feature.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, dark)
                }

                webViewClient = object : WebViewClientCompat() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        loading = false
                        if (url != null && Uri.parse(url).host == "terms-site.example") {
                            with(uiState) {
                                if (email.isNotEmpty()) {
                                    this@apply.evaluateJavascript(
                                        "javascript: \$('[name=email]').val(${JSONObject.quote(email)})",
                                        null
                                    )
                                }
                            }
                        }
                    }
                }

                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // Writing this state from the WebView callback recomposes the progress bar
                        // at the bottom of the Scaffold content.
                        progress = newProgress
                    }

                    /* <input type="file"> 対応 */
                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: WebChromeClient.FileChooserParams
                    ): Boolean {
                        fileChooserCb = filePathCallback
                        // image/* をデフォルトとしてオープンダイアログを起動
                        filePicker.launch("image/*")
                        return true // ここで処理済みを通知
                    }
                }

                // 端末の言語設定を Accept-Language ヘッダーで送る
                val headers = mapOf("Accept-Language" to (0 until locales.size()).joinToString(",") { locales[it].toString() })

                // Accept-Language lists every configured locale in order, joined by commas;
                // Locale.toString uses underscores, so it yields values like ja_JP,en_US.
                loadUrl("https://terms-site.example/terms-of-service", headers)
            }
        }

        // ── ライフサイクル同期 ------------------------------------
        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycle      = lifecycleOwner.lifecycle

        // Keyed on lifecycle, so the observer is re-registered if the owner changes; onDispose
        // removes it so it does not outlive this composition.
        DisposableEffect(lifecycle) {
            val obs = LifecycleEventObserver { _, ev ->
                when (ev) {
                    Lifecycle.Event.ON_RESUME  -> webView.onResume()
                    Lifecycle.Event.ON_PAUSE   -> webView.onPause()
                    // After destroy, the remembered WebView instance cannot be used again.
                    Lifecycle.Event.ON_DESTROY -> webView.destroy()
                    else -> Unit
                }
            }
            lifecycle.addObserver(obs)
            onDispose { lifecycle.removeObserver(obs) }
        }
        // Always enabled, so system back is handled here first: the WebView steps back in its
        // history, and only when it has none is the screen popped.
        BackHandler(true) {
            if (webView.canGoBack()) webView.goBack() else back()
        }

        // ── PullToRefresh & Scroll ───────────────────
        val refreshState    = rememberPullToRefreshState()

        // ── 本文 -------------------------------------------------
        PullToRefreshBox(
            isRefreshing = loading,
            onRefresh = {
                loading = true
                webView.reload()
            },
            modifier = Modifier
                .padding(inner),
            state        = refreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            // The Box lets ScrollToTopButton overlay the list at its bottom edge.
            Box(Modifier.fillMaxSize()) {
                val listState = rememberLazyListState()
                // Hosting the WebView as a list item gives ScrollToTopButton a LazyListState for
                // this list.
                LazyColumn(state = listState) {
                    item {
                        // A zero-height first item, so the list starts with an empty row ahead of
                        // the WebView.
                        Spacer(modifier = Modifier.height(0.dp))
                    }
                    item {
                        // The factory hands back the remembered instance, so its clients, loaded
                        // page and history persist across recompositions.
                        AndroidView(
                            factory = { webView },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
                // The button receives listState, the same state passed to the LazyColumn above.
                ScrollToTopButton(
                    Modifier.align(Alignment.BottomCenter),
                    listState
                )
            }
        }

        // ── プログレスバー ---------------------------------------
        if (progress in 1..99) {
            // The lambda maps 0 to 100 onto 0f to 1f; for example, 45 becomes 0.45f.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                progress = { progress / 100f }
            )
        }
    }
}
