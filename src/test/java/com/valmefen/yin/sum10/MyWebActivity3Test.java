/*
 * Starts sum3's MyWebActivity3 once with url and name extras. It checks the fixed header, the name
 * shown as title and the loaded URL. Through the installed WebViewClient it checks that another
 * news page on the same host loads in place, while the site root and a foreign host are consumed
 * without starting anything. A custom-scheme link must go out as ACTION_VIEW, and the SSL error
 * handler must cancel.
 */
package com.valmefen.yin.sum10;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalnotor.cld.sum3.activity.MyWebActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web page: the url loads and the link rules of MyWebActivity3 (sum3). */
@RunWith(RobolectricTestRunner.class)
public class MyWebActivity3Test {

    @Test
    public void loadsUrlAppliesLinkRulesAndRefusesBadCertificate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity3.class)
                .putExtra("url", "https://www.deshpro.com/news/1").putExtra("name", "德州扑克");
        MyWebActivity3 a = Robolectric.buildActivity(MyWebActivity3.class, intent).setup().get();
        assertEquals("资讯详情", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("德州扑克", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        WebView web = a.findViewById(R.id.web);
        assertEquals("https://www.deshpro.com/news/1", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.deshpro.com/news/2"));
        // The site root and another host both return true, so the WebView does not navigate to
        // them.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.deshpro.com/"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.other.com/1"));
        // Neither consumed link started an activity, so the next intent read below belongs to the
        // custom-scheme link.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, "deshpro://open/1"));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("deshpro://open/1", view.getDataString());

        // A certificate error must be answered with cancel, as in MyWebActivity2.
        assertEquals("cancel", TestSupport.continueOnCertificateError(web));
    }
}
