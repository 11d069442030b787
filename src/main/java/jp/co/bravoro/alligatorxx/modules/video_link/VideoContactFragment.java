/*
 * Hosts a contact web form in an AdvancedWebView that is bound to a fragment-scoped ViewModel. On
 * view creation it enables JavaScript, drives an animated progress bar from load progress, and
 * loads the contact URL with an Accept-Language header. When a page from that host finishes, it
 * fills the form's email, user-agent and public-key fields by running a script. Back and reload
 * requests arrive from the ViewModel as LiveData events, and lifecycle calls and activity results
 * are passed on to the web view.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.VideoContactBinding;

import org.json.JSONObject;

public class VideoContactFragment extends Fragment implements AdvancedWebView.Listener{

    private VideoContactBinding binding;
    private VideoContactViewModel videoContactViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the ViewModel survives configuration changes together with
        // it.
        videoContactViewModel = new ViewModelProvider(this).get(VideoContactViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_contact, container, false);
        binding.setViewModel(videoContactViewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        final FragmentActivity activity = getActivity();
        // The listener is registered only while an activity is attached, so page callbacks below
        // depend on that.
        if (activity != null) binding.webView.setListener(activity, this);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            /** The running fade-out, cancelled when a new load starts. */
            private ObjectAnimator fadeOutAnimator;

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // A progress value under 100 means a new load is running, so any fade-out still in
                // progress is stopped.
                if (newProgress < 100 && fadeOutAnimator != null) {
                    fadeOutAnimator.cancel();
                    fadeOutAnimator = null;
                }

                // Slides the bar to the new value over 100 ms instead of jumping to it.
                ObjectAnimator objAnimator = ObjectAnimator.ofInt(binding.progressBar,
                        "progress", newProgress);
                objAnimator.setDuration(100);
                objAnimator.setInterpolator(new DecelerateInterpolator());
                objAnimator.start();

                if (newProgress == 100) {
                    // On completion the bar fades to transparent; ending or cancelling the fade
                    // resets progress to 0, so the next load starts from an empty bar.
                    ObjectAnimator objAnimator2 = ObjectAnimator.ofFloat(binding.progressBar, "alpha", 0);
                    objAnimator2.setInterpolator(new DecelerateInterpolator());
                    objAnimator2.addListener(new ObjectAnimator.AnimatorListener(){

                        @Override
                        public void onAnimationStart(Animator animator) {}

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            binding.progressBar.setProgress(0);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            binding.progressBar.setProgress(0);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {}
                    });
                    fadeOutAnimator = objAnimator2;
                    objAnimator2.start();
                }else{
                    // A fade may have left the bar transparent, so it is made fully opaque and
                    // visible again.
                    binding.progressBar.setAlpha(1);
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.webView.requestFocus();

        Map<String, String> headers = new HashMap<>();
        // Sends the app's language preference so the server can choose the form's language.
        headers.put("Accept-Language", Utils.getAcceptLanguage());
        binding.webView.loadUrl("https://app-maker.example/video/contact", headers);

        // Both observers use the view's lifecycle, so they stop when the view is destroyed even
        // though the ViewModel lives on.
        observeBack();
        observeReload();
    }

    private void observeBack () {
        videoContactViewModel.IsGoBack().observe(getViewLifecycleOwner(), (event) -> {
            // A null event content is ignored; only a true value triggers navigation.
            final Boolean IsGoBack = event.getContentIfNotHandled();
            if (IsGoBack == null) {
                return;
            }
            if (IsGoBack) {
                binding.webView.goBack();
            }
        });
    }

    private void observeReload () {
        videoContactViewModel.IsReload().observe(getViewLifecycleOwner(), (event) -> {
            // Same handling as for back: null is skipped, and only true reloads the page.
            final Boolean IsReload = event.getContentIfNotHandled();
            if (IsReload == null) {
                return;
            }
            if (IsReload) {
                binding.webView.reload();
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        // The lifecycle calls are passed on so the web view pauses, resumes and frees its
        // resources along with the fragment.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.webView.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes activity results on to the web view so it can receive results from activities it
        // started.
        binding.webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) { }

    @Override
    public void onPageFinished(String url) {
        // Every finished page clears the swipe-to-refresh spinner, whatever the host.
        binding.swipeRefreshLayout.setRefreshing(false);
        // Form fields are filled only on pages from the contact host; a null URL or any other host
        // returns early.
        if(url == null || !"app-maker.example".equals(Uri.parse(url).getHost())) return;
        // Values are quoted as JS string literals so that quotes in them cannot break out of the script
        String expression = "javascript: $('[name=email]').val(" + JSONObject.quote(User.getString("mail")) + ");";
        expression += "$('[name=user_agent]').val(" + JSONObject.quote(Utils.createUserAgent()) + ");";
        expression += "$('[name=public_key]').val(" + JSONObject.quote(User.getString("public_key")) + ");";
        // Loading a javascript: URL runs the script in the current page, which must define
        // jQuery's $ for the fields to be set.
        binding.webView.loadUrl(expression);

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) { }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) { }

    @Override
    public void onExternalPageRequest(String url) { }
}
