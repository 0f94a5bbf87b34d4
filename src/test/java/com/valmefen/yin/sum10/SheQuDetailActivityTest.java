/*
 * Checks the community post screen for every package in TestSupport.PACKAGES. start fills the
 * intent with the post id, author, avatar, text and a one-picture attachment list. The screen then
 * requests that post's comments from the address built by comments, which each test answers
 * through the LocalServer rule before starting. The tests cover a filled comment list, an empty
 * list that shows the tips view, and an unparsable answer that toasts. They also cover submitting,
 * which needs login and text before a progress dialog runs to a toast.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmefen.yin.sum10.bean.SheQuListBean;
import com.valmefen.yin.sum10.utils.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community post. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SheQuDetailActivityTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList(TestSupport.PACKAGES);
    }

    @Rule
    public final LocalServer server = new LocalServer();
    private final String pkg;

    public SheQuDetailActivityTest(String pkg) {
        this.pkg = pkg;
    }

    private static String comments(String id) {
        // The id sits in the path, so each test can answer a different post.
        return "http://app.meetfave.com/Speedtopic/v1/feeds/" + id + "/comments";
    }

    private ActivityController<Activity> start(String id) throws Exception {
        SheQuListBean.ResultsBean.AttachmentsBean picture = new SheQuListBean.ResultsBean.AttachmentsBean();
        picture.path = "feeds/1.jpg";
        // The list is wrapped in an ArrayList so that the putExtra(String, Serializable) overload
        // applies, and its single picture gives the grid one cell.
        ArrayList<SheQuListBean.ResultsBean.AttachmentsBean> list = new ArrayList<>(Arrays.asList(picture));
        Class<Activity> cls = TestSupport.cls(pkg, "activity.SheQuDetailActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("ID", id).putExtra("name", "晴天")
                .putExtra("head", "avatar/41.jpg").putExtra("content", "周末去海边").putExtra("list", list);
        // setup() runs create, start and resume, so the returned controller can later pause and
        // resume the screen.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPostAndListsComments() throws Exception {
        server.answer(comments("1"), "{\"results\":[{\"nickname\":\"阿木\",\"content\":\"一起呀\",\"created_at\":\"2018-06-01\"},"
                + "{\"nickname\":\"晴天\",\"content\":\"好\",\"created_at\":\"2018-06-02\"}]}");
        Activity a = start("1").get();
        assertEquals("详情", text(a, R.id.tv_title_desc));
        assertEquals("晴天", text(a, R.id.tv_name));
        assertEquals("周末去海边", text(a, R.id.tv_content));
        GridView grid = a.findViewById(R.id.grid_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
        final ListView list = a.findViewById(R.id.list_view);
        // The comments load asynchronously, so the adapter is checked only once it has been set.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("一起呀", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // With comments present the tips view stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void noCommentsShowsTipsAndFailedParseToasts() throws Exception {
        server.answer(comments("2"), "{\"results\":[]}");
        // This body is not JSON, so it drives the parse-failure path.
        server.answer(comments("3"), "busy");
        final Activity empty = start("2").get();
        TestSupport.idleUntil(() -> empty.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        // The controller is not kept here, because only the toast matters.
        start("3");
        TestSupport.idleUntil(() -> "请求数据频率过快".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submitNeedsLoginAndText() throws Exception {
        ActivityController<Activity> c = start("1");
        Activity a = c.get();
        a.findViewById(R.id.tv_submit).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TestSupport.cls(pkg, "activity.LoginActivity").getName(), next.getComponent().getClassName());

        // The flag is written, then the screen is paused and resumed so it applies before the next
        // click.
        RxSPTool.putBoolean(a, "isLogin", true);
        c.pause().resume();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评论内容~", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_desc)).setText("拍得真好");
        a.findViewById(R.id.tv_submit).performClick();
        // Submitting with text shows a progress dialog, which must close before the confirmation
        // toast counts.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        TestSupport.idleUntil(() -> !dialog.isShowing() && "提交成功，请等待审核评论内容".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until no thread is running code from this activity class or its inner classes, so
        // no background submit outlives the test.
        TestSupport.idleUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(a.getClass().getName())));
    }
}
