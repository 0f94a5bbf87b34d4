/*
 * Hosts a WebView for the URL passed in the "url" extra and changes how that page behaves.
 * initView configures JavaScript, DOM storage and zoom, then starts the load. initData adds
 * download and title handling. setViewData installs the WebViewClient and only then records the
 * WebView's parent, whose contents showErrorPage later swaps. Each finished page gets three
 * injected scripts that hide page blocks by CSS class. Link clicks are filtered by substring: some
 * show a dialog or toast, plain http(s) links load in place, and other schemes are handed to the
 * system.
 */
package com.dalnotor.cld.sum3.activity;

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
import android.view.ViewGroup;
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

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.base.BaseActivity;

public class MyWebActivity2 extends BaseActivity {

    WebView mWebview;
    WebSettings mWebSettings;
    private String url;
    /**
     * Progress overlay, shown when each page starts and hidden when it finishes.
     */
    private LinearLayout loading;
    private RelativeLayout mWebviewParent;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;
    /**
     * Inflated once and reused by showErrorPage for every failure.
     */
    private View mErrorView;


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
        // Inflated without a parent so showErrorPage can attach it to the WebView's container
        // later.
        mErrorView = View.inflate(this, R.layout.view_no_info, null);
        mWebview = (WebView) findViewById(R.id.web);
        loading = (LinearLayout) findViewById(R.id.ll_load);
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);
        mWebview.loadUrl(url);
        mRlNoInfo = findViewById(R.id.rl_no_info);
        mTvNoInfo = findViewById(R.id.tv_no_info);
    }

    @Override
    protected void initData() {

        // Any download the page starts is sent as an ACTION_VIEW intent on the download URL, so
        // another app handles it instead of the WebView.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title containing "404", such as "404 Not Found", replaces the page with the
                // error view.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });

    }


    @Override
    protected void setViewData() {
        mWebview.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loading.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {

                    loading.setVisibility(View.GONE);
                // Runs after every finished page, including pages reached by navigating inside the
                // WebView; the three scripts are injected in this order.
                hideTittleBar();
                hideTittleBar2();
                hideTittleBar3();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String surl) {
                Log.e("Override",surl);
                if (surl.contains("share")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyWebActivity2.this);
                    builder.setTitle("分享");
                    // The dialog shows and copies url, the activity's starting address, not surl,
                    // the link that was clicked.
                    builder.setMessage("分享网址:"+url);
                    builder.setCancelable(false);

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("去粘贴", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // setText replaces the clipboard's current text with url.
                            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                            cm.setText(url);
                            Toast.makeText(getBaseContext(), "复制成功,赶快去粘贴给小伙伴吧!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    builder.show();


                }
                else if(surl.contains("talk")){
                    Toast.makeText(getBaseContext(), "没有更多评论了!", Toast.LENGTH_SHORT).show();
                }
                else if (surl.contains("/apijson/tj.php?uri=https://m.cjcp.com.cn/")){

                }
                else if (surl.contains("paymentlogin")){
                    Toast.makeText(getBaseContext(), "暂停支付功能!", Toast.LENGTH_SHORT).show();
                }
                else if (surl.contains("daren.vipc.cn")){

                }
                else if (surl.startsWith("http:")||surl.startsWith("https:") ){
                    // Returning false lets the WebView load ordinary http and https links itself.
                    return false;
                }else if (surl.contains("in=article_content")){
                    Toast.makeText(getBaseContext(), "hhahahhhh!", Toast.LENGTH_SHORT).show();
                } else{
                    // Any remaining scheme, such as a tel: link, goes to the system. Exceptions,
                    // for example when no app matches, are swallowed and the click is ignored.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(surl));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                // Every branch except the http(s) one claims the URL, so the WebView does not
                // navigate to it.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Each button and the back key call handler.cancel(), which blocks the page; no
                // path here calls proceed().
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MyWebActivity2.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Acts on key release only; the press itself falls through and returns
                        // false.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final android.app.AlertDialog dialog = builder.create();
                dialog.show();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any error reported through this callback swaps the WebView for the error view.
                showErrorPage();
            }
        });

        // Must be set before showErrorPage or onDestroy run, because both use it; the cast assumes
        // the WebView's parent is a RelativeLayout.
        mWebviewParent = (RelativeLayout) mWebview.getParent();
    }


    // Injects a script that hides parts of the loaded page.
    private void hideTittleBar() {
        // Defines hideOther() in the page, and the next loadUrl runs it. Each of the three hide
        // methods redefines hideOther, so each definition and its call must stay paired. If a
        // class is missing, indexing [0] yields undefined and the resulting error stops the
        // remaining lines of that function.
        String hideJs = "javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod_newsList')[0].style.display='none';" +
                "document.getElementsByClassName('vMod_header')[0].style.display='none';" +
                "document.getElementsByClassName('vArticle_expertAbout_main')[0].style.display='none';" +
                "document.getElementsByClassName('vArticle_digitResult')[0].style.display='none';" +
                "}";
        // mWebview is null after onDestroy, and then the injection is skipped.
        if (mWebview != null) {
            mWebview.loadUrl(hideJs);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    private void hideTittleBar2() {
        String hideJs = "javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod_article_tg')[0].style.display='none';" +
                "}";
        if (mWebview != null) {
            mWebview.loadUrl(hideJs);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    private void hideTittleBar3() {
        String hideJs = "javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod vDaren_recommends')[0].style.display='none';" +
                "}";
        if (mWebview != null) {
            mWebview.loadUrl(hideJs);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    private void showErrorPage() {
        // Clearing the container first removes the WebView and any earlier copy of mErrorView, so
        // a repeat call can re-add the same view because it no longer has a parent.
        mWebviewParent.removeAllViews();
        RelativeLayout rlNoInfo = mErrorView.findViewById(R.id.rl_no_info);
        TextView tvNoInfo = mErrorView.findViewById(R.id.tv_no_info);
        rlNoInfo.setVisibility(View.VISIBLE);
        tvNoInfo.setText("获取数据失败，请检查网络后重试哦~");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the error view first in the container, sized to fill it.
        mWebviewParent.addView(mErrorView, 0, layoutParams);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Loading a blank document and clearing history before detaching and destroying stops
            // the old page and drops its back entries. Nulling the field makes the hide methods'
            // null checks skip.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            mWebviewParent.removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history while there is any; otherwise the key falls through to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            // The no-cache mode set here stays in effect for every later load in this WebView.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
