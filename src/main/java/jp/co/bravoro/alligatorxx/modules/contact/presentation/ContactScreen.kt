/*
 * Shows a support contact form in a WebView inside a Compose scaffold, once the view model has
 * supplied a non-empty email. The WebView's callbacks write the Compose state: onProgressChanged
 * sets progress, which drives the progress bar, and onPageFinished clears isRefreshing, which
 * pull-to-refresh set. When a page on the contact.example host finishes loading, the email is
 * injected into the form. File uploads go through an activity-result launcher via the pickFile
 * holder. Lifecycle events and back presses are forwarded to the same remembered WebView.
 */
package jp.co.bravoro.alligatorxx.modules.contact.presentation

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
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

/**
 * Renders nothing until the email is known, so the WebView and its email injection never start
 * with an empty address; back pops the back stack of the nav controller for nav_host_fragment.
 */
@Composable
fun ContactScreen (model: ContactViewModel = hiltViewModel()){
    // If findActivity yields null the screen fails at once with IllegalStateException instead of
    // rendering without a way to navigate back.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState by model.uiState.collectAsState()
    if (uiState.email.isNotEmpty()) {
        ContactContent(uiState, back = {
            activity.findNavController(R.id.nav_host_fragment)
                .popBackStack()
        })
    }
}

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactContent(uiState: ContactUiState, back:() -> Unit){
    val context = LocalContext.current

    // Set true only by the pull gesture and set false only in onPageFinished, so the refresh
    // indicator stays until the reloaded page finishes.
    var isRefreshing by remember { mutableStateOf(false) }
    // Holds the last WebView progress value, 0 to 100.
    var progress by remember { mutableIntStateOf(0) }

    val topAppBarState = rememberTopAppBarState()
    // Linked to the Scaffold's nestedScroll below, so scrolling the list collapses the app bar and
    // scrolling back reveals it.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier
            .fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                title = {
                    Text(
                        text = stringResource(id = R.string.contact_screen_title),
                        color = MaterialTheme.colorScheme.onSecondary,
                        style = MaterialTheme.typography.labelLarge
                    )
                },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSecondary
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        val pickFile = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
        // GetContent returns at most one Uri, which is wrapped in a one-element array; a cancelled
        // pick returns null, which is passed on so the page's file input sees no selection.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            pickFile.value?.onReceiveValue(
                if (uri != null) arrayOf(uri) else null
            )
            // Cleared after use so a later result never reaches a callback that was already
            // answered.
            pickFile.value = null
        }
        // Read here because the remember block below captures it only when it first runs; a theme
        // change in the same composition does not reach the WebView.
        val isDarkMode = isSystemInDarkTheme()
        // Remembered so the WebView, its loaded page and its history survive recomposition; every
        // other use in this function refers to this one instance.
        val view = remember {
            val webView = WebView(context)
            webView.apply {
                settings.run {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    setSupportZoom(true)
                    displayZoomControls = false

                    // Android Q+ で強制ダークモード切り替え機能対応
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                            // Darkening of pages is allowed only while the system is in dark mode.
                            WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, isDarkMode)
                        }
                    }
                }
                webViewClient = object : WebViewClientCompat() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        isRefreshing = false
                        // Only pages on the support host get the email. JSONObject.quote turns the
                        // email into a quoted, escaped JavaScript string literal, so a"b becomes
                        // "a\"b". The page's $ selector is then used to set the input named email.
                        if (url != null && Uri.parse(url).host == "contact.example" && uiState.email.isNotEmpty()) { // サポートサイトの場合メールアドレス利用
                            this@apply.evaluateJavascript("javascript: $('[name=email]').val(${JSONObject.quote(uiState.email)})", null)
                        }
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // Writing Compose state from the WebView callback recomposes the progress
                        // bar at the end of this function.
                        progress = newProgress
                    }

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // Stored before launching so the launcher result can reach it; returning
                        // true tells the WebView the app will answer the callback.
                        pickFile.value = filePathCallback
                        launcher.launch("*/*")
                        return true
                    }
                }

                // Joins every configured locale with commas, so locales ja_JP and en_US give
                // "ja_JP,en_US" as the header value.
                val languages = context.resources.configuration.locales.let {
                    (0 until it.size()).joinToString(separator = ",") { index ->
                        it.get(index).toString()
                    }
                }

                // Runs once, when the WebView is first created; later loads come from page
                // navigation or reload.
                loadUrl(
                    "https://contact.example/support/form",
                    mapOf(
                        // HTTPリクエストヘッダに言語を設定
                        "Accept-Language" to languages
                    )
                )
            }

        }

        // ライフサイクル連動処理
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on the lifecycle, so the observer is registered again if the owner changes and
        // removed on dispose.
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        view.onResume()
                    }
                    Lifecycle.Event.ON_PAUSE -> view.onPause()
                    // After ON_DESTROY the WebView is destroyed, so any later call on view would
                    // act on a destroyed instance.
                    Lifecycle.Event.ON_DESTROY -> view.destroy()
                    else -> {}
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }


        // WebViewのバック処理
        BackHandler(enabled = true) {
            // Back first walks the WebView history; it leaves the screen only when the history is
            // empty.
            if (view.canGoBack()) {
                view.goBack()
            } else {
                back()
            }
        }

        val pullToRefreshState = rememberPullToRefreshState()

        // A pull sets the flag and reloads the page; onPageFinished clears the flag again.
        PullToRefreshBox(
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                view.reload()
            },
            contentAlignment = Alignment.TopCenter,
            modifier = Modifier.padding(innerPadding)
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                val listState = rememberLazyListState()
                // The caution text and the WebView share one list, so the caution scrolls away
                // with the form, and listState is what ScrollToTopButton scrolls back.
                LazyColumn(
                    state = listState
                ) {
                    item {
                        Text(
                            text = stringResource(R.string.contact_caution),
                            style = MaterialTheme.typography.bodySmall.copy(lineBreak = LineBreak.Paragraph),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                    item {
                        // The factory returns the remembered WebView, so AndroidView attaches that
                        // instance rather than building a new one.
                        AndroidView(
                            factory = { view },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
                ScrollToTopButton(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    scrollableState = listState
                )


            }
        }
        // The bar is hidden at 0 and at 100 and shown only while loading; progress 45 draws as
        // 0.45.
        if (progress in 1..99) {
            LinearProgressIndicator(
                progress = { progress.toFloat() / 100f },
                modifier = Modifier.fillMaxWidth()
            )
        }

    }
}
