package jp.co.bravoro.alligatorxx.modules.video_link.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import kotlin.math.abs

/**
 * Shows the video contact form in a WebView inside a SwipeRefreshLayout. It reports to
 * canScrollHorizontally whether the parent may take horizontal swipes, and calls onBackPress once
 * the WebView has no history left.
 */
@Composable
fun VideoLinkContact(
    model: VideoLinkContactViewModel = viewModel(),
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    canScrollHorizontally: (Boolean) -> Unit,
    onBackPress: () -> Unit,
) {
    val uiState by model.uiState.collectAsState()
    var progress by remember { mutableFloatStateOf(0F) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    var isShowProgress by remember { mutableStateOf(false) }
    var isRefreshing by remember { mutableStateOf(false) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Remembered once, so it reads webView through its state and always sees the current instance.
    val observer = remember {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    webView?.onPause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    webView?.onResume()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Clearing the reference also removes the scroll-to-top button on the next
                    // recomposition.
                    webView = null
                }
                else -> {}
            }
        }
    }

    // Keyed on lifecycle, so a new owner gets the observer and the old one loses it.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        val webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isShowProgress = true
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The flags are reset before the null check, so a finish without a URL still ends
                // the spinner and progress bar.
                isShowProgress = false
                isRefreshing = false
                url ?: return
                // Only the support form gets prefilled. The script uses the page's own $ and fails
                // if that page lacks it.
                if (Uri.parse(url).host == "support.example") {
                    // 問い合わせフォームに値を入力
                    var script = "javascript: $('[name=email]').val('" + escapeJs(uiState.email) + "');"
                    script += "$('[name=user_agent]').val('" + escapeJs(uiState.userAgent) + "');"
                    script += "$('[name=public_key]').val('" +  escapeJs(User.getString("public_key")) + "');"

                    webView?.loadUrl(script)
                }
            }
        }

        val webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progress = newProgress.toFloat()
            }
        }

        val onKeyListener = remember(onBackPress) {
            View.OnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && !event.isCanceled) {
                    if (v is WebView) {
                        if (v.canGoBack()) {
                            v.goBack()
                        } else {
                            onBackPress()
                        }
                    }
                    // Consuming the key-up stops the host from handling the same back press again.
                    true
                } else {
                    false
                }
            }
        }

        val onTouchListener = object : View.OnTouchListener {
            var startX = 0f
            var startY = 0f
            val minDistance = 50

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val endX = event.x
                        val endY = event.y
                        val distanceX = abs(endX - startX)
                        val distanceY = abs(endY - startY)

                        // 縦方向のスクロールが優勢で、横方向の移動距離が最小値未満の場合
                        if (distanceX < minDistance && distanceX < distanceY) {
                            canScrollHorizontally(false)
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Horizontal swiping is restored whenever the gesture ends, even if the
                        // move never qualified.
                        canScrollHorizontally(true)
                        v.performClick()
                    }
                }
                // WebViewの通常のスクロール処理は妨げないようにfalseを返す
                return false
            }
        }

        // These colors are read once by the factory, so a later theme change does not recolor the
        // spinner.
        val primary = MaterialTheme.colorScheme.primary.toArgb()
        val onPrimary = MaterialTheme.colorScheme.onPrimary.toArgb()

        AndroidView(
            factory = {
                SwipeRefreshLayout(it).apply {
                    setProgressBackgroundColorSchemeColor(primary)
                    setColorSchemeColors(onPrimary)

                    // Setting the state here causes a recomposition that shows the scroll-to-top
                    // button.
                    webView = WebView(it).apply {
                        with(settings) {
                            javaScriptEnabled = true
                            useWideViewPort = true
                            builtInZoomControls = true
                            setSupportZoom(true)
                            displayZoomControls = false
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, isDarkTheme)
                            }
                        }
                        this.webViewClient = webViewClient
                        this.webChromeClient = webChromeClient
                        requestFocus()
                        setOnKeyListener(onKeyListener)
                        setOnTouchListener(onTouchListener)
                    }.also { webView ->
                        webView.loadUrl("https://support.example/video/contact",
                            hashMapOf("Accept-Language" to model.getAcceptLanguage(it)))
                    }
                    setOnRefreshListener {
                        // onPageFinished clears the flag, which turns the spinner off again.
                        isRefreshing = true
                        webView?.reload()
                    }
                    addView(webView)
                }
            },
            update = {
                it.isRefreshing = isRefreshing
            }
        )
        webView?.let {
            ScrollToTopButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                webView = it
            )
        }
        // The bar is hidden during pull-to-refresh so only one indicator shows.
        if (! isRefreshing && isShowProgress) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                color = Color.White
            )
        }
    }
}

// JavaScript の文字列リテラルに埋め込むためにエスケープする
private fun escapeJs(value: Any?): String =
    value.toString()
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
