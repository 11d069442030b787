/*
 * Shows a page from a fixed HTTPS host inside Compose, wrapped in a SwipeRefreshLayout so that a
 * downward swipe reloads it. The WebView is built once in the AndroidView factory and kept in
 * remembered state, so the lifecycle observer, the refresh listener and the scroll-to-top button
 * all act on that one instance. When a page on that host finishes loading, a javascript: URL fills
 * the email, user_agent and public_key fields with values escaped by escapeForJs. Touch tracking
 * tells the caller when horizontal scrolling of the parent should pause, and the back key walks
 * the WebView history before calling onBackPress.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment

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
import androidx.compose.runtime.collectAsState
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

// JavaScript の文字列リテラルに埋め込めるようにエスケープ
private fun escapeForJs(value: Any?): String =
    value.toString().replace("\\", "\\\\").replace("'", "\\'")

// URL が対象サイトのページかどうかを判定
private fun isPortalUrl(url: String?): Boolean {
    // A null URL, which WebViewClient callbacks may pass, never counts as the target site.
    if (url == null) return false
    val uri = Uri.parse(url)
    // scheme and host are nullable, and String?.equals returns false for a null receiver compared
    // with a non-null string, so a relative or malformed URL yields false instead of throwing.
    return uri.scheme.equals("https", ignoreCase = true) &&
        uri.host.equals("portal.example", ignoreCase = true)
}

/**
 * canScrollHorizontally receives false during a short, mostly vertical drag and true when the
 * touch ends. onBackPress runs only when the WebView has no history left.
 */
