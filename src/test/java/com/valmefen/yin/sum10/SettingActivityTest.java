/*
 * Opens the settings screen of each of three packages and walks its rows. The first row flips the
 * switch on each click, the second posts a toast, and the title's left view finishes the activity.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.*;

/** Job 7: SettingActivity of the packages that have one (tmay uses sum10's). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SettingActivityTest {
    @Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        return Arrays.asList(new Object[][]{{"com.valmefen.yin.sum10"}, {"com.altedor.scl.sum8"}, {"com.dalnotor.cld.sum3"}});
    }

    private final String pkg;

    public SettingActivityTest(String pkg) {
        this.pkg = pkg;
    }

    @Test
    public void switchClearAndBack() throws Exception {
        Activity a = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.SettingActivity")).setup().get();
        assertEquals("系统设置", ((TextView) a.findViewById(R.id.tv_title_desc)).getText().toString());
        Switch switch1 = a.findViewById(R.id.switch1);
        // Clicking the row rather than the switch toggles it: the first click checks it, the
        // second unchecks it, so it starts unchecked.
        a.findViewById(R.id.rl_1).performClick();
        assertTrue(switch1.isChecked());
        a.findViewById(R.id.rl_1).performClick();
        assertFalse(switch1.isChecked());
        a.findViewById(R.id.rl_2).performClick();
        // The second row gives no visible change, so the toast text is the only result to check.
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_title_left).performClick();
        assertTrue(a.isFinishing());
    }
}
