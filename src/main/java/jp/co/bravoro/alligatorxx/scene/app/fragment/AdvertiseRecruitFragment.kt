/*
 * Shows a web page in a fragment, with a progress bar that animates loading and fades out on
 * completion, pull-to-refresh that reloads, and a Back key that walks the web history before
 * leaving the screen. When a page on the app site finishes loading, a coroutine collects the view
 * model's UI state and writes each non-empty email into the page's email field through JavaScript.
 * The page callbacks read progressBar and swipeRefreshLayout, which are assigned only after
 * loadUrl is called, so no callback may run before those assignments.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.advertisement_recruit.AdvertiseRecruitViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class AdvertiseRecruitFragment : Hilt_AdvertiseRecruitFragment() {
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Holds the current state collector so that a later page finish can cancel it before starting
     * a new one, which keeps at most one collector alive.
     */
    private var emailJob: Job? = null
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.advertise_recruit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(R.id.web_view)
        
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Page callbacks can arrive after the view is destroyed, and viewLifecycleOwner
                // throws when there is no view, so this check skips all view work in that case.
                if(this@AdvertiseRecruitFragment.view != null) {
                    swipeRefreshLayout.isRefreshing = false
                    if(Uri.parse(url).host == "appsite.example") {
                        emailJob?.cancel()
                        emailJob = viewLifecycleOwner.lifecycleScope.launch {
                            // This collector runs until the view is destroyed or the next page
                            // finishes, so each new email in the state is written into the field again.
                            advertiseRecruitViewModel.uiState.collect() { state ->
                                if(state.email != ""){
                                    // Prefill the form's email field; the value is passed as a quoted JS string literal
                                    webView.loadUrl("javascript: \$('[name=email]').val(${JSONObject.quote(state.email)})")
                                }
                            }
                        }
                    }
                }
            }
        }

        webView.settings.javaScriptEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            private var fadeOutAnimation: ObjectAnimator? = null

            override fun onProgressChanged(webView: WebView, progress: Int) {
                // A new load below 100 cancels any running fade so the bar does not vanish
                // mid-load; the cancel callback resets progress to 0 before the new value animates
                // in.
                if (progress < 100) {
                    fadeOutAnimation?.cancel()
                    fadeOutAnimation = null
                }

                // With a single value, the animator runs from the bar's current progress to the
                // new one over 100 ms.
                ObjectAnimator.ofInt(progressBar, "progress", progress).apply {
                    duration = 100
                    interpolator = DecelerateInterpolator()
                    start()
                }
                if (progress == 100) {
                    // At 100 the bar fades to transparent with the default duration, and both the
                    // end and cancel callbacks reset progress to 0 so the next load starts from an
                    // empty bar.
                    ObjectAnimator.ofFloat(progressBar, "alpha", 0f).apply {
                        interpolator = DecelerateInterpolator()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                progressBar.progress = 0
                            }

                            override fun onAnimationCancel(p0: Animator) {
                                progressBar.progress = 0
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })
                        fadeOutAnimation = this
                        start()
                    }
                } else {
                    // Undoes a finished or cancelled fade, which may have left alpha at 0.
                    progressBar.alpha = 1f
                    progressBar.visibility = View.VISIBLE
                }
            }
        }

        webView.isFocusableInTouchMode = true
        webView.requestFocus()
        webView.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK && !event.isCanceled) {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    // With no web history left, Back leaves this screen by popping the navigation
                    // back stack.
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        val headers = HashMap<String, String>()
        // The language header is set on this first load.
        headers["Accept-Language"] = Utils.getAcceptLanguage()
        webView.loadUrl("https://appsite.example/advertise", headers)

        progressBar = view.findViewById(R.id.progress_bar)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        view.run {
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.pull_to_refresh_container)
            swipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_content)
        }

        swipeRefreshLayout.setOnRefreshListener {
            webView.reload()
        }
    }
    /**
     * Created lazily on first access, inside the collector, and scoped to this fragment.
     */
    private val advertiseRecruitViewModel : AdvertiseRecruitViewModel by viewModels()
}
