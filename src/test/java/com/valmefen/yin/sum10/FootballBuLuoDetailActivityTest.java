/*
 * Runs the post-detail activity of three packages under Robolectric, with the post's fields passed
 * as intent extras and a LocalServer rule serving that post's comment list. Each test sets the
 * server's answer before start(), so the body is in place whenever the activity makes its request.
 * The test then waits on TestSupport.idleUntil before asserting. One test serves valid JSON and
 * checks the header and the list. One serves a non-JSON body and expects a toast. One serves
 * nothing, so LocalServer answers 404 and the loading dialog must close.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Football forum post. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FootballBuLuoDetailActivityTest {
    /**
     * The comment URL expected for the "ID" extra "7" that start() sets. LocalServer matches
     * bodies by the exact request target, so this must agree with what the activity builds.
     */
    private static final String URL = "http://api.qiuduoduo.cn/sns/posts/7/comments/new";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList("com.valmefen.yin.sum10", "com.dalnotor.cld.sum3", "com.ixvidex.sbdcl.tmay");
    }

    /**
     * JUnit runs before() and after() of this rule around every test, so each test gets a freshly
     * started server and a cleared proxy afterwards.
     */
    @Rule
    public final LocalServer server = new LocalServer();
    private final String pkg;

    public FootballBuLuoDetailActivityTest(String pkg) {
        this.pkg = pkg;
    }

    private Activity start() throws Exception {
        // The content extra is HTML with one img tag between two words, which
        // showsPostAndListsComments expects to see rendered as plain text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSupport.cls(pkg, "activity.FootballBuLuoDetailActivity"))
                .putExtra("ID", "7").putExtra("head", "http://img.qiuduoduo.cn/avatar/1.jpg").putExtra("title", "赛后聊聊")
                .putExtra("name", "老张").putExtra("content", "<p>逆转<img src=\"http://img.qiuduoduo.cn/p/1.jpg\">好球</p>");
        return Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.FootballBuLuoDetailActivity"), intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPostAndListsComments() throws Exception {
        server.answer(URL, "{\"data\":{\"comments\":[{\"nickname\":\"小球迷\",\"content\":\"精彩\",\"createdAt\":1527808200000},"
                + "{\"nickname\":\"阿木\",\"content\":\"好\",\"createdAt\":1527808200000}]}}");
        final Activity a = start();
        assertEquals("球聊圈", text(a, R.id.tv_title_desc));
        assertEquals("赛后聊聊", text(a, R.id.tv_title));
        assertEquals("老张", text(a, R.id.tv_name));
        // The single dot accepts whatever one character the image becomes in the rendered text,
        // and the trailing \s* allows whitespace left after the paragraph.
        assertTrue(text(a, R.id.tv_content).matches("逆转.好球\\s*"));
        final ListView list = a.findViewById(R.id.list_view);
        // The list may get its adapter only after the response is handled, so the test waits for
        // it rather than asserting straight after start().
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate a new row for position 0, whose
        // name must be the first comment's nickname in the served JSON.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name);
        assertEquals("小球迷", name.getText().toString());
    }

    @Test
    public void badAnswerToasts() throws Exception {
        server.answer(URL, "<html>busy</html>");
        start();
        // The body is not JSON, so the activity is expected to fail parsing and toast this
        // message; the test passes once that toast is the latest one.
        TestSupport.idleUntil(() -> "请求数据频率过快".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedRequestClosesDialog() throws Exception {
        start();
        // No answer is registered, so the dispatcher returns 404 and the dialog shown during
        // loading must end up closed.
        TestSupport.idleUntilLatestDialogCloses();
    }
}