@Composable
fun NewsEnlightenment(
    newsEnlightenmentViewModel: NewsEnlightenmentViewModel = viewModel(),
    isInDarkTheme: Boolean = isSystemInDarkTheme(),
    canScrollHorizontally: (Boolean) -> Unit,
    onBackPress: () -> Unit,
) {
    // uiState is read through this collected State, so the form script uses the email value
    // current when a page finishes loading.
    val uiState by newsEnlightenmentViewModel.uiState.collectAsState()

    // ページ読み込み進捗
    var progress by remember { mutableFloatStateOf(0f) }
    // WebViewのインスタンス
    var webView by remember { mutableStateOf<WebView?>(null) }
    // プログレス表示の有無
    var isShowProgress by remember { mutableStateOf(false) }

    // WebViewのライフサイクルオブザーバーを設定
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Remembered once; it reads webView at event time, so it acts on whatever instance is stored
    // when the event arrives.
    val lifecycleObserver = remember {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> webView?.onPause()
                Lifecycle.Event.ON_RESUME -> webView?.onResume()
                // Clearing the reference removes the scroll-to-top button and turns later pause
                // and resume calls into no-ops.
                Lifecycle.Event.ON_DESTROY -> webView = null
                else -> {}
            }
        }
    }

    // Keyed on lifecycle, so a new owner gets the observer added and the old one has it removed on
    // dispose.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // WebViewClientの実装
        val webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // プログレスを表示
                isShowProgress = true
            }

            // Runs for every finished navigation, including reloads from the swipe gesture, so the
            // form is filled again each time.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // プログレスを非表示
                isShowProgress = false

                // 対象サイトのページが表示されたら、フォームに値を設定
                if (isPortalUrl(url)) {
                    // フォーム入力用の JavaScript コード
                    var jsCode =
                        "javascript: $('[name=email]').val('${escapeForJs(uiState.email)}');"
                    // Each part appends another statement to one javascript: URL, so loadUrl runs
                    // it in the current page instead of navigating away. Escaping keeps a quote
                    // inside the single-quoted literal, so O'Neil becomes O\'Neil.
                    jsCode += "$('[name=user_agent]').val('${escapeForJs(newsEnlightenmentViewModel.userAgent)}');"
                    jsCode += "$('[name=public_key]').val('${
                        escapeForJs(User.getString("public_key"))
                    }');"

                    // JavaScriptを評価
                    webView?.loadUrl(jsCode)
                }
            }
        }

        // WebChromeClientの実装
        val webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // WebView reports progress as 0 to 100, stored here as a float.
                progress = newProgress.toFloat()
            }
        }

        // 戻るボタンを処理するOnKeyListenerを定義
        val onKeyListener = remember(onBackPress) {
            // Only an uncanceled back-key release is consumed. The key-down event and all other
            // keys return false and go on to normal handling.
            View.OnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && !event.isCanceled) {
                    if (view is WebView) {
                        // History navigation comes first, so the caller's onBackPress fires only
                        // on the first page of the WebView.
                        if (view.canGoBack()) {
                            view.goBack()
                        } else {
                            onBackPress()
                        }
                    }
                    true
                } else {
                    false
                }
            }
        }

        // タッチイベントをおこなうためのリスナーをセット
        val onTouchListener = object : View.OnTouchListener {
            // Threshold in pixels, since MotionEvent x and y are view-relative pixel coordinates.
            val minDistance = 50
            var startX = 0f
            var startY = 0f

            // Example: a touch down at (100,100) that moves to (130,180) gives deltaX 30, which is
            // below 50 and below deltaY 80, so parent paging is disabled. A move to (170,110)
            // gives deltaX 70 and changes nothing. Once disabled, it stays off until the touch
            // ends.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val endX = event.x
                        val endY = event.y

                        // 横方向の移動距離と上下方向の移動距離を計算
                        val deltaX = abs(endX - startX)
                        val deltaY = abs(endY - startY)

                        // 横方向の移動距離がしきい値未満で、かつ上下方向の移動距離より小さい場合は水平スクロールを禁止
                        if (deltaX < minDistance && deltaX < deltaY) {
                            canScrollHorizontally(false)
                        }
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Re-enabled on both release and cancel, so an interrupted gesture cannot
                        // leave horizontal scrolling off.
                        canScrollHorizontally(true)
                        v.performClick()
                    }
                }
                // Returning false lets the WebView still get every event for its own scrolling,
                // zooming and link taps.
                return false
            }
        }

        // リフレッシュ状態を管理
        var isRefreshing by remember { mutableStateOf(false) }
        // Theme colors are read here because the factory lambda is not composable and cannot
        // access MaterialTheme.
        val progressBackgroundColor = MaterialTheme.colorScheme.primary.toArgb()
        val progressColor = MaterialTheme.colorScheme.onPrimary.toArgb()
        // `AndroidView`でWebViewをCompose内に表示
        AndroidView(
            factory = { context ->
                // SwipeRefreshLayout をインスタンス化
                SwipeRefreshLayout(context).apply {
                    // スワイプに対するローディングアイコンの背景色を指定
                    setProgressBackgroundColorSchemeColor(progressBackgroundColor)
                    // スワイプに対するローディングアイコンの色を指定
                    setColorSchemeColors(progressColor)
                    // WebViewをインスタンス化し、設定を構成
                    webView = WebView(context).apply {
                        // WebView設定
                        settings.apply {
                            // Needed so the javascript: URL used for the form fill runs.
                            javaScriptEnabled = true // JavaScriptを有効化
                            useWideViewPort = true // 広いビューポートを使用
                            builtInZoomControls = true // WebViewにズームコントロールを表示
                            setSupportZoom(true) // WebView内でのズームを許可
                            displayZoomControls = false // ズームコントロールを表示しない
                            // Android 10（API 29）以上でのみダークモードを設定
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
                            ) {
                                // Uses the isInDarkTheme value at the moment the WebView is
                                // created.
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, isInDarkTheme)
                            }

                        }
                        // WebViewClientを設定
                        this.webViewClient = webViewClient

                        // WebChromeClientを設定
                        this.webChromeClient = webChromeClient

                        // WebView内のキーイベントを処理するためのリスナーをセット
                        requestFocus()
                        // requestFocus just before this lets back-key events reach the WebView and
                        // this listener.
                        setOnKeyListener(onKeyListener)

                        // タッチイベントをおこなうためのリスナーをセット
                        setOnTouchListener(onTouchListener)

                        // WebView で表示する URL を読み込み
                        // 表示言語に応じて言語コードを設定
                        loadUrl(
                            "https://portal.example/enlightenments",
                            hashMapOf("Accept-Language" to newsEnlightenmentViewModel.getAcceptLanguage(context))
                        )
                    }
                    // スワイプ更新でWebViewをリロード
                    setOnRefreshListener {
                        isRefreshing = true
                        // reload starts a fresh load, so onPageStarted and onPageFinished run
                        // again for the current URL.
                        webView?.reload()
                        isRefreshing = false
                    }

                    // The WebView is the only child, and SwipeRefreshLayout uses that child to
                    // decide whether a downward pull starts a refresh.
                    addView(webView)
                }

            },
            update = {
                it.isRefreshing = isRefreshing
            }
        )

        // TOPに戻るボタンを表示
        webView?.let {
            // Because webView is Compose state, setting it in the factory triggers the
            // recomposition that first shows this button.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                webView = it
            )
        }

        // WebViewのプログレスバーを表示
        if (isRefreshing.not() && isShowProgress)
            // No progress value is passed, so this bar is indeterminate. It appears between page
            // start and finish but stays hidden while a swipe refresh is marked active, so the
            // refresh spinner is not doubled.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                color = Color.White
            )
    }
}
