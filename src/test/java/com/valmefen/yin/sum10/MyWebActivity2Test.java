/*
 * Runs MyWebActivity2 of sum3 and tmay with a fixed url extra. The test then calls the
 * WebViewClient the activity installed directly, because Robolectric's WebView loads no content.
 * Return values of shouldOverrideUrlLoading are checked together with their side effects: a share
 * dialog that copies the page URL, toasts for some links, links swallowed silently, ordinary pages
 * left to the WebView, and other schemes sent out as ACTION_VIEW. A second test checks certificate
 * errors and error pages, using requests built by a JDK dynamic proxy.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web page: the url loads and the link rules of MyWebActivity2. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MyWebActivity2Test {
    /**
     * The page URL loaded from the extra and the URL the share dialog is expected to show and
     * copy.
     */
    private static final String URL = "https://m.cjcp.com.cn/article/1.html";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList("com.dalnotor.cld.sum3", "com.ixvidex.sbdcl.tmay");
    }

    private final String pkg;

    public MyWebActivity2Test(String pkg) {
        this.pkg = pkg;
    }

    private Activity start() throws Exception {
        Class<Activity> cls = TestSupport.cls(pkg, "activity.MyWebActivity2");
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("url", URL)).setup().get();
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // The proxy answers isForMainFrame with mainFrame and getUrl with the parsed Uri. Every
        // other method returns null, which would throw NullPointerException for a method with a
        // primitive return type.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame
                        : method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void loadsUrlAndAppliesLinkRules() throws Exception {
        Activity a = start();
        WebView web = a.findViewById(R.id.web);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The share link is consumed, and the dialog shows the page's own URL, not the share link.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.cjcp.com.cn/share?id=1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("分享网址:" + URL, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper tasks so the positive button's clipboard write and toast are
        // complete before they are read.
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(URL, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,赶快去粘贴给小伙伴吧!", ShadowToast.getTextOfLatestToast());

        // Each pair is a link and the toast it must produce. Every one returns true, so the
        // WebView does not navigate.
        String[][] toasted = {{"https://m.cjcp.com.cn/talk/1", "没有更多评论了!"},
                {"https://pay.cjcp.com.cn/paymentlogin", "暂停支付功能!"}, {"cjcp://open?in=article_content", "hhahahhhh!"}};
        for (String[] link : toasted) {
            assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
            assertEquals(link[1], ShadowToast.getTextOfLatestToast());
        }
        // Records the toast count so the next two links can be shown to toast nothing.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.cjcp.com.cn/apijson/tj.php?uri=https://m.cjcp.com.cn/1"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://daren.vipc.cn/1"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The swallowed links must not start any activity either.
        assertNull(shadowOf(a).getNextStartedActivity());

        // A plain http page on the same host returns false, leaving the WebView to load it.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://m.cjcp.com.cn/article/2.html"));
        // A link with a non-web scheme is consumed and handed to the system as ACTION_VIEW with
        // the link as data.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://dl/chat", view.getDataString());
    }

    @Test
    public void certificateErrorStopsAndOnlyThePageItselfFailingShowsErrorPage() throws Exception {
        WebView web = start().findViewById(R.id.web);
        // TestSupport.continueOnCertificateError reports how the client answered an SSL error.
        // "cancel" means the load was cancelled rather than continued.
        assertEquals("cancel", TestSupport.continueOnCertificateError(web));

        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
        // The parent is saved first, because a main-frame error removes the WebView and getParent
        // then returns null.
        ViewGroup parent = (ViewGroup) web.getParent();
        // A failing subresource such as an image, with isForMainFrame false, must leave the
        // WebView in place.
        client.onReceivedError(web, request("https://img.cjcp.com.cn/logo.png", false), error);
        assertNotNull(web.getParent());
        client.onReceivedError(web, request(URL, true), error);
        assertNull(web.getParent());
        // The error message is then found in the former parent.
        assertEquals("获取数据失败，请检查网络后重试哦~", ((TextView) parent.findViewById(R.id.tv_no_info)).getText().toString());
    }
}
