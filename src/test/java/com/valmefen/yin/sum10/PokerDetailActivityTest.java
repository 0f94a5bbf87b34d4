/*
 * Checks the article screen, once for each of three packages, against answers registered on the
 * LocalServer rule. start launches the screen with the post id in the ID extra. The first test
 * waits for the title, inspects the HTML handed to the WebView, then reports an error-looking page
 * title and expects the WebView removed and the error text shown. The second test registers no
 * answer for its id and expects the same error state once the loading dialog closes.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News article: the post, the error page, and a failed request. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PokerDetailActivityTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList("com.valmefen.yin.sum10", "com.altedor.scl.sum8", "com.dalnotor.cld.sum3");
    }

    /**
     * JUnit applies a rule only through a public field.
     */
    @Rule
    public final LocalServer server = new LocalServer();
    private final String pkg;

    public PokerDetailActivityTest(String pkg) {
        this.pkg = pkg;
    }

    private ActivityController<Activity> start(String id) throws Exception {
        Class<Activity> cls = TestSupport.cls(pkg, "activity.PokerDetailActivity");
        // The id goes in the ID extra, and the controller is returned so a test can later drive
        // pause, stop and destroy.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("ID", id)).setup();
    }

    private static String errorText(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_no_info)).getText().toString();
    }

    @Test
    public void showsPostThenErrorPageAndLeaves() throws Exception {
        server.answer("http://api.qiuduoduo.cn/posts/42", "{\"data\":{\"title\":\"周末前瞻\",\"content\":\"<p>关键一战</p>\"}}");
        ActivityController<Activity> c = start("42");
        final Activity a = c.get();
        final TextView title = a.findViewById(R.id.tv_title);
        // The request completes asynchronously, so the looper is idled until the title matches
        // rather than read right away.
        TestSupport.idleUntil(() -> "周末前瞻".equals(title.getText().toString()));
        WebView web = a.findViewById(R.id.webview);
        // The content arrives through loadDataWithBaseURL, and the checks require it wrapped in a
        // body tag with a viewport meta tag ending in user-scalable=no.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("<body><p>关键一战</p></body>"));
        assertTrue(page.data, page.data.contains("user-scalable=no\">"));
        assertFalse(web.getSettings().getJavaScriptEnabled());

        // The chrome client's title callback is called directly with an error-looking title, after
        // which the screen must detach the WebView and show the error text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "404 Not Found");
        assertNull(web.getParent());
        assertEquals("获取数据失败，请检查网络后重试哦~", errorText(a));
        // The rest of the lifecycle is driven so teardown also runs after the WebView is gone.
        c.pause().stop().destroy();
    }

    @Test
    public void failedRequestClosesDialogAndShowsErrorPage() throws Exception {
        Activity a = start("404").get();
        // No answer is registered for id 404, so the request fails, and waiting for the dialog to
        // close makes sure the failure path has run.
        TestSupport.idleUntilLatestDialogCloses();
        assertNull(a.findViewById(R.id.webview));
        assertEquals("获取数据失败，请检查网络后重试哦~", errorText(a));
    }
}
