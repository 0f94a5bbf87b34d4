/*
 * Drives the Me tab of the home screen through its account screens under Robolectric: editing name
 * and signature, three empty pages and the about page. Each screen is reached by clicking its row
 * and checking that the Intent the tab started names the expected activity. That activity is then
 * built from the same Intent. The edit test also checks the value saved through RxSPTool and that
 * it shows on the tab after the home screen is paused and resumed.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valmefen.yin.sum10.activity.AboutActivity;
import com.valmefen.yin.sum10.activity.EditTextActivity;
import com.valmefen.yin.sum10.activity.EmptyActivity;
import com.valmefen.yin.sum10.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static com.valmefen.yin.sum10.PersonalFragmentTest.me;
import static com.valmefen.yin.sum10.PersonalFragmentTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4, 5, 6: the sum10 screens every package's Me tab opens (EditText, Empty, About). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Set at the start of each test; open reads clicks and started Intents from it.
     */
    private ActivityController<Activity> home;

    /** Taps the row on the Me tab and starts the screen with the Intent the tab sent. */
    private Activity open(int rowId, Class<? extends Activity> expected) {
        me(home.get()).findViewById(rowId).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the captured Intent carries over any extras the tab set, so the screen
        // starts as it would in the app.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void editNameAndSignatureShowOnMeTab() throws Exception {
        home = PersonalFragmentTest.startHome("com.valmefen.yin.sum10", true);
        // Each case holds the title, the preference key and the new value. For example, i = 1
        // expects title 设置签名, key tips and value 天天开心 on row tv_tips.
        String[][] cases = {{"设置昵称", "name", "阿明"}, {"设置签名", "tips", "天天开心"}};
        int[] rows = {R.id.tv_name, R.id.tv_tips};
        for (int i = 0; i < 2; i++) {
            Activity edit = open(rows[i], EditTextActivity.class);
            assertEquals(cases[i][0], text(edit.getWindow().getDecorView(), R.id.tv_title_desc));
            edit.findViewById(R.id.tv_save).performClick();
            // Both rows expect the same empty-input prompt, and the screen must stay open after
            // it.
            assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
            ((EditText) edit.findViewById(R.id.et_name)).setText(cases[i][2]);
            edit.findViewById(R.id.tv_save).performClick();
            assertTrue(edit.isFinishing());
            assertEquals(cases[i][2], RxSPTool.getString(RuntimeEnvironment.getApplication(), cases[i][1]));
            // The row is checked after the home screen is paused and resumed, and the saved value
            // must appear there.
            home.pause().resume();
            assertEquals(cases[i][2], text(me(home.get()), rows[i]));
        }
    }

    @Test
    public void emptyPagesShowTheirTitleAndText() throws Exception {
        home = PersonalFragmentTest.startHome("com.valmefen.yin.sum10", true);
        String[][] pages = {{"我的收藏", "您还没有任何收藏哦"}, {"我的动态", "您还没有发布任何动态哦"}, {"消息中心", "目前没有任何消息哦"}};
        int[] rows = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3};
        for (int i = 0; i < 3; i++) {
            View page = open(rows[i], EmptyActivity.class).getWindow().getDecorView();
            assertEquals(pages[i][0], text(page, R.id.tv_title_desc));
            assertEquals(pages[i][1], text(page, R.id.tv_name));
        }
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        home = PersonalFragmentTest.startHome("com.valmefen.yin.sum10", false);
        Activity about = open(R.id.ll_home_4, AboutActivity.class);
        View root = about.getWindow().getDecorView();
        assertEquals("关于我们", text(root, R.id.tv_title_desc));
        assertEquals("铃声大全", text(root, R.id.tv_name));
        assertEquals("版本号：1.0", text(root, R.id.tv_version));
        // The title bar's left view acts as back and must finish the page.
        about.findViewById(R.id.tv_title_left).performClick();
        assertTrue(about.isFinishing());
    }
}
