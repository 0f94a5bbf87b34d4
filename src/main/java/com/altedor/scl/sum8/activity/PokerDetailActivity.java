/*
 * Loads one news article by id and shows it. onCreate reads the "ID" extra and builds the views.
 * initData then shows a loading dialog and starts an OkGo GET for that id. On success, Gson parses
 * the body: the article title goes into the title TextView, and the content HTML is wrapped and
 * loaded into the WebView. On a network error, a parse failure or a page title containing "404",
 * the WebView's parent LinearLayout is emptied and an inflated "no info" view is put there
 * instead. onDestroy tears the WebView down, and the back key steps through WebView history before
 * leaving the screen.
 */
package com.altedor.scl.sum8.activity;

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
import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.dalnotor.cld.sum3.bean.FootballNewsDetailBean;
import com.valmefen.yin.sum10.view.RxLoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class PokerDetailActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_title;
    /**
     * Created in initData and shown before the request starts; the success and error callbacks
     * both cancel it.
     */
    private RxLoadingDialog mLoadDialog;
    /**
     * Article id from the "ID" extra, appended to the request path; if the extra is absent, string
     * concatenation puts the text "null" into the path.
     */
    private String mValue;

    WebView mWebview;
    WebSettings mWebSettings;
    /**
     * Captured in initView so that showErrorPage can swap the WebView out for the error view.
     */
    private LinearLayout mWebviewParent;
    /**
     * Inflated once with no parent; showErrorPage inserts it into the WebView's parent at index 0.
     */
    private View mErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poker_detail);
        mValue = getIntent().getStringExtra("ID");
        initView();
        // initData must come after initView, because the request callbacks write to views looked
        // up there.
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mWebview = (WebView) findViewById(R.id.webview);
        // The cast requires the layout to nest the WebView directly inside a LinearLayout.
        mWebviewParent = (LinearLayout) mWebview.getParent();
        mErrorView = View.inflate(this,R.layout.view_no_info,null);
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mLoadDialog = new RxLoadingDialog(this);
        getInfo();
    }

    private void showErrorPage() {
        // Removes the WebView along with any error view added earlier. A second call therefore
        // does not try to add a view that already has a parent. It also leaves the WebView
        // detached, which onDestroy allows for.
        mWebviewParent.removeAllViews();
        RelativeLayout rlNoInfo = (RelativeLayout) mErrorView.findViewById(R.id.rl_no_info);
        TextView tvNoInfo = (TextView) mErrorView.findViewById(R.id.tv_no_info);
        rlNoInfo.setVisibility(View.VISIBLE);
        // Message text says fetching data failed and asks the user to check the network and retry.
        tvNoInfo.setText("获取数据失败，请检查网络后重试哦~");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebviewParent.addView(mErrorView, 0, layoutParams);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
    }

    private void getInfo() {
        // Avoids showing a dialog window for an activity that is already closing.
        if (!isFinishing()) {
            mLoadDialog.show();
        }
        // tag(this) links the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<String>get("http://api.qiuduoduo.cn/posts/"+mValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mLoadDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // Any RuntimeException, such as malformed JSON or a null bean or data
                            // because the body or fields are missing, lands in the catch and shows
                            // the error page.
                            FootballNewsDetailBean bean = gson.fromJson(response.body(), FootballNewsDetailBean.class);
                            FootballNewsDetailBean.DataBean data = bean.data;
                            mTv_title.setText(data.title);
                            SetWebViewInfo(data.content);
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

    //设置资讯WebView
    private void SetWebViewInfo(String mContent) {
        // These settings are applied before the HTML is loaded further down.
        mWebSettings = mWebview.getSettings();
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript stays off, so the article renders as static markup.
        mWebSettings.setJavaScriptEnabled(false);
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        String css="<style type=\"text/css\"> </style>";
        // Wraps the content in a full page with a device-width viewport and rewrites every "<img"
        // to carry an inline style ending in max-width:100%. For example, <img src=a> becomes <img
        // style="...;max-width:100%;" src=a>, so wide images shrink to the page width.
        String nHtml=("<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">" + css + "</header><body>" + mContent + "</body></html>").replace("<img", "<img style=\"display: " +"       ;max-width:100%;\"");

        // Null base and history URLs; the page comes straight from the string as UTF-8 text/html.
        mWebview.loadDataWithBaseURL(null,nHtml, "text/html", "utf-8", null);

        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 标题含有404时显示错误页
                if (title.contains("404")) {
                    // A page whose title contains "404" is replaced by the error view.
                    showErrorPage();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mWebview != null) {
            // Loads an empty page and clears history before destroy, so the WebView stops showing
            // the article first.
            mWebview.loadDataWithBaseURL(null,"", "text/html", "utf-8", null);
            mWebview.clearHistory();

            // The parent is already null when showErrorPage has removed the WebView.
            if (mWebview.getParent() != null) ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    // 设置返回键动作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Check if the key event was the BACK key and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            // Cache is switched off before goBack, so the previous page is loaded fresh rather
            // than from cache.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.goBack();
            // 返回上一页面
            b = true;
        } else {

            // With no WebView history, or for other keys, the default handling applies; for BACK
            // this closes the activity.
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

}
