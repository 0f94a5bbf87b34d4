/*
 * Opens the schedule screen for each league type from 1 to 6 and checks every row against the JSON
 * asset for that league. The expected rows come from the app's own assets, read with asset(), and
 * team names and the score line are compared row by row. asset, text and LEAGUES are also reused
 * by the standings test.
 */
package com.valmefen.yin.sum10;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmefen.yin.sum10.activity.FootBallMatchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;

/** Football schedule: each type lists the rows of its 足球赛程 asset. */
@RunWith(RobolectricTestRunner.class)
public class FootBallMatchActivityTest {
    /**
     * The index is type - 1, so type 1 is 英超 and type 6 is 法甲. The name also forms the asset file
     * name.
     */
    static final String[] LEAGUES = {"英超", "欧冠", "德甲", "意甲", "西甲", "法甲"};

    @Rule
    public final LocalServer server = new LocalServer();

    /** The array at the path of the asset. */
    static JsonArray asset(String name, String... path) throws Exception {
        JsonObject o = JsonParser.parseReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(name), "UTF-8")).getAsJsonObject();
        // Every path element but the last names a nested object, and the last names the array, so
        // path needs at least one element. For "data", "schedule" it steps into data and returns
        // its schedule array.
        for (int i = 0; i < path.length - 1; i++) {
            o = o.getAsJsonObject(path[i]);
        }
        return o.getAsJsonArray(path[path.length - 1]);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void typeListsItsScheduleRows() throws Exception {
        for (int type = 1; type <= 6; type++) {
            // The type is passed as a string extra, "1" to "6".
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootBallMatchActivity.class).putExtra("type", "" + type);
            FootBallMatchActivity a = Robolectric.buildActivity(FootBallMatchActivity.class, intent).setup().get();
            assertEquals("赛程", ((TextView) a.findViewById(R.id.tv_title_desc)).getText().toString());
            JsonArray rows = asset("足球赛程" + LEAGUES[type - 1] + ".json", "data", "schedule");
            ListView list = a.findViewById(R.id.list_view);
            assertEquals(rows.size(), list.getAdapter().getCount());
            for (int i = 0; i < rows.size(); i++) {
                JsonObject m = rows.get(i).getAsJsonObject();
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(m.getAsJsonObject("team1").get("name").getAsString(), text(row, R.id.tv_from));
                assertEquals(m.getAsJsonObject("team2").get("name").getAsString(), text(row, R.id.tv_to));
                // Scores 2 and 1 must read "2 - 1", with a space on each side of the dash.
                assertEquals(m.get("team1Score").getAsInt() + " - " + m.get("team2Score").getAsInt(), text(row, R.id.tv_score));
            }
        }
    }
}
