/*
 * Starts StringActivity of each program package with an HTML string extra named "content", then
 * checks the fixed screen title and that the body shows both paragraphs' text with the picture
 * between them as one image span.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HTML article: the content is rendered as text with its pictures. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StringActivityTest {
    /**
     * Each name in TestSupport.PACKAGES gives one run, labelled by that name, and reaches the
     * constructor as pkg.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList(TestSupport.PACKAGES);
    }

    @Rule
    public final LocalServer server = new LocalServer();
    private final String pkg;

    public StringActivityTest(String pkg) {
        this.pkg = pkg;
    }

    @Test
    public void rendersContent() throws Exception {
        // cls casts the loaded class to Class<Activity> without a check, so a wrong name fails
        // here with ClassNotFoundException.
        Class<Activity> cls = TestSupport.cls(pkg, "activity.StringActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("content", "<p>头条</p><img src=\"http://img.qiuduoduo.cn/p/2.jpg\"><p><b>正文</b></p>");
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        assertEquals("资讯详情", ((TextView) a.findViewById(R.id.tv_title_desc)).getText().toString());
        CharSequence text = ((TextView) a.findViewById(R.id.tv_content)).getText();
        // The picture stands in the text as one U+FFFC object replacement character; \s+ and \s*
        // leave the blank lines between blocks free, so only the order head line, picture, body is
        // fixed, and the actual text is the failure message.
        assertTrue(text.toString(), text.toString().matches("头条\\s+\uFFFC\\s*正文\\s*"));
        // Exactly one ImageSpan over the whole text, so the single img element gave a single
        // picture.
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length);
    }
}
