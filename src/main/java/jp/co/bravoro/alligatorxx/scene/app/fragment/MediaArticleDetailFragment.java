/*
 * Displays one web article in a NestedWebView inside a pull-to-refresh layout, with a toolbar back
 * button and share and scroll-to-top menu items. onViewCreated wires everything together. Pulling
 * down reloads the page, and the WebViewClient stops the refresh spinner once a page finishes. The
 * WebChromeClient animates the progress bar and fades it out at 100. The page URL and share text
 * come from the fragment arguments under "url" and "title", which must exist or an exception is
 * thrown. The hardware back key steps back through the WebView history and finishes the host
 * activity once no history is left.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.view.NestedWebView;

/**
 * メディア詳細Fragment
 */
public class MediaArticleDetailFragment extends BaseFragment {
    /** Webビュー */
    private NestedWebView webView;
    /** プログレスバー */
    private ProgressBar progressBar;
    /** スワイプレイアウト */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Inflates the layout without attaching it; the container is passed only so the root gets its
     * layout params.
     */
    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_article_detail, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called, so the share and top items would not appear.
        setHasOptionsMenu(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar arrow closes the whole host activity rather than stepping back in the page
        // history, unlike the hardware back key below.
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();

                // The click can arrive after the fragment is detached, when getActivity() returns
                // null; the tap is then ignored.
                if (activity == null) {
                    return;
                }

                activity.finish();
            }
        });

        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progress_bar);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.theme_red);
        swipeRefreshLayout.setColorSchemeResources(R.color.white);
        // Reload does not clear the spinner itself; onPageFinished turns it off when the reloaded
        // page completes.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });

        WebSettings settings = webView.getSettings();
        // Pages need scripts to run; the lint warning for this is silenced by the annotation on
        // the method.
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            /**
             * URL読み込み
             * @param view ビュー
             * @param url 遷移URL
             * @return 遷移先カスタマイズ
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older-API overload; both overloads funnel into handleUri so the decision lives
                // in one place.
                return handleUri(url);
            }

            /**
             * URL読み込み
             * @param view ビュー
             * @param request リクエスト
             * @return 遷移先カスタマイズ
             */
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // API 24+ overload receives a request object, so its Uri is converted to a string
                // before the shared check.
                Uri uri = request.getUrl();
                return handleUri(uri.toString());
            }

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
                // Runs after every finished load, initial or reload, so a pull-to-refresh spinner
                // never stays on.
                swipeRefreshLayout.setRefreshing(false);
            }

            // Returning false lets the WebView itself load every link, so navigation stays inside
            // this screen.
            private boolean handleUri(String uri) {
                return false;
            }
        });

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
                // A new load reporting less than 100 while the fade-out still runs cancels it. The
                // cancel listener resets progress to 0, so the new value animates up from empty
                // rather than from full.
                if (progress < 100 && finishAnim != null) {
                    finishAnim.cancel();
                    finishAnim = null;
                }

                // With a single target value the animator starts from the bar's current progress;
                // e.g. a bar at 30 receiving 70 animates 30→70 over 100 ms.
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", progress);
                anim.setDuration(100);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();

                // At 100 the bar fades to transparent with the default duration, and both end and
                // cancel reset progress to 0 so the next load starts from an empty bar.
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

                    // Kept in the client's field so a later callback with progress under 100 can
                    // cancel it.
                    finishAnim = finish_anim;
                    finish_anim.start();
                } else {
                    // A previous fade may have left the bar fully transparent, so every
                    // in-progress update restores full opacity and visibility.
                    progressBar.setAlpha(1.0f);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // The key listener only receives the back key while the WebView holds focus, hence
        // focusable-in-touch-mode plus an explicit focus request.
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.setOnKeyListener(new View.OnKeyListener() {
            /**
             * キー押下検知
             * @param v View
             * @param keyCode キーコード
             * @param event イベント
             * @return true:消費
             */
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the release of a back key that was not canceled. The press half and
                // other keys fall through as unconsumed.
                if (event.getAction() == KeyEvent.ACTION_UP
                    && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && !event.isCanceled()
                ) {
                    if (webView.canGoBack()) {
                        webView.goBack();

                        return true;
                    } else {
                        // With no page history left, the back key finishes the activity. If the
                        // fragment is already detached, false lets the event continue to other
                        // handlers.
                        Activity activity = getActivity();

                        if (activity == null) {
                            return false;
                        }

                        activity.finish();

                        return true;
                    }
                }

                return false;
            }
        });

        // Arguments are required here because the page URL is read from them below.
        Bundle arguments = getArguments();

        if (arguments == null) {
            throw new RuntimeException("null returned from getArguments()");
        }

        // Wide viewport plus pinch zoom, with the on-screen zoom buttons hidden.
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);

        String url = arguments.getString("url");

        webView.loadUrl(url);
    }

    /**
     * オプションメニュー作成
     * @param menu メニュー
     * @param inflater インフレーター
     */
    @Override
    public void onCreateOptionsMenu(
        @NonNull Menu menu,
        @NonNull MenuInflater inflater
    ) {
        // Supplies the share and top items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.media_detail, menu);
    }

    /**
     * オプションメニュー選択処理
     * @param menuItem メニューアイテム
     * @return true:消費
     */
    @Override
    public boolean onOptionsItemSelected(
        @NonNull MenuItem menuItem
    ) {
        // The method returns true for every item, including ids matched by neither case.
        switch (menuItem.getItemId()) {
            case R.id.share:
                Bundle arguments = getArguments();

                if (arguments == null) {
                    throw new RuntimeException("null returned from getArguments()");
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                String title = arguments.getString("title");
                String url = arguments.getString("url");

                // The shared text is the title and URL joined by one space; e.g. title "News" and
                // url "u" give "News u".
                intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);

                // Shows the system app chooser, titled with the share_url string, instead of
                // opening a default app directly.
                startActivity(Intent.createChooser(intent, getString(R.string.share_url)));
                break;
            case R.id.top:
                // Jumps the page straight back to its top-left corner.
                webView.scrollTo(0, 0);
                break;
        }

        return true;
    }

    /**
     * ブロードキャスト通知受け取り有無
     * @return true:受け取る
     */
    @Override
    protected boolean isReceiveBroadcast() {
        // Opts this screen in to the broadcast handling that BaseFragment provides.
        return true;
    }
}
