package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valmefen.yin.sum10.bean.TuChongListBean.PostListBean.ImagesBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** TuChongGridActivity, TuChongDetailActivity and TuChongActivityDetailActivity of sum3 and tmay. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TuChongScreensTest {
    /**
     * One of the two names from packages(), fixed for the whole run.
     */
    private final String pkg;
    /**
     * Null unless eventWorks ran in this test, which is why tearDown checks it before shutdown.
     */
    private MockWebServer server;

    public TuChongScreensTest(String pkg) {
        this.pkg = pkg;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        // Unlike the other screen tests, this runs only for these two of the four program
        // packages.
        return Arrays.asList("com.dalnotor.cld.sum3", "com.ixvidex.sbdcl.tmay");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.noProxy();
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * The activity is built from an explicit Intent carrying one extra and taken through setup, so
     * onCreate through onResume have run before the checks; a String or an ArrayList both pass as
     * Serializable.
     */
    private Activity start(String name, String key, Serializable value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSupport.cls(pkg, name)).putExtra(key, value);
        return Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, name), intent).setup().get();
    }

    /**
     * Assumes the view with this id is a TextView; any other view type fails with
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the cell and returns the started Intent after checking its screen. */
    private Intent click(Activity activity, int id, int position, String screen) throws Exception {
        ((AdapterView<?>) activity.findViewById(id)).performItemClick(null, position, position);
        // getNextStartedActivity takes the oldest started Intent off Robolectric's queue; if the
        // click started nothing it is null and the next line throws NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestSupport.cls(pkg, screen).getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void typePicksFileAndTitleAndCellOpensDetail() throws Exception {
        // names[i] belongs to type "i + 1": type "3", for example, must give the title 人像 and a
        // first cell titled 人像作品1.
        String[] names = {"萌宠", "美食", "人像", "风光", "建筑", "人文"};
        Activity activity = null;
        for (int i = 0; i < names.length; i++) {
            // The type goes in as a String, built by "" + (i + 1), not as an int.
            activity = start("activity.TuChongGridActivity", "type", "" + (i + 1));
            GridView grid = activity.findViewById(R.id.grid_view);
            assertEquals(names[i], text(activity, R.id.tv_title_desc));
            assertEquals(3, grid.getAdapter().getCount());
            TextView title = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_title);
            assertEquals(names[i] + "作品1", title.getText().toString());
        }
        // Only the last activity of the loop, type "6" (人文), is clicked; position 2 is its third
        // cell.
        Intent next = click(activity, R.id.grid_view, 2, "activity.TuChongDetailActivity");
        // getSerializableExtra returns Serializable, so the list needs the unchecked cast allowed
        // on the method.
        List<ImagesBean> images = (List<ImagesBean>) next.getSerializableExtra("list");
        assertEquals(56796005, images.get(1).img_id);
    }

    @Test
    public void detailListsImagesAndRowOpensPhoto() throws Exception {
        // Two beans: user_id 71 and 72, img_id 81 and 82.
        ArrayList<ImagesBean> images = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            ImagesBean image = new ImagesBean();
            image.user_id = 70 + i;
            image.img_id = 80 + i;
            images.add(image);
        }
        Activity activity = start("activity.TuChongDetailActivity", "list", images);
        assertEquals("详情", text(activity, R.id.tv_title_desc));
        assertEquals(2, ((AdapterView<?>) activity.findViewById(R.id.list_view)).getAdapter().getCount());
        // Row 1 is the second bean, so ImageActivity must receive "72" and "82"; the numeric
        // fields arrive as String extras.
        Intent next = click(activity, R.id.list_view, 1, "activity.ImageActivity");
        assertEquals("72", next.getStringExtra("user_id"));
        assertEquals("82", next.getStringExtra("image_id"));
    }

    private Activity eventWorks(MockResponse answer) throws Exception {
        // A fresh server per call, kept in the field so tearDown can stop it.
        server = new MockWebServer();
        server.enqueue(answer);
        server.start();
        // The routing must be in place before the activity starts, since the request goes out
        // during setup.
        TestSupport.proxyTo(server.getPort());
        Activity activity = start("activity.TuChongActivityDetailActivity", "ID", "1024");
        // takeRequest blocks until the request arrives; the absolute URL in the request line is
        // the HTTP proxy form, and it shows the ID extra 1024 placed in the tags path with
        // tag_type=id.
        assertEquals("GET http://api.tuchong.com/3/tags/1024/posts?tag_type=id HTTP/1.1",
                server.takeRequest().getRequestLine());
        return activity;
    }

    @Test
    public void eventWorksLoadIntoGridAndCellOpensPhoto() throws Exception {
        // Two posts, the first with one image and the second with two; the grid shows one cell per
        // post, and cell 1 must open the first image of the second post (user 12, image 22), not
        // image 23.
        Activity activity = eventWorks(new MockResponse().setBody("{\"postList\":[{\"images\":[{\"user_id\":11,\"img_id\":21}]},"
                + "{\"images\":[{\"user_id\":12,\"img_id\":22},{\"user_id\":13,\"img_id\":23}]}]}"));
        GridView grid = activity.findViewById(R.id.grid_view);
        // The answer is handled off the main thread and posted back, so the looper is run until an
        // adapter is set.
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        assertEquals("活动部分作品", text(activity, R.id.tv_title_desc));
        assertEquals(2, grid.getAdapter().getCount());
        Intent next = click(activity, R.id.grid_view, 1, "activity.ImageActivity");
        assertEquals("12", next.getStringExtra("user_id"));
        assertEquals("22", next.getStringExtra("image_id"));
    }

    @Test
    public void unreadableAnswerToasts() throws Exception {
        // A 200 answer whose body is not JSON: the screen must show the toast 请求数据频率过快 and leave
        // the grid without an adapter.
        Activity activity = eventWorks(new MockResponse().setBody("<html>too many requests</html>"));
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求数据频率过快", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((GridView) activity.findViewById(R.id.grid_view)).getAdapter());
    }

    @Test
    public void failedRequestClosesDialog() throws Exception {
        // The only check is that the latest dialog closes after a 500 answer;
        // idleUntilLatestDialogCloses fails after 10 s if it stays open.
        eventWorks(new MockResponse().setResponseCode(500));
        TestSupport.idleUntilLatestDialogCloses();
    }
}
