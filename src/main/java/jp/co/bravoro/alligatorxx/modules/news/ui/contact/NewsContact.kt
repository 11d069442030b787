/*
 * Shows a web contact form inside a WebView that is wrapped in a SwipeRefreshLayout and placed
 * into Compose through AndroidView. The factory builds the WebView once. It attaches the page and
 * chrome clients and the key and touch listeners, loads the form with an Accept-Language header,
 * and stores the view in composable state. The lifecycle observer, the refresh listener and the
 * scroll-to-top button reach the WebView through that state. When an HTTPS page on the form's host
 * finishes loading, script fills the email, user agent and public key fields, while page start and
 * finish toggle the linear loading bar.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.contact

import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.DisposableEffect
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import org.json.JSONObject
import java.util.HashMap
import kotlin.math.abs

@Composable
fun NewsContact(
    newsContactViewModel: NewsContactViewModel = viewModel(),
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    canScrollHorizontally: (scrollable: Boolean) -> Unit,
    onBackPress: () -> Unit
) {
    // Supplies the email and user agent values that are injected into the form after each matching
    // page load.
    val uiState by newsContactViewModel.uiState.collectAsState()

    // region view
    val progress = remember { mutableFloatStateOf(0f) }
    // Null until the factory runs and set back to null on ON_DESTROY, so every use goes through a
    // safe call and does nothing while it is null.
    var webView: WebView? by remember { mutableStateOf(null) }
    // True from onPageStarted until onPageFinished, and drives the linear indicator at the bottom
    // of the Box.
    var isShowProgress by remember { mutableStateOf(false) }
    // endregion

    // region Lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Remembered so that the instance removed in onDispose is the same one that was added.
    val observer = remember {
        LifecycleEventObserver { _, event ->
            when (event) {
                // Forwards the host's pause and resume to the WebView while a view exists.
                Lifecycle.Event.ON_PAUSE -> webView?.onPause()
                Lifecycle.Event.ON_RESUME -> webView?.onResume()
                Lifecycle.Event.ON_DESTROY -> webView = null
                else -> {}
            }
        }
    }
    // Keyed on the lifecycle, so a new owner gets the observer moved to it, and leaving
    // composition detaches it.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // endregion

    Box(contentAlignment = Alignment.TopStart) {
        // region client
        val webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                isShowProgress = true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)

                isShowProgress = false
                url?.let {
                    val uri = Uri.parse(url)
                    // Both checks ignore case, and a null scheme or host fails them. A page on
                    // another host, or one served over plain HTTP, loads with no fields filled.
                    if ("https".equals(uri.scheme, ignoreCase = true) &&
                        "contact-site.example".equals(uri.host, ignoreCase = true)
                    ) {
                        // Values are quoted as JS string literals so they cannot break out of the script
                        var jsStr = "javascript: $('[name=email]').val(${JSONObject.quote(uiState.email)});"
                        jsStr += "$('[name=user_agent]').val(${JSONObject.quote(uiState.userAgent)});"
                        // The public key comes from the User store under the "public_key" key, not
                        // from the view model state.
                        jsStr += "$('[name=public_key]').val(${JSONObject.quote(User.getString("public_key"))});"

                        // Loading a javascript: URL runs the script in the page that is currently
                        // shown. It goes through the stored reference, so nothing runs once that
                        // reference has been cleared.
                        webView?.apply {
                            loadUrl(jsStr)
                        }
                    }
                }
            }
        }
        // endregion

        // region web chrome
        val webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                progress.floatValue = newProgress.toFloat()
            }
        }
        // endregion

        // region キーイベント
        val onKeyListener = remember(onBackPress) {
            View.OnKeyListener { v, keyCode, event ->
                // キーの開放なし、BACKボタン以外
                if (event.action != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK || event.isCanceled) {
                    // Returning false leaves every other key, and the press half of back, to
                    // normal handling.
                    return@OnKeyListener false
                }

                /**
                 * 戻る動作
                 * 履歴がある場合はある場合、ない場合は親にイベントを流す．．．
                 */
                when (v) {
                    is WebView -> {
                        // With two pages in history, back returns to the first one. On a page with
                        // no history, the parent's onBackPress takes over.
                        if (v.canGoBack()) {
                            v.goBack()
                            return@OnKeyListener true
                        }
                        onBackPress()
                    }
                }
                // The back release is consumed in every remaining case, including when the view is
                // not a WebView.
                return@OnKeyListener true
            }
        }
        // endregion

        // region タッチイベント
        val onTouchListener = object : View.OnTouchListener {
            // Set on ACTION_DOWN and used as the origin for the distance checks on each
            // ACTION_MOVE.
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
                        // スワイプの強さチェック
                        val diffX = abs(event.x - startX)
                        val diffY = abs(event.y - startY)
                        // For example, 30px sideways and 80px down gives 30 < 50 and 30 < 80, so
                        // horizontal paging of the parent is disabled. A 60px sideways drag leaves
                        // it enabled. Once disabled, it stays off until the finger lifts.
                        if (diffX < minDistance && diffX < diffY) {
                            canScrollHorizontally(false)
                        }
                    }

                    // Horizontal scrolling is re-enabled on both release and cancel, so a
                    // cancelled gesture cannot leave it stuck off.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // リセット
                        canScrollHorizontally(true)
                        v.performClick()
                    }
                }
                // Returning false lets the WebView still receive every touch for its own scrolling
                // and zooming.
                return false
            }
        }
        // endregion

        // region web view
        val color = MaterialTheme.colorScheme.primary.toArgb()
        val contentColor = MaterialTheme.colorScheme.onPrimary.toArgb()
        var isRefreshing by remember { mutableStateOf(false) }

        AndroidView(
            factory = { context ->
                SwipeRefreshLayout(context).apply {
                    // 背景色を設定（丸い部分の色）
                    setProgressBackgroundColorSchemeColor(color)
                    // くるくるの色を設定
                    setColorSchemeColors(contentColor)

                    setOnRefreshListener {
                        // リロード処理を開始
                        isRefreshing = true

                        webView?.reload()
                        isRefreshing = false
                    }

                    addView(WebView(context).apply {
                        settings.apply {
                            javaScriptEnabled = true
                            useWideViewPort = true
                            builtInZoomControls = true
                            setSupportZoom(true)
                            displayZoomControls = false
                        }

                        // Darkening is applied only on API Q and later, and only when the WebView
                        // build supports the feature. It uses the isDarkTheme value at the time
                        // the view is built.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                                    settings,
                                    isDarkTheme
                                )
                            }
                        }

                        this.webViewClient = webViewClient
                        this.webChromeClient = webChromeClient
                        // Focus is requested so that key events, including back, reach the key
                        // listener.
                        requestFocus()
                        setOnKeyListener(onKeyListener)
                        setOnTouchListener(onTouchListener)
                        // The Accept-Language header goes with this first request, using the value
                        // the view model computes from the context.
                        loadUrl(
                            "https://contact-site.example/media/form",
                            HashMap<String, String>().apply {
                                put("Accept-Language", newsContactViewModel.getAcceptLanguage(context))
                            })

                        // Publishing the view into state triggers recomposition, which shows the
                        // scroll-to-top button and lets the observer and the refresh listener act
                        // on the view.
                        webView = this
                    })
                }
            }, update = { view ->
                // 更新時に渦巻き表示
                view.isRefreshing = isRefreshing
            }
        )

        // endregion

        // region トップへのボタン
        webView?.let {
            // Composed only once the WebView exists and anchored 8dp above the bottom edge.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp
                    ), webView = it
            )
        }
        // endregion

        // region リニアローディング
        if (!isRefreshing && isShowProgress) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                color = Color.White
            )
        }
        // endregion
    }
}
