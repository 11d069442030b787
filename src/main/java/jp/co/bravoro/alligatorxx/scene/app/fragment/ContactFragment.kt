/*
 * Shows a web support page in a WebView and fills in the page's e-mail field from the view model's
 * UI state. When a page on the portal host finishes loading, a coroutine collects the view model's
 * state and injects a script for each non-empty e-mail it receives. The WebChromeClient animates a
 * progress bar and fades it out when loading is complete. It also forwards the page's file-chooser
 * requests to a system picker, whose result returns through an activity-result launcher. The back
 * key walks the WebView history before popping the navigation stack, and pull-to-refresh reloads
 * the page.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.contact.presentation.ContactViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment() {
    /**
     * The view model is scoped to this fragment, and its uiState is collected again each time a
     * portal page finishes loading.
     */
    private val contactViewModel by viewModels<ContactViewModel>()
    private lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * This is set only in onShowFileChooser, and the launcher callback reads it, so a picker
     * result must follow a chooser request.
     */
    private lateinit var filePathCallback: ValueCallback<Array<Uri>>
    /**
     * This holds the running state collector so that a new portal page load can cancel it first,
     * leaving at most one collector injecting scripts.
     */
    private var emailJob: Job? = null
    /**
     * The launcher is registered as a property initializer, while the fragment is being created,
     * which is when registerForActivityResult must be called.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the single picked URI is forwarded to the WebView.
                result.data?.data?.let { uri ->
                    filePathCallback.onReceiveValue(arrayOf(uri))
                }
            } else {
                // Passing null tells the WebView that the chooser ended without a file, which ends
                // the pending file request.
                filePathCallback.onReceiveValue(null)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progress_bar)
        webView = view.findViewById(R.id.web_view)
        // The WebView takes focus so that the key listener set below receives the back key.
        webView.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // JavaScript is needed for the injected scripts, which call the page's own $ function.
            settings.javaScriptEnabled = true

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    swipeRefreshLayout.isRefreshing = false
                    // onPageFinished can arrive after the view is destroyed, when
                    // viewLifecycleOwner would throw, so the view is checked first; only pages on
                    // the portal host start a collector.
                    if (this@ContactFragment.view != null && Uri.parse(url).host == "contact-portal.example") {
                        emailJob?.cancel()
                        emailJob = viewLifecycleOwner.lifecycleScope.launch {
                            // This collector runs until the view is destroyed or the next portal
                            // page finishes, and every state emission re-runs the script.
                            contactViewModel.uiState.collect { state ->
                                if (state.email != "") {
                                    // Escape the e-mail so it stays inside the JavaScript string literal
                                    val email = state.email.replace("\\", "\\\\").replace("'", "\\'")
                                    // A javascript: URL runs its code in the current page instead
                                    // of navigating; for example, the e-mail a'b becomes a\'b, so
                                    // the literal reads 'a\'b'.
                                    val script =
                                        "javascript: $('[name=email]').val('${email}')"

                                    val script2 =
                                        "javascript: $('[name=email]').val(''${state.email}');"
                                    val script3 =
                                        "$('[name=user_agent]').val('${Utils.createUserAgent()}');"
                                    val script4 =
                                        "$('[name=public_key]').val('${User.getString("public_key")}');"

                                    webView.loadUrl(script)
                                }
                            }
                        }
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
                private var fadeOutAnimation: ObjectAnimator? = null

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // If a new load starts during the fade, cancelling it triggers
                    // onAnimationCancel, which resets the progress to 0; the bar then animates
                    // from 0 up to, say, 30.
                    if (newProgress < 100) {
                        fadeOutAnimation?.cancel()
                        fadeOutAnimation = null
                    }

                    val animation =
                        ObjectAnimator.ofInt(progressBar, "progress", newProgress)
                    animation.duration = 100
                    animation.interpolator = DecelerateInterpolator()
                    animation.start()

                    // At 100 the bar fades to transparent, and both listener paths reset the
                    // progress to 0 so the next load starts from an empty bar.
                    if (newProgress == 100) {
                        // ProgressBarをフェードアウトするアニメーション
                        val fadeOut =
                            ObjectAnimator.ofFloat(progressBar, "alpha", 0f)
                        fadeOut.interpolator = DecelerateInterpolator()
                        fadeOut.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                progressBar.progress = 0
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                progressBar.progress = 0
                            }

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        fadeOutAnimation = fadeOut
                        fadeOut.start()
                    } else {
                        // The alpha is restored here because a finished fade leaves it at 0.
                        progressBar.alpha = 1f
                        progressBar.visibility = View.VISIBLE
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // ファイル選択を処理するロジックを実装します
                    this@ContactFragment.filePathCallback = filePathCallback
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // The picker is limited to image MIME types; fileChooserParams is not
                    // consulted.
                    intent.type = "image/*"

                    activityResultLauncher.launch(intent)
                    return true
                }
            }

            setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK && event.isCanceled.not()) {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .popBackStack()
                    }
                    return@setOnKeyListener true
                }
                false
            }

            // The Accept-Language header is sent with this loadUrl call.
            val headers: MutableMap<String, String> = HashMap()
            val acceptLanguageValue: String = Utils.getAcceptLanguage()
            headers["Accept-Language"] = acceptLanguageValue
            loadUrl("https://contact-portal.example/support", headers)
        }

        // The WebViewClient already refers to this field, which works because loadUrl returns
        // before the page finishes loading.
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.pull_to_refresh_container)
        swipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_content)
        swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is cleared in onPageFinished when the reload completes.
            webView.reload()
        }
    }
}
