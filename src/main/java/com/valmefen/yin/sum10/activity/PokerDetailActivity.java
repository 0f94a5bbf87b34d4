/*
 * Shows the detail of one news item whose id arrives in the "ID" extra. initData shows a loading
 * dialog and fetches the item over HTTP with OkGo, and Gson parses the reply into
 * FootballNewsDetailBean. On success the title goes into a TextView, and the HTML body is wrapped
 * into a full page and loaded into the WebView. On a request error or a parse failure, the
 * WebView's parent is emptied and filled with an error view instead. The back key walks the
 * WebView history before leaving, and onDestroy tears the WebView down.
 */
package com.valmefen.yin.sum10.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.dalnotor.cld.sum3.bean.FootballNewsDetailBean;
import com.valmefen.yin.sum10.view.RxLoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class PokerDetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_title;
    /**
     * Item id from the launching intent, appended to the request path in getInfo; a missing extra
     * is concatenated as the text "null".
     */
    private String mValue;
    private RxLoadingDialog mLoadDialog;
    /**
     * Captured in initView so showErrorPage can swap the WebView out for mErrorView.
     */
    private LinearLayout mWebviewParent;
    WebView mWebview;
    WebSettings mWebSettings;
    /**
     * Inflated once without a parent; showErrorPage later adds this same instance to
     * mWebviewParent.
     */
    private View mErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poker_detail);
        // Must be read before initData, because getInfo (called from initData) builds its request
        // path from it.
        mValue = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mWebview = (WebView) findViewById(R.id.webview);
        // The cast requires the WebView's direct parent in this layout to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        mWebviewParent = (LinearLayout) mWebview.getParent();
        mErrorView = View.inflate(this, R.layout.view_no_info, null);

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mLoadDialog = new RxLoadingDialog(this);
        getInfo();
    }

    /**
     * 获取失败显示错误页面
     */
    private void showErrorPage() {

        //先移除所有布局，再添加错误页面
        mWebviewParent.removeAllViews();

        RelativeLayout rlNoInfo = (RelativeLayout) mErrorView.findViewById(R.id.rl_no_info);
        TextView tvNoInfo = (TextView) mErrorView.findViewById(R.id.tv_no_info);
        rlNoInfo.setVisibility(View.VISIBLE);
        tvNoInfo.setText("获取数据失败，请检查网络后重试哦~");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Since removeAllViews ran first, the error view becomes the parent's only child and fills
        // it; a repeated call removes and re-adds the same view, so it never appears twice.
        mWebviewParent.addView(mErrorView, 0, layoutParams);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
    }

    /**
     * 获取资讯的详细数据
     */
    private void getInfo() {
        // Skips the dialog when the activity is already finishing, since it cannot be shown on a
        // closing window.
        if (!isFinishing()) {
            mLoadDialog.show();
        }
        OkGo.<String>get("http://api.qiuduoduo.cn/posts/" + mValue)
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed before parsing so the dialog goes away whether parsing succeeds
                        // or throws.
                        mLoadDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            FootballNewsDetailBean bean = gson.fromJson(response.body(),
                                    FootballNewsDetailBean.class);
                            FootballNewsDetailBean.DataBean resultsBeans = bean.data;
                            mTv_title.setText(resultsBeans.title);
                            SetWebViewInfo(resultsBeans.content);
                        } catch (RuntimeException e) {
                            showErrorPage();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mLoadDialog.cancel();
                        showErrorPage();
                    }
                });
    }

    /**
     * 设置WebView的内容
     */
    private void SetWebViewInfo(String mContent) {

        mWebSettings = mWebview.getSettings();
        //自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不运行正文里的脚本
        mWebSettings.setJavaScriptEnabled(false);
        //监听下载
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        String css = "<style type=\"text/css\"> </style>";
        // Wraps the content fragment in a full page with a viewport meta tag, so it renders at
        // device width and cannot be zoomed.
        String nHtml = "<html><header>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                css + "</header><body>" + mContent +
                "</body></html>";

        String strRegex = "<img";
        String strReplacement = "<img style=\"display:        ;max-width:100%;\"";
        // replace matches literal text, so every "<img" gains an inline style with max-width:100%;
        // for example, <img src=a> becomes <img style="...max-width:100%;" src=a>, which keeps
        // wide images inside the screen.
        nHtml = nHtml.replace(strRegex, strReplacement);

        // With a null base URL, relative links in the content have no real origin to resolve
        // against.
        mWebview.loadDataWithBaseURL(null, nHtml, "text/html", "utf-8", null);

        // A page title containing "404" replaces the WebView with the error page; progress updates
        // are ignored.
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title.contains("404")) {

                    showErrorPage();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the content and history and detaches the view from its parent before destroy();
        // setting the field to null makes a second pass skip the block.
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            if (mWebview.getParent() != null) ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the WebView has history; cache is switched off so the
        // previous page loads from the network rather than the cache.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {

            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

}
