/*
 * Runs the same checks on Fragment1 of two app packages. With the true flag, the list has three
 * rows and each of the three hello buttons sends to 小雨. With false, a row click starts login and
 * shows no dialog.
 */
package com.valmefen.yin.sum10;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Fragment1 (face-to-face recommend) of sum10 and sum8. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FaceRecommendTest {
    private final String pkg;

    public FaceRecommendTest(String pkg) {
        this.pkg = pkg;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        // Both packages are checked with the sum10 R ids, so their layouts must share these ids.
        return Arrays.asList("com.valmefen.yin.sum10", "com.altedor.scl.sum8");
    }

    @Test
    public void listFillsAndEachHelloButtonSends() throws Exception {
        Fragment fragment = PhotoFragmentsTest.show(pkg, "fragment.Fragment1", true);
        ListView list = fragment.getView().findViewById(R.id.list_view);
        assertEquals(3, list.getAdapter().getCount());
        // Row index 2 is the third and last row.
        assertEquals("晴天", PhotoFragmentsTest.row(list, 2, R.id.tv_name));
        for (int button : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3}) {
            PhotoFragmentsTest.hello(list, button, "小雨");
        }
    }

    @Test
    public void rowOpensLoginWhenLoggedOut() throws Exception {
        Fragment fragment = PhotoFragmentsTest.show(pkg, "fragment.Fragment1", false);
        ((ListView) fragment.getView().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        PhotoFragmentsTest.loginStarted(pkg, fragment);
        // Asserts that the click went straight to login with no dialog shown.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
