/*
 * Hosts the page passed in the "url" extra inside a WebView, with JavaScript, DOM storage and
 * pinch zoom enabled. initView configures the settings and starts the load. initData attaches the
 * download handler and a title check. setViewData attaches the WebViewClient, which drives the
 * loading indicator, filters navigations, handles certificate failures and swaps in an error view.
 * After each page finishes, three injected scripts hide page elements by class name. The WebView
 * and the error view share one parent, captured at the end of setViewData, which showErrorPage
 * clears and onDestroy detaches from.
 */
package com.ixvidex.sbdcl.tmay.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.base.BaseActivity;

/**
 * 自带webview和基本配置
 */
public class MyWebActivity2 extends BaseActivity {

    WebView mWebview;
    WebSettings mWebSettings;
    private String url;
    /**
     * Inflated once in initView and reused; showErrorPage inserts it into the WebView's parent in
     * place of the page.
     */
    private View mErrorView;
    private RelativeLayout mWebviewParent;
    private LinearLayout loading;

    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        url = getIntent().getStringExtra("url");

        initView();
        initData();
        setViewData();

    }

    @Override
    protected void initView() {

        // Inflated without a parent so that it can later be added to mWebviewParent with its own
        // layout params.
        mErrorView = View.inflate(MyWebActivity2.this, R.layout.view_no_info, null);

        mWebview = (WebView) findViewById(R.id.web);
        loading = (LinearLayout) findViewById(R.id.ll_load);

        // 加载需要显示的网页
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes the page lay out at its declared width
        // and then scale down to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);//是否可以缩放，默认true
        mWebSettings.setBuiltInZoomControls(true);//是否使用内置缩放机制，默认false
        mWebSettings.setDisplayZoomControls(false);//不显示缩放按钮

        // 需要加载的网页链接
        mWebview.loadUrl(url);

        //无信息界面
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);

    }

    @Override
    protected void initData() {

        /**
         * 下载
         */
        mWebview.setDownloadListener(new DownloadListener() {
            // Downloads are not handled in the app: the link is handed to whatever app answers an
            // ACTION_VIEW intent for that URI.
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        /**
         * 检测网页错误(404)
         */
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Any page whose title contains "404", for example a server page titled "404 Not
                // Found", is replaced by the error view.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @Override
    protected void setViewData() {

        //拦截页面跳转
        mWebview.setWebViewClient(new WebViewClient() {
            /**
             * 当页面开始加载时，进度条显示
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
            }

            /**
             * 当页面加载完成时
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
                // Each helper defines a function named hideOther and calls it at once, so running
                // them in this order lets each later definition replace the earlier one only after
                // that one has run.
                hideTittleBar();
                hideTittleBar2();
                hideTittleBar3();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {    //返回true表示已拦截处理；false交给WebView加载

                Log.e("Override", url);
                // The checks run in order and the first match wins, so an https URL whose path
                // contains "share" is caught here and never loaded, because the scheme test comes
                // later.
                if (url.contains("share")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(MyWebActivity2.this);
                    dialog.setTitle("分享");
                    // The dialog offers the URL this activity was opened with, not the tapped
                    // link; the field is reached through MyWebActivity2.this because the parameter
                    // named url hides it.
                    dialog.setMessage("分享网址:" + MyWebActivity2.this.url);
                    dialog.setCancelable(false);
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("去粘贴", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Uses the older text ClipboardManager, whose setText puts plain text
                            // on the system clipboard.
                            cm.setText(MyWebActivity2.this.url);
                            Toast.makeText(getBaseContext(), "复制成功,赶快去粘贴给小伙伴吧!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (url.contains("talk")) {
                    Toast.makeText(getBaseContext(), "没有更多评论了!", Toast.LENGTH_SHORT).show();
                } else if (url.contains("/apijson/tj.php?uri=https://m.cjcp.com.cn/")) {
                    // 拦截，不做处理
                } else if (url.contains("paymentlogin")) {
                    Toast.makeText(getBaseContext(), "暂停支付功能!", Toast.LENGTH_SHORT).show();
                } else if (url.contains("daren.vipc.cn")) {
                    // 拦截，不做处理
                } else if (url.startsWith("http:") || url.startsWith("https:")) {                    //http
                    // Web links not caught by the checks above return false, so the WebView loads
                    // them itself.
                    return false;
                } else if (url.contains("in=article_content")) {
                    // Only URLs that are not http or https can reach this branch, because every
                    // http or https URL has already returned false above.
                    Toast.makeText(getBaseContext(), "hhahahhhh!", Toast.LENGTH_SHORT).show();
                    return true;
                } else {                                                                            //默认处理方法
                    try {
                        // Any other scheme is offered to an external app; if no app can take it,
                        // the exception is swallowed and the navigation still counts as handled.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        //没有应用可以处理该链接
                    }
                    return true;
                }
                // The branches above that only show a toast or do nothing fall through to here, so
                // the WebView does not load those URLs.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MyWebActivity2.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is acted on only when the key is released, so one press does not
                        // trigger twice; it cancels the handler and closes the dialog.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Network-level failures, such as no connection, replace the page with the error
                // view, just as a 404 title does.
                showErrorPage();
            }
        });

        // The parent is captured only here; showErrorPage and onDestroy both rely on this field
        // having been set.
        mWebviewParent = (RelativeLayout) mWebview.getParent();

    }

    //隐藏大绊脚石
    private void hideTittleBar() {
        // Defines hideOther to hide the first element of each listed class; the second loadUrl
        // call below then runs it in the page.
        String js = "javascript:function hideOther() {document.getElementsByClassName('vMod_newsList')[0].style.display='none';document.getElementsByClassName('vMod_header')[0].style.display='none';document.getElementsByClassName('vArticle_expertAbout_main')[0].style.display='none';document.getElementsByClassName('vArticle_digitResult')[0].style.display='none';}";
        //加载完再执行
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    //隐藏大绊脚石2
    private void hideTittleBar2() {
        String js = "javascript:function hideOther() {document.getElementsByClassName('vMod_article_tg')[0].style.display='none';}";
        //加载完再执行
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    //隐藏大绊脚石3
    private void hideTittleBar3() {
        // A class string with a space matches only elements that carry both class names.
        String js = "javascript:function hideOther() {document.getElementsByClassName('vMod vDaren_recommends')[0].style.display='none';}";
        //加载完再执行
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    //代替加载页面
    private void showErrorPage() {
        // Clearing the parent also removes the WebView. Because it drops any error view added
        // earlier as well, a second call (a 404 title followed by a load error) still leaves one
        // copy.
        mWebviewParent.removeAllViews();
        RelativeLayout rlNoInfo = (RelativeLayout) mErrorView.findViewById(R.id.rl_no_info);
        TextView tvNoInfo = (TextView) mErrorView.findViewById(R.id.tv_no_info);
        rlNoInfo.setVisibility(View.VISIBLE);
        tvNoInfo.setText("获取数据失败，请检查网络后重试哦~");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebviewParent.addView(mErrorView, 0, params);
    }

    @Override
    protected void onDestroy() {

        if (mWebview != null) {
            // Blanks the page and clears its history before the WebView is destroyed; nulling the
            // field afterwards makes the null checks in the hide helpers skip script injection.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            // Detached first so that no attached view still points at the destroyed WebView; if
            // showErrorPage already removed it, this removal does nothing.
            mWebviewParent.removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    // 拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history while there is any, and leaves the activity
        // only when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            // Switching to LOAD_NO_CACHE makes the previous page, and every load after it, come
            // from the network instead of the cache.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
