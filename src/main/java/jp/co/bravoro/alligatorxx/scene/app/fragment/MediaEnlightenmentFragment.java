/*
 * Shows the enlightenment web page in a NestedWebView with pull-to-refresh and an animated
 * progress bar. The first load sends an Accept-Language header taken from Utils.getAcceptLanguage.
 * Every finished load scrolls back to the top and clears the refresh spinner. The back key steps
 * back through page history and, at its start, asks through FinishApplicationConfirmDialogFragment
 * whether to quit. The WebView's pause and resume follow the fragment's own lifecycle.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.dialog.FinishApplicationConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.view.NestedWebView;

public class MediaEnlightenmentFragment extends BaseFragment {
    /** Webビュー */
    private NestedWebView webView;
    /** プログレスバー */
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_enlightenment, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progress_bar);

        // Kept as a local; the refresh listener and onPageFinished capture it, so no field is
        // needed.
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.theme_red);
        swipeRefreshLayout.setColorSchemeResources(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient(){
            /** 実行中のフェードアウトアニメーション */
            private ObjectAnimator finishAnim;

            /**
             * 通信状況変化
             * @param webView WebView
             * @param progress 進行度
             */
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // A load reporting under 100 cancels a running fade-out, whose listener resets
                // progress to 0 before the new value animates in.
                if (progress < 100 && finishAnim != null) {
                    finishAnim.cancel();
                    finishAnim = null;
                }

                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", progress);
                anim.setDuration(100);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();

                // At 100 the bar fades to transparent and resets to 0; below 100 it is made opaque
                // and visible again.
                if(progress == 100){
                    ObjectAnimator finish_anim = ObjectAnimator.ofFloat(progressBar, "alpha", 0.0f);
                    finish_anim.setInterpolator(new DecelerateInterpolator());
                    finish_anim.addListener(new Animator.AnimatorListener() {
                        public void onAnimationStart(Animator animation) { }
                        public void onAnimationRepeat(Animator animation) { }
                        public void onAnimationEnd(Animator animation) {
                            progressBar.setProgress(0);
                        }
                        public void onAnimationCancel(Animator animation) {
                            progressBar.setProgress(0);
                        }
                    });

                    finishAnim = finish_anim;
                    finish_anim.start();
                } else {
                    progressBar.setAlpha(1.0f);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            /**
             * ページ読み込み開始
             * @param view ビュー
             * @param url 遷移先URL
             * @param favicon アイコン
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            /**
             * ページ読み込み終了
             * @param view ビュー
             * @param url 遷移先URL
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // After every finished load, including reloads and back navigation, the page is
                // shown from its top.
                if (webView != null) {
                    webView.scrollTo(0, 0);
                }

                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The language header is attached to this initial request only.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Accept-Language", Utils.getAcceptLanguage());

        webView.loadUrl("https://media.example/enlightenments", extraHeaders);

        webView.setFocusableInTouchMode(true);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on the back key's release; unlike the detail screen, canceled events are
                // not filtered out.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        webView.goBack();

                        return true;
                    } else {
                        // At the start of the page history, back never leaves the screen; it shows
                        // the quit confirmation and consumes the key.
                        DialogUtils.show(getActivity(), FinishApplicationConfirmDialogFragment.class);

                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * 一時停止
     */
    @Override
    public void onPause() {
        // The null check covers calls made before onViewCreated has assigned the WebView.
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * 再開
     */
    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            // Lets the WebView resume the work it stopped in onPause.
            webView.onResume();
        }
    }
}
