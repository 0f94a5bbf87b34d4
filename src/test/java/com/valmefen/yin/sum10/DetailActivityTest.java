/*
 * Checks the lottery draw screen against canned JSON from a local server rule, covering a list of
 * draws, an empty list, a malformed body and no answer at all. The screen is started with a name
 * for its title and a value that picks the feed. Loading finishes later, so each check waits with
 * TestSupport.idleUntil.
 */
package com.valmefen.yin.sum10;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valmefen.yin.sum10.activity.DetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Lottery draws. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    private static DetailActivity start(String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("name", "重庆时时彩").putExtra("value", value);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsDraws() throws Exception {
        // The feed URL is the value followed by -20.json. Two draws here give two rows.
        server.answer("http://f.apiplus.net/cqssc-20.json", "{\"data\":["
                + "{\"expect\":\"20180601023\",\"opencode\":\"3,8,1,6,0\",\"opentime\":\"2018-06-01 01:50:40\"},"
                + "{\"expect\":\"20180601022\",\"opencode\":\"7,2,9,4,5\",\"opentime\":\"2018-06-01 01:45:40\"}]}");
        DetailActivity a = start("cqssc");
        assertEquals("重庆时时彩", text(a.findViewById(android.R.id.content), R.id.tv_title_desc));
        final ListView list = a.findViewById(R.id.list_view);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The expect field is shown wrapped as 第…期.
        assertEquals("第20180601023期", text(row, R.id.tv_expect));
        assertEquals("3,8,1,6,0", text(row, R.id.tv_code));
        assertEquals("2018-06-01 01:50:40", text(row, R.id.tv_time));
    }

    @Test
    public void noDataShowsEmptyViewAndBadJsonToasts() throws Exception {
        server.answer("http://f.apiplus.net/bjpk10-20.json", "{\"data\":[]}");
        server.answer("http://f.apiplus.net/gd11x5-20.json", "{\"data\":");
        final DetailActivity empty = start("bjpk10");
        // An empty data array shows rl_no_info instead of rows.
        TestSupport.idleUntil(() -> empty.findViewById(R.id.rl_no_info).getVisibility() == View.VISIBLE);
        assertEquals("暂时没有数据哦~~", text(empty.findViewById(R.id.rl_no_info), R.id.tv_no_info));
        // Running the main looper first lets layout happen, so a nonzero height proves the empty
        // view is actually laid out and not only flagged visible.
        ShadowLooper.idleMainLooper();
        assertTrue(empty.findViewById(R.id.tv_no_info).getHeight() > 0);
        start("gd11x5");
        // A body cut off after "data": must end in this toast.
        TestSupport.idleUntil(() -> "请求数据频率过快".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedRequestClosesDialog() throws Exception {
        // No answer is registered for this URL. The test passes once the latest dialog has closed.
        start("cqssc");
        TestSupport.idleUntilLatestDialogCloses();
    }
}
