/*
 * Runs the same checks once per package in TestSupport.PACKAGES, each time loading that package's
 * Fragment2, Fragment3 or Fragment4 by name and attaching it to a bare FragmentActivity through
 * show. The helpers share one flow. show writes the isLogin preference and then adds the fragment.
 * row renders one adapter row, hello drives the greeting dialog from a row click, and loginStarted
 * checks the next started activity. The login flag is written before commitNow, which brings the
 * fragment up to the host's resumed state at once.
 */
package com.valmefen.yin.sum10;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valmefen.yin.sum10.bean.TuChongListBean;
import com.valmefen.yin.sum10.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fragment2 (face-to-face featured), Fragment3 (TuChong hot grid) and Fragment4 of the four packages. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PhotoFragmentsTest {
    /**
     * Index i of LISTS pairs with first[i] in the featured test, and all four list ids are looked
     * up on Fragment2's view.
     */
    private static final int[] LISTS = {R.id.list_view, R.id.list_view2, R.id.list_view3, R.id.list_view4};
    /**
     * There are only three greeting button ids, so the featured test picks one with i % 3: lists 0
     * to 3 use tv_1, tv_2, tv_3, then tv_1 again.
     */
    private static final int[] BUTTONS = {R.id.tv_1, R.id.tv_2, R.id.tv_3};
    private final String pkg;

    public PhotoFragmentsTest(String pkg) {
        this.pkg = pkg;
    }

    /**
     * The name pattern puts the package string in each run's label, so a failure shows which
     * package broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList(TestSupport.PACKAGES);
    }

    /** Puts the package's fragment in a plain activity, with isLogin set as given before it resumes. */
    static Fragment show(String pkg, String name, boolean login) throws Exception {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", login);
        // The fragment class is looked up per package, so each parameter exercises its own copy of
        // the screen.
        Fragment fragment = TestSupport.<Fragment>cls(pkg, name).newInstance();
        // setup() takes the host through create, start and resume before the fragment is added.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so getView() is ready as soon as show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String row(ListView list, int position, int id) {
        // The row is inflated fresh with a null convertView, so the check does not depend on what
        // the list has laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** A row click opens the hello dialog with the nickname; the button closes it with the toast. */
    static void hello(ListView list, int button, String nickname) {
        // The toast count is taken first, so the later check proves exactly one new toast came
        // from the button press.
        int toasts = ShadowToast.shownToastCount();
        // performItemClick hands position 0 to the list's item-click listener without needing a
        // real row view.
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(nickname, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // button is one of the ids in BUTTONS, and clicking it must both dismiss the dialog and
        // post a toast.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("招呼发送成功", ShadowToast.getTextOfLatestToast());
    }

    /** Asserts that the fragment's last started screen is the package's LoginActivity. */
    static void loginStarted(String pkg, Fragment fragment) throws Exception {
        // getNextStartedActivity removes the recorded intent it returns, so each call sees only
        // launches not yet checked.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(TestSupport.cls(pkg, "activity.LoginActivity").getName(), next.getComponent().getClassName());
    }

    @Test
    public void featuredListsFillAndGreetWhenLoggedIn() throws Exception {
        Fragment fragment = show(pkg, "fragment.Fragment2", true);
        String[] first = {"安安", "小鹿", "青青", "若云"};
        // Each list holds two entries, and row 0's name is then expected as the dialog text when
        // that row is clicked.
        for (int i = 0; i < 4; i++) {
            ListView list = fragment.getView().findViewById(LISTS[i]);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals(first[i], row(list, 0, R.id.tv_name));
            hello(list, BUTTONS[i % 3], first[i]);
        }
    }

    @Test
    public void featuredRowsOpenLoginWhenLoggedOut() throws Exception {
        // When logged out, every row click must lead to login instead of the greeting dialog.
        Fragment fragment = show(pkg, "fragment.Fragment2", false);
        for (int id : LISTS) {
            ((ListView) fragment.getView().findViewById(id)).performItemClick(null, 1, 1);
            loginStarted(pkg, fragment);
            // Robolectric clears its dialog record between tests, so null here means none of the
            // clicks opened a dialog.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hotGridCellOpensPostImages() throws Exception {
        // The grid click is exercised while logged out, so opening a post must not depend on
        // login.
        Fragment fragment = show(pkg, "fragment.Fragment3", false);
        GridView grid = fragment.getView().findViewById(R.id.list_view);
        ListAdapter adapter = grid.getAdapter();
        // The grid holds three posts, and position 1 is the second post.
        assertEquals(3, adapter.getCount());
        assertEquals("热门作品2", ((TextView) adapter.getView(1, null, grid).findViewById(R.id.tv_title)).getText().toString());
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // Only the package named here launches its own detail screen; every other package is
        // expected to start the one in the other package named here.
        String owner = pkg.equals("com.ixvidex.sbdcl.tmay") ? pkg : "com.dalnotor.cld.sum3";
        assertEquals(owner + ".activity.TuChongDetailActivity", next.getComponent().getClassName());
        List<TuChongListBean.PostListBean.ImagesBean> images =
                (List<TuChongListBean.PostListBean.ImagesBean>) next.getSerializableExtra("list");
        // The second post carries two images, and checking the second image id shows that the
        // post's whole image list is passed.
        assertEquals(2, images.size());
        assertEquals(56790003, images.get(1).img_id);
    }

    @Test
    public void emptyFragmentShows() throws Exception {
        Fragment fragment = show(pkg, "fragment.Fragment4", false);
        assertTrue(fragment.getView().isShown());
        // Fragment4's root is on screen but has no child views.
        assertEquals(0, ((android.view.ViewGroup) fragment.getView()).getChildCount());
    }
}
