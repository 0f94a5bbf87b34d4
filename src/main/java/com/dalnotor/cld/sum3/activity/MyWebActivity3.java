/*
 * Shows a web page whose address and heading arrive as intent extras, in a WebView with JavaScript
 * and DOM storage on. onCreate reads both extras first, then initView configures the view and
 * starts the load, initData attaches the download and title hooks, and setViewData attaches the
 * page client and caches the WebView's parent. When each page finishes, the client runs scripts
 * that hide parts of it. A title containing "404", or a host, connect or timeout error, replaces
 * the WebView with an inflated no-data view inside that parent. Back steps through WebView history
 * before leaving the activity.
 */
package com.dalnotor.cld.sum3.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.base.BaseActivity;

/**
 * * @Description: WEBVIEW
 */

public class MyWebActivity3 extends BaseActivity{
    /**
     * Set in initView and nulled in onDestroy; the hide helpers check it for null before injecting
     * scripts.
     */
    WebView mWebview;

    WebSettings mWebSettings;

    /**
     * Value of the "url" extra, loaded once in initView; it stays null if the extra is absent.
     */
    private String url;


    private TextView mTv_name;
    private TextView mTv_title;

    /**
     * Value of the "name" extra, shown in the title bar by setViewData.
     */
    private String mName;


    /**
     * Loading panel, shown from page start until page finish by the WebViewClient.
     */
    private LinearLayout loading;

    /**
     * Looked up from the activity layout, while the error path uses the rl_no_info inside
     * mErrorView instead.
     */
    private RelativeLayout mRlNoInfo;

    private TextView mTvNoInfo;

    private LinearLayout mWebviewParent;

    /**
     * Inflated with no parent so showErrorPage can attach it to the WebView's parent when a load
     * fails.
     */
    private View mErrorView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview3);
        // Both extras are read before initView, because initView starts loading url at once.
        url = getIntent().getStringExtra("url");
        mName = getIntent().getStringExtra("name");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        mErrorView = View.inflate(this, R.layout.view_no_info, null);

        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_title = (TextView) findViewById(R.id.tv_title);

        mWebview = (WebView) findViewById(R.id.web);

        loading = (LinearLayout) findViewById(R.id.ll_load);



        // These settings are applied before loadUrl, so they hold for the first page as well as
        // later ones.
        mWebSettings = mWebview.getSettings();
        /**
         * 用WebView显示图片，可使用这个参数
         * 设置网页布局类型：
         * 1、LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小
         * 2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕,内容将自动缩放
         */
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置与Js交互的权限
        mWebSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage lets pages use localStorage and sessionStorage; turning off zoom controls
        // removes only the on-screen zoom buttons.
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDisplayZoomControls(false);

        // The load starts before initData and setViewData attach their clients; WebView callbacks
        // run on the main thread after onCreate returns, so those clients still see this first
        // page.
        mWebview.loadUrl(url);

        /*此处是没有数据页面*/
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);

    }

    @Override
    protected void initData() {

        // Downloads the page triggers are handed to an ACTION_VIEW intent for another app to open
        // the URL; the WebView itself downloads nothing.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,  long contentLength) {
                //使用手机浏览器下载
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                MyWebActivity3.this.startActivity(intent);
            }
        });



        mWebview.setWebChromeClient(new WebChromeClient() {

            // Progress is left unused; the loading panel in the WebViewClient is the only progress
            // indicator.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String title){
                // Any title that contains the digits counts, e.g. "404 Not Found" or "Top 404
                // list", and swaps in the error view.
                if (title.contains("404")){
                    MyWebActivity3.this.showErrorPage();
                }
            }
        });

    }

    @Override
    protected void setViewData() {
        mTv_name.setText("资讯详情");
        mTv_title.setText(mName);
        // The page client is set here, after initData, and handles page start and finish, link
        // routing, SSL errors and network errors.
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
                // Each helper defines a JavaScript function hideOther and then calls it, so each
                // later call overwrites the earlier definition before running. Each hides only the
                // first element matching its class or id; if that element is missing the script
                // throws, but the other helpers still run as separate loads.
                hideTittleBar();
                hideTittleBar2();
                hideTittleBar3();
                hideTittleBar5();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重点 拦截所有的地址.
                if (!url.equals("https://www.deshpro.com/")) {
                    if (url.contains("deshpro")){
                        if (url.startsWith("http:") || url.startsWith("https:") ) {
                            return false;
                        }
                        // Non-web schemes that contain the substring go to ACTION_VIEW; if
                        // startActivity throws, the link is still consumed by returning true.
                        try {
                            // Otherwise allow the OS to handle it
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            MyWebActivity3.this.startActivity(intent);
                        } catch (Exception e) {
                            return true;
                        }
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The dialog only informs: both buttons and the back key call handler.cancel(), so
                // a page with a certificate error never continues loading.
                AlertDialog.Builder builder = new AlertDialog.Builder(MyWebActivity3.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Checking ACTION_UP makes one back press cancel and dismiss once, instead
                        // of acting on both the down and the up event.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // This overload only defers to super, which forwards main-frame errors to the int
                // overload below; that is where the error view is chosen.
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Only these three network codes swap in the error view; other codes leave the
                // WebView's own error page showing.
                if (errorCode == ERROR_HOST_LOOKUP
                        || errorCode == ERROR_CONNECT
                        || errorCode == ERROR_TIMEOUT){
                    MyWebActivity3.this.showErrorPage();
                }
            }
        });
        // Cached for showErrorPage and onDestroy; the cast requires the layout to wrap the WebView
        // directly in a LinearLayout.
        mWebviewParent = (LinearLayout) mWebview.getParent();
    }


    private void hideTittleBar() {
        String js = "javascript:function hideOther() {document.getElementsByClassName('bottom')[0].style.display='none';}";
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }
    private void hideTittleBar2() {
        String js = "javascript:function hideOther() {document.getElementsByClassName('nav')[0].style.display='none';}";
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }
    private void hideTittleBar3() {
        String js = "javascript:function hideOther() {document.getElementsByClassName('panel-body')[0].style.display='none';}";
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    private void hideTittleBar5() {
        String js = "javascript:function hideOther() {document.getElementById('udesk_btn').style.display='none';}";
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    private void showErrorPage() {
        // Removes every child, the WebView included, so after an error the page cannot come back
        // in this activity instance; a second call removes and re-adds the same mErrorView.
        mWebviewParent.removeAllViews();

        RelativeLayout rlNoInfo = (RelativeLayout) mErrorView.findViewById(R.id.rl_no_info);
        TextView tvNoInfo = (TextView) mErrorView.findViewById(R.id.tv_no_info);

        rlNoInfo.setVisibility(View.VISIBLE);

        tvNoInfo.setText("获取数据失败，请检查网络后重试哦~");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Index 0 with MATCH_PARENT in both directions lets the error view fill the space the
        // WebView used.
        mWebviewParent.addView(mErrorView, 0, layoutParams);

    }


    protected void onDestroy() {
        //如果mWebview不是空，避免出现内存溢出
        if(mWebview!=null){
            // The page is blanked and history cleared, then the view is detached from its parent
            // and only then destroyed; after an error the WebView is already detached, so
            // removeView does nothing.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            mWebviewParent.removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            // Once back is used, the cache mode stays LOAD_NO_CACHE for this WebView, so the
            // previous page and every later load skip the cache.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }




}
