/*
 * Exercises the feedback screen, where submitting from the title bar's right view needs both
 * fields. When both are filled, it toasts 提交成功 and finishes.
 */
package com.valmefen.yin.sum10;

import android.widget.EditText;
import android.widget.TextView;

import com.valmefen.yin.sum10.activity.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void filledFormSubmitsAndCloses() {
        // Each test builds and sets up a fresh activity, so no earlier input carries over.
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) a.findViewById(R.id.tv_title_desc)).getText().toString());
        ((EditText) a.findViewById(R.id.et_desc)).setText("闪退");
        ((EditText) a.findViewById(R.id.et_contact)).setText("13800000000");
        // The right-hand title view is the submit action.
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFieldsToast() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        a.findViewById(R.id.tv_title_right).performClick();
        // The description is checked before the contact, so only its prompt shows first.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_desc)).setText("闪退");
        a.findViewById(R.id.tv_title_right).performClick();
        // With the description filled, the contact prompt appears. A failed submit leaves the
        // screen open.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
