/*
 * Drives, for every package in TestSupport.PACKAGES, HomeActivity with its five pager pages,
 * MusicListActivity and MusicPlayerActivity under Robolectric. List contents are checked against
 * JSON assets read from src/main/assets with Gson into MusicListBean. Every row's name/author must
 * match every asset entry in the same order. Clicks are checked through the next started Intent
 * that Robolectric recorded. getNextStartedActivity removes that intent from the queue, so each
 * helper reads exactly one per click. The asset path is relative, so tests must run with the
 * module directory as the working directory.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmefen.yin.sum10.bean.MusicListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ringtone screens in each package: tabs, home, charts, singers, games/anime, song list, player.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MusicTest {
    /**
     * Chart names in the order of rb_1 to rb_9. Each one names an asset file made from the audio
     * prefix, the name and ".json".
     */
    private static final String[] CHARTS = {"最热榜", "个性榜", "搞笑榜", "电信榜", "移动榜", "联通榜", "一周榜", "流行榜", "来电榜"};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Object[] packages() {
        return TestSupport.PACKAGES;
    }

    private final String pkg;

    public MusicTest(String pkg) {
        this.pkg = pkg;
    }

    @Test
    public void tabsShowTheFivePages() throws Exception {
        Activity a = home();
        ViewPager vp = a.findViewById(R.id.vp);
        int[] rb = {R.id.rb_home, R.id.rb_part_time_job, R.id.rb_message, R.id.rb_fourth, R.id.rb_personal};
        String[] pages = {"HomeFragment", "SecondFragment", "ThirdFragment", "FourthFragment", "PersonalFragment"};
        // k runs from 1 to 5 and k % 5 maps 5 to 0. The home tab is therefore clicked last, after
        // the other pages, which proves a click switches back to it: k=1 selects index 1 and k=5
        // selects index 0.
        for (int k = 1; k <= 5; k++) {
            a.findViewById(rb[k % 5]).performClick();
            assertEquals(k % 5, vp.getCurrentItem());
            // Pages are matched by simple class name, because the fragment classes live in
            // different packages.
            assertEquals(pages[k % 5], ((FragmentPagerAdapter) vp.getAdapter()).getItem(k % 5).getClass().getSimpleName());
        }
        // swiping is off: the pager takes no touch
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0);
        // A down event at (500, 500) must be neither intercepted nor handled by the pager.
        assertFalse(vp.onInterceptTouchEvent(down) || vp.onTouchEvent(down));
    }

    @Test
    public void backOnceToastsTwiceLeaves() throws Exception {
        Activity a = home();
        // The first back press only toasts and keeps the activity, and the second must finish it.
        a.onBackPressed();
        assertEquals("再按一次离开", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeTabListsAndTile() throws Exception {
        Activity a = home();
        // page() searches the fragments already added by setup(), so the page must have been
        // created without a tab click.
        View v = page(a, "HomeFragment");
        assertEquals(a.getString(R.string.app_name), text(v, R.id.tv_title_desc));
        assertRows(v.findViewById(R.id.list_view), "音频歌手.json");
        assertRows(v.findViewById(R.id.list_view2), "音频排行.json");
        assertRows(v.findViewById(R.id.list_view3), "音频热门.json");
        // The second row of the third list must open this package's player with that row's data.
        assertOpensPlayer(a, v.findViewById(R.id.list_view3), "音频热门.json", pkg);
        // The ll_home_10 tile opens the list screen with type "10".
        assertOpensList(a, v.findViewById(R.id.ll_home_10), "10");
    }

    @Test
    public void chartsTabLoadsEachChart() throws Exception {
        Activity a = home();
        View v = page(a, "SecondFragment");
        assertEquals("排行榜", text(v, R.id.tv_title_desc));
        ListView lv = v.findViewById(R.id.list_view);
        assertRows(lv, "音频最热榜.json");
        int[] rb = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6, R.id.rb_7, R.id.rb_8, R.id.rb_9};
        // The same wrap as the tab test: k=9 gives index 0, so the first chart is loaded again
        // after the other eight and the switch back is checked, not just the initial load.
        for (int k = 1; k <= 9; k++) {
            v.findViewById(rb[k % 9]).performClick();
            assertRows(lv, "音频" + CHARTS[k % 9] + ".json");
        }
        // rb_4 is index 3 of CHARTS, which is why the next check uses that chart's asset.
        v.findViewById(R.id.rb_4).performClick();
        assertOpensPlayer(a, lv, "音频电信榜.json", pkg);
    }

    @Test
    public void singersTabOpensEachSinger() throws Exception {
        Activity a = home();
        View v = page(a, "ThirdFragment");
        assertEquals("歌手", text(v, R.id.tv_title_desc));
        int[] iv = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_7};
        // types[k] is the type extra expected from iv_{k+1}; the values are not in sequence.
        String[] types = {"5", "11", "13", "6", "14", "12", "7"};
        for (int k = 0; k < 7; k++) {
            assertOpensList(a, v.findViewById(iv[k]), types[k]);
        }
    }

    @Test
    public void gamesAnimeTabLists() throws Exception {
        Activity a = home();
        View v = page(a, "FourthFragment");
        assertEquals("二次元", text(v, R.id.tv_title_desc));
        assertRows(v.findViewById(R.id.list_view), "音频游戏.json");
        assertRows(v.findViewById(R.id.list_view2), "音频二次元.json");
        // sum3 and tmay host sum10's FourthFragment, which opens sum10's player
        String own = pkg.endsWith("sum3") || pkg.endsWith("tmay") ? TestSupport.PACKAGES[0] : pkg;
        assertOpensPlayer(a, v.findViewById(R.id.list_view2), "音频二次元.json", own);
    }

    @Test
    public void songListByType() throws Exception {
        // titles[k] is the header expected for type k+1. files[k] names the asset and differs from
        // the title for types 8 to 10 and in letter case for type 12.
        String[] titles = {"彩铃", "来电", "短信", "闹铃", "周杰伦", "邓紫棋", "林俊杰", "最热排行榜", "个性定制榜", "搞笑彩铃榜",
                "张杰", "TFBoys", "蔡徐坤", "薛之谦"};
        String[] files = {"彩铃", "来电", "短信", "闹铃", "周杰伦", "邓紫棋", "林俊杰", "最热榜", "个性榜", "搞笑榜",
                "张杰", "TFBOYS", "蔡徐坤", "薛之谦"};
        Activity a = null;
        // Types 1 to 14 are passed as strings. Only the last activity is kept for the click checks
        // after the loop.
        for (int k = 0; k < 14; k++) {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), TestSupport.cls(pkg, "activity.MusicListActivity"))
                    .putExtra("type", String.valueOf(k + 1));
            a = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.MusicListActivity"), in).setup().get();
            // The title is read through the window's decor view, which holds the whole layout.
            assertEquals(titles[k], text(a.getWindow().getDecorView(), R.id.tv_title_desc));
            assertRows(a.findViewById(R.id.list_view), "音频" + files[k] + ".json");
        }
        assertOpensPlayer(a, a.findViewById(R.id.list_view), "音频薛之谦.json", pkg);
        // The left title view must finish the list activity.
        a.findViewById(R.id.tv_title_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void playerShowsSongAndSharesToWeChatOrQQ() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TestSupport.cls(pkg, "activity.MusicPlayerActivity"))
                .putExtra("url", "http://www.ringmusic.cn/audio/1.mp3").putExtra("share", "http://www.ringmusic.cn/share/1.html")
                .putExtra("name", "晴天").putExtra("author", "周杰伦");
        Activity a = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.MusicPlayerActivity"), in).setup().get();
        assertEquals("晴天", text(a.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("周杰伦", text(a.getWindow().getDecorView(), R.id.tv_person));
        // The "url" extra must become the current data source URL of the player view.
        assertEquals("http://www.ringmusic.cn/audio/1.mp3", ((Jzvd) a.findViewById(R.id.music_player)).jzDataSource.getCurrentUrl());
        int[] buttons = {R.id.tv_wx, R.id.tv_qq};
        String[] apps = {"com.tencent.mm", "com.tencent.mobileqq"};
        // The share dialog is opened again for each target app, because clicking a target closes
        // it, as the last assertion in the loop checks.
        for (int k = 0; k < 2; k++) {
            a.findViewById(R.id.tv_share).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(buttons[k]).performClick();
            // Each target button must start an ACTION_SEND intent addressed to that app's package.
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[k], sent.getComponent().getPackageName());
            // The text sent is the "share" extra, not the audio URL.
            assertEquals("http://www.ringmusic.cn/share/1.html", sent.getStringExtra(Intent.EXTRA_TEXT));
            assertFalse(d.isShowing());
        }
    }

    private Activity home() throws Exception {
        return Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.HomeActivity")).setup().get();
    }

    /** The view of the HomeActivity page whose fragment has this class name. */
    private static View page(Activity home, String name) {
        // Returns the view of the first fragment whose simple class name matches, and fails the
        // test if none is added.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(name)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + name);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<MusicListBean.ListBean> asset(String file) throws Exception {
        // Reads the asset straight from the source tree as UTF-8, so the expected rows come from
        // the same file the app ships.
        String json = new String(Files.readAllBytes(Paths.get("src/main/assets", file)), StandardCharsets.UTF_8);
        // Only the "list" field of the parsed MusicListBean is used.
        return new Gson().fromJson(json, MusicListBean.class).list;
    }

    /** The list's rows show name and author of each row of the asset. */
    private static void assertRows(ListView lv, String file) throws Exception {
        // Both sides are built as "name/author;" strings, so one comparison checks count, order
        // and content together. For example, rows A by X and B by Y give "A/X;B/Y;". The file name
        // is the failure message.
        StringBuilder want = new StringBuilder();
        StringBuilder shown = new StringBuilder();
        for (MusicListBean.ListBean b : asset(file)) {
            want.append(b.name).append('/').append(b.author).append(';');
        }
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            shown.append(text(row, R.id.tv_name)).append('/').append(text(row, R.id.tv_author)).append(';');
        }
        assertEquals(file, want.toString(), shown.toString());
    }

    /** Clicking the second row starts the player of that package with the row's url, share, name, author. */
    private static void assertOpensPlayer(Activity a, ListView lv, String file, String playerPkg) throws Exception {
        // Reads index 1, so the asset needs at least two entries, or get(1) throws
        // IndexOutOfBoundsException.
        MusicListBean.ListBean b = asset(file).get(1);
        // Clicks position 1 with id 1 and no row view, so the app's item listener must not depend
        // on the view argument.
        lv.performItemClick(null, 1, 1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(playerPkg + ".activity.MusicPlayerActivity", i.getComponent().getClassName());
        assertEquals(b.play_url, i.getStringExtra("url"));
        assertEquals(b.share_url, i.getStringExtra("share"));
        assertEquals(b.name, i.getStringExtra("name"));
        assertEquals(b.author, i.getStringExtra("author"));
    }

    private void assertOpensList(Activity a, View tile, String type) {
        tile.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // List screens are always expected in the test's own package, unlike the player.
        assertEquals(pkg + ".activity.MusicListActivity", i.getComponent().getClassName());
        assertEquals(type, i.getStringExtra("type"));
    }
}
