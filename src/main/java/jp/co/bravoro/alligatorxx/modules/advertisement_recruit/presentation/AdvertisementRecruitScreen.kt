/*
 * Shows a recruiting web page inside a Compose screen, fills the page's email field with the
 * user's address, and pops the navigation back stack when the user leaves.
 * AdvertisementRecruitScreen collects the view model's UI state and composes the content only once
 * that state holds an email. AdvertisementRecruitContent builds a top bar and one remembered
 * WebView, then connects pull-to-refresh, load progress, file uploads and back presses to it. A
 * lifecycle observer forwards pause, resume and destroy events to the WebView while the content is
 * composed.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
fun AdvertisementRecruitScreen(
    model: AdvertisementRecruitViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Throws if the context has no Activity, because the NavController is looked up from that
    // activity's nav_host_fragment view.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState by model.uiState.collectAsState()
    // Until the state holds a non-empty email nothing is composed, so the WebView is not created
    // and no page loads; an empty address leaves the screen blank.
    if(0 < uiState.email.length) {
        AdvertisementRecruitContent(uiState) {
            // This callback serves both the top bar arrow and the system back press once the
            // WebView has no history left.
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AdvertisementRecruitContent(
    uiState: AdvertisementRecruitUiState,
    back: () -> Unit,
) {
    val context = LocalContext.current
    // Set to true by pull-to-refresh and cleared by onPageFinished, so the refresh indicator stays
    // up until some page finishes loading.
    val isRefreshing = remember { mutableStateOf(false) }
    // Holds the 0–100 load percentage reported by onProgressChanged; it drives the bar at the
    // bottom of the content.
    val progress = remember { mutableIntStateOf(0) }

    val topAppBarState = rememberTopAppBarState()
    // With enterAlways the bar hides while content scrolls down and returns on any upward scroll;
    // this only works because the Scaffold passes its nestedScrollConnection.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.advertisement_recruit)) },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { contentPadding ->
        val fileCallback = remember {
            // Keeps the WebView's pending file-chooser callback between onShowFileChooser and the
            // launcher result.
            mutableStateOf<ValueCallback<Array<Uri>>?>(null)
        }
        // A picked file is delivered as a one-element array, and a cancelled pick as null; the
        // callback is then cleared so the same request is never answered twice.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            fileCallback.value?.onReceiveValue(uri?.let { arrayOf(it) })
            fileCallback.value = null
        }
        val isDarkMode = isSystemInDarkTheme()
        // remember without keys creates the WebView once, so the dark-mode flag and the uiState
        // captured by onPageFinished keep their first-composition values for the life of this
        // view.
        val webView = remember {
            WebView(context).apply {
                settings.run {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    setSupportZoom(true)
                    displayZoomControls = false
                    // Algorithmic darkening is set only on API 29 and above, and only when the
                    // installed WebView supports the feature; otherwise the page renders with its
                    // own colours.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
                    ) WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, isDarkMode)
                }
                webViewClient = object : WebViewClientCompat() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        isRefreshing.value = false
                        // The fill runs after every finished load whose host matches, including
                        // reloads and in-page navigations back to that host, and never for other
                        // hosts.
                        if(null != url && Uri.parse(url).host == "recruit-site.example" && 0 < uiState.email.length) {
                            // The address is passed as an escaped JS string literal
                            this@apply.evaluateJavascript(
                                "javascript: $('[name=email]').val(${JSONObject.quote(uiState.email)})",
                                null
                            )
                        }
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        progress.intValue = newProgress
                    }

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // Returning true tells the WebView the app will answer the callback; the
                        // picker accepts any MIME type and returns at most one file.
                        fileCallback.value = filePathCallback
                        launcher.launch("*/*")
                        return true
                    }
                }
                // Accept-Language lists every configured locale in order using Locale.toString, so
                // ja_JP followed by en_US gives "ja_JP,en_US".
                loadUrl(
                    "https://recruit-site.example/advertise",
                    mapOf(
                        "Accept-Language" to
                                (0..<context.resources.configuration.locales.size())
                                    .joinToString(",") { idx ->
                                        context.resources.configuration.locales[idx].toString()
                                    }
                    )
                )
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle object, so the observer is re-registered if the owner's lifecycle
        // changes; disposing only removes the observer and does not destroy the WebView.
        DisposableEffect(lifecycleOwner.lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> webView.onPause()
                    Lifecycle.Event.ON_RESUME -> webView.onResume()
                    Lifecycle.Event.ON_DESTROY -> webView.destroy()
                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Always enabled, so a back press first walks the WebView's history and calls back only
        // when there is nothing left to go back to.
        BackHandler(true) {
            if(webView.canGoBack()) webView.goBack()
            else back()
        }
        val pullToRefreshState = rememberPullToRefreshState()
        // onRefresh reloads whatever page is currently shown, not the initial URL, and the
        // indicator is cleared by the next onPageFinished.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                webView.reload()
            },
            modifier = Modifier.padding(contentPadding),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            Box(Modifier.fillMaxSize()) {
                val state = rememberLazyListState()
                // The label and the WebView are two items of one LazyColumn, and the same list
                // state is handed to ScrollToTopButton so it scrolls this column.
                LazyColumn(state = state) {
                    item {
                        Text(
                            stringResource(R.string.mail_address),
                            modifier = Modifier.padding(top = 8.dp, start = 8.dp),
                            fontWeight = FontWeight.Black,
                            fontSize = 16.sp
                        )
                    }
                    item {
                        AndroidView(
                            factory = { webView },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
                ScrollToTopButton(
                    Modifier.align(Alignment.BottomCenter),
                    state
                )
            }
        }
        // The bar shows only while a load is in progress; 0 and 100 hide it, and a value of 45
        // draws it at 0.45.
        if(1 <= progress.intValue && progress.intValue < 100)
            LinearProgressIndicator({ progress.intValue / 100F }, modifier = Modifier.fillMaxWidth())
    }
}
