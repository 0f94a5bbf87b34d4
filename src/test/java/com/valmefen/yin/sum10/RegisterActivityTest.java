/*
 * Exercises the registration screen of three packages: input checks on the code and register
 * buttons, then a full SMS-code registration against a MockWebServer that TestSupport.proxyTo
 * routes requests to. screen builds a fresh activity and fill writes phone, password and code into
 * its three fields, with the code going into et_password2. The sent code is read back from the
 * recorded SMS request and replayed three times: wrongly, then for another phone, then correctly.
 * tearDown clears the proxy and shuts the server down after each test.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.valmefen.yin.sum10.utils.PasswordUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: RegisterActivity of the packages that have one (tmay uses sum3's). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RegisterActivityTest {
    @Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        return Arrays.asList(new Object[][]{{"com.valmefen.yin.sum10"}, {"com.altedor.scl.sum8"}, {"com.dalnotor.cld.sum3"}});
    }

    private final String pkg;
    /**
     * Preferences are read through this context to see what registration saved.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Only smsCodeRegisters creates a server, so tearDown checks for null before shutting it down.
     */
    private MockWebServer server;

    public RegisterActivityTest(String pkg) {
        this.pkg = pkg;
    }

    @After
    public void tearDown() throws Exception {
        // The proxy is cleared first, so later tests do not send requests toward a server that is
        // being shut down.
        TestSupport.noProxy();
        if (server != null) {
            server.shutdown();
        }
    }

    private Activity screen(String phone, String pwd, String code) throws Exception {
        Activity a = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.RegisterActivity")).setup().get();
        fill(a, phone, pwd, code);
        return a;
    }

    private static void fill(Activity a, String phone, String pwd, String code) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_password2)).setText(code);
    }

    @Test
    public void getCodeNeedsAGoodPhone() throws Exception {
        // Each call builds a new screen, so the second check is not affected by the first.
        screen("", "", "").findViewById(R.id.tv_getcode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        screen("12345", "", "").findViewById(R.id.tv_getcode).performClick();
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRefusesEmptyFieldsAndBadAccount() throws Exception {
        // Each case is phone, password, code and expected toast; the last phone differs from the
        // valid one only in its first digit, 2 instead of 1.
        String[][] cases = {{"", "abc123", "1234", "请输入手机号"}, {"13912345678", "", "1234", "请输入密码"},
                {"13912345678", "abc123", "", "请输入验证码"}, {"23912345678", "abc123", "1234", "账号格式错误,请重新输入手机号"}};
        for (String[] c : cases) {
            Activity a = screen(c[0], c[1], c[2]);
            a.findViewById(R.id.bt_login).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // A refused attempt must leave the screen open.
            assertFalse(a.isFinishing());
        }
        // None of the refused cases may save a phone number.
        assertEquals("", RxSPTool.getString(app, "phone"));
    }

    @Test
    public void smsCodeRegisters() throws Exception {
        server = new MockWebServer();
        // A single response is queued for the SMS send request.
        server.enqueue(new MockResponse().setBody("success:1"));
        server.start();
        TestSupport.proxyTo(server.getPort());
        Activity a = screen("13912345678", "abc123", "");
        a.findViewById(R.id.tv_getcode).performClick();
        ShadowLooper.idleMainLooper();
        // After the main looper runs, the code button is expected to show 60, the start of its
        // countdown.
        assertEquals("60", ((TextView) a.findViewById(R.id.tv_getcode)).getText().toString());
        // takeRequest waits up to 10 seconds for the background send to reach the server.
        RecordedRequest sms = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", sms.getMethod());
        // Through a proxy the request line carries the absolute URL, which is how the SMS host is
        // checked.
        assertTrue(sms.getRequestLine(), sms.getRequestLine().contains("http://m.5c.com.cn/api/send/index.php"));
        // The form body is URL-decoded before looking for the phone and the four-digit code.
        String body = URLDecoder.decode(sms.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("mobile=13912345678"));
        Matcher m = Pattern.compile("您的验证码是：(\\d{4})").matcher(body);
        assertTrue(body, m.find());

        // The wrong code can never equal the real one: it is 0000, unless the sent code is 0000,
        // in which case it is 1111.
        fill(a, "13912345678", "abc123", m.group(1).equals("0000") ? "1111" : "0000");
        a.findViewById(R.id.bt_login).performClick();
        assertEquals("验证码错误，请确认后重新输入", ShadowToast.getTextOfLatestToast());
        Field guard = a.getClass().getDeclaredField("lastClickTime"); // as if 4 s went by
        // The field is private, so it is opened for reflection, and resetting it to 0 lets the
        // next click pass the repeat-click guard.
        guard.setAccessible(true);
        guard.setLong(a, 0);
        fill(a, "13987654321", "abc123", m.group(1)); // the code was sent to another phone
        a.findViewById(R.id.bt_login).performClick();
        assertEquals("验证码错误，请确认后重新输入", ShadowToast.getTextOfLatestToast());
        guard.setLong(a, 0);
        fill(a, "13912345678", "abc123", m.group(1));
        a.findViewById(R.id.bt_login).performClick();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Success stores the phone, and a password value that is not the plain text but that
        // PasswordUtils.matches accepts.
        assertEquals("13912345678", RxSPTool.getString(app, "phone"));
        String saved = RxSPTool.getString(app, "pwd");
        assertFalse(saved, saved.contains("abc123"));
        assertTrue(PasswordUtils.matches("abc123", saved));
        // The next screen is this package's own login activity, and the register screen finishes.
        assertEquals(pkg + ".activity.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
