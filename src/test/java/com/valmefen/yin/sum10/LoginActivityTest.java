/*
 * Checks the login screen of four packages. Each package comes with a phone and password that must
 * now be refused. login() builds a new LoginActivity, types into the two fields and clicks the
 * button. Tests then read the latest toast, the RxSPTool values and whether the activity is
 * finishing. A registered account is stored under "phone" and "pwd", with pwd either hashed by
 * PasswordUtils.hash or in plain text. Success sets "isLogin", stores "name" and finishes the
 * activity.
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.valmefen.yin.sum10.utils.PasswordUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: each package's LoginActivity, with the account each package once had written into its code. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LoginActivityTest {
    @Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        // Each row is package, phone and password, matching the three constructor parameters in
        // order.
        return Arrays.asList(new Object[][]{
                {"com.valmefen.yin.sum10", "13800000000", "PASSWORD_PLACEHOLDER"},
                {"com.altedor.scl.sum8", "13000000000", "111111"},
                {"com.dalnotor.cld.sum3", "10000000000", "111111"},
                {"com.ixvidex.sbdcl.tmay", "13000000000", "111111"}});
    }

    private final String pkg;
    private final String demoPhone;
    private final String demoPwd;
    /**
     * RxSPTool reads and writes through this application context in every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    public LoginActivityTest(String pkg, String demoPhone, String demoPwd) {
        this.pkg = pkg;
        this.demoPhone = demoPhone;
        this.demoPwd = demoPwd;
    }

    /**
     * Each call builds a new activity, so its click is that activity's first one and is not caught
     * by the repeated-click guard.
     */
    private Activity login(String phone, String pwd) throws Exception {
        Activity a = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.LoginActivity")).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(pwd);
        a.findViewById(R.id.bt_login).performClick();
        return a;
    }

    /**
     * A successful login means the success toast, isLogin set to true, the name stored as the
     * given value and the activity finishing; all four must hold.
     */
    private void assertLoggedIn(Activity a, String name) {
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(RxSPTool.getBoolean(app, "isLogin"));
        assertEquals(name, RxSPTool.getString(app, "name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registeredPhoneAndPasswordLogIn() throws Exception {
        RxSPTool.putString(app, "phone", "13912345678");
        // Only the hash is stored, so login must hash the typed password to compare. "abc124"
        // differs in one character and must be refused before the right one is accepted.
        RxSPTool.putString(app, "pwd", PasswordUtils.hash("abc123"));
        assertFalse(login("13912345678", "abc124").isFinishing());
        assertEquals("您输入的账号密码有误,请确认后重新输入", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(login("13912345678", "abc123"), "13912345678");
    }

    @Test
    public void passwordSavedInPlainByAnOlderVersionLogsIn() throws Exception {
        RxSPTool.putString(app, "phone", "13912345678");
        // The same stored phone with a plain-text pwd must still log in, and the name stored is
        // the phone.
        RxSPTool.putString(app, "pwd", "abc123");
        assertLoggedIn(login("13912345678", "abc123"), "13912345678");
    }

    @Test
    public void emptyOrWrongFieldsAndFormerBuiltInAccountToast() throws Exception {
        // Each case is phone, password and expected toast. Empty phone is checked, then empty
        // password, then a wrong password, then the package's own pair, which must fail because no
        // account is stored here.
        String[][] cases = {{"", demoPwd, "请输入账号"}, {demoPhone, "", "请输入密码"},
                {demoPhone, "wrong", "您输入的账号密码有误,请确认后重新输入"},
                {demoPhone, demoPwd, "您输入的账号密码有误,请确认后重新输入"}};
        for (String[] c : cases) {
            Activity a = login(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // None of the four refused attempts may have set isLogin.
        assertFalse(RxSPTool.getBoolean(app, "isLogin"));
    }

    @Test
    public void secondClickWithin4sIsRefused() throws Exception {
        // The first click, with empty fields, only toasts. A second click on the same activity
        // right away must get the repeated-click toast instead.
        Activity a = login("", "");
        a.findViewById(R.id.bt_login).performClick();
        assertEquals("请勿多次点击", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alreadyLoggedIn() throws Exception {
        RxSPTool.putBoolean(app, "isLogin", true);
        // With isLogin already true, the click is expected to toast and keep the activity open,
        // whatever the fields hold.
        Activity a = login(demoPhone, demoPwd);
        assertEquals("已登录", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerOpensRegisterActivity() throws Exception {
        Activity a = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.LoginActivity")).setup().get();
        a.findViewById(R.id.tv_register).performClick();
        // The tmay package's login screen opens sum3's RegisterActivity, and every other package
        // opens its own. The login activity finishes either way.
        String owner = pkg.endsWith("tmay") ? "com.dalnotor.cld.sum3" : pkg;
        assertEquals(owner + ".activity.RegisterActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
