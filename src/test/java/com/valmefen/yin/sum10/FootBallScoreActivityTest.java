/*
 * Checks the standings screen of three app packages for each league type from 1 to 6. Every row's
 * rank, club name and points are compared with the 排行 array in that league's asset. The league
 * names, asset reader and text helper come from FootBallMatchActivityTest.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.valmefen.yin.sum10.FootBallMatchActivityTest.LEAGUES;
import static com.valmefen.yin.sum10.FootBallMatchActivityTest.asset;
import static com.valmefen.yin.sum10.FootBallMatchActivityTest.text;
import static org.junit.Assert.assertEquals;

/** Football standings: each type lists the table rows of its 足球积分 asset. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FootBallScoreActivityTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        // Each package supplies its own FootBallScoreActivity, but all of them are checked against
        // the same assets and sum10 R ids.
        return Arrays.asList("com.valmefen.yin.sum10", "com.dalnotor.cld.sum3", "com.ixvidex.sbdcl.tmay");
    }

    @Rule
    public final LocalServer server = new LocalServer();
    private final String pkg;

    public FootBallScoreActivityTest(String pkg) {
        this.pkg = pkg;
    }

    @Test
    public void typeListsItsTableRows() throws Exception {
        // TestSupport.cls resolves the class named by the package plus
        // activity.FootBallScoreActivity.
        Class<Activity> cls = TestSupport.cls(pkg, "activity.FootBallScoreActivity");
        for (int type = 1; type <= 6; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("type", "" + type);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            assertEquals("积分排行榜", ((TextView) a.findViewById(R.id.tv_title_desc)).getText().toString());
            // For type 1 this reads 足球积分英超.json and walks into data, then score, then returns the
            // 排行 array.
            JsonArray rows = asset("足球积分" + LEAGUES[type - 1] + ".json", "data", "score", "排行");
            ListView list = a.findViewById(R.id.list_view);
            assertEquals(rows.size(), list.getAdapter().getCount());
            for (int i = 0; i < rows.size(); i++) {
                JsonObject t = rows.get(i).getAsJsonObject();
                View row = list.getAdapter().getView(i, null, list);
                // All three fields are compared as strings, so a rank of 1 must show as "1".
                assertEquals(t.get("rank").getAsString(), text(row, R.id.tv_rank));
                assertEquals(t.get("clubName").getAsString(), text(row, R.id.tv_name));
                assertEquals(t.get("points").getAsString(), text(row, R.id.tv_points));
            }
        }
    }
}
