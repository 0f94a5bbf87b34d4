/*
 * Tests the Me page of each package's HomeActivity. startHome writes isLogin before building the
 * activity, so the page sees the chosen state when it is created, and then clicks the Me tab. me()
 * finds the PersonalFragment view by class name. meTab keeps the controller in home, so tests can
 * pause and resume it, and next() can read started activities. Covered cases: logged-out texts and
 * routing, the stored name and signature, the logout dialog's two buttons, the camera request, a
 * gallery pick cropped by UCrop and saved as headPath, and the denied camera permission.
 */
package com.valmefen.yin.sum10;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmefen.yin.sum10.utils.RxSPTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 8, 9: the Me tab (PersonalFragment, page 4 of each package's HomeActivity). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PersonalFragmentTest {
    /**
     * Wraps each package in a one-element array, because the runner passes each array as the
     * constructor's arguments.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        Collection<Object[]> list = new ArrayList<>();
        for (String pkg : TestSupport.PACKAGES) {
            list.add(new Object[]{pkg});
        }
        return list;
    }

    static final String CAMERA = Manifest.permission.CAMERA;
    private final String pkg;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set only by meTab. next() and the pause/resume calls dereference it, so a test must call
     * meTab or askCamera first.
     */
    private ActivityController<Activity> home;

    public PersonalFragmentTest(String pkg) {
        this.pkg = pkg;
    }

    /** Starts the package's HomeActivity with the given login state and shows the Me tab. */
    static ActivityController<Activity> startHome(String pkg, boolean loggedIn) throws Exception {
        // Written before the activity is built, so its first creation already reads this state.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", loggedIn);
        ActivityController<Activity> home = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, "activity.HomeActivity")).setup();
        // Clicking the Me radio button selects the page; the test does not set the pager directly.
        home.get().findViewById(R.id.rb_personal).performClick();
        return home;
    }

    /** The view of the home screen's PersonalFragment. */
    static View me(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("PersonalFragment")) {
                return f.getView();
            }
        }
        throw new AssertionError("no PersonalFragment");
    }

    private View meTab(boolean loggedIn) throws Exception {
        home = startHome(pkg, loggedIn);
        return me(home.get());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String next() {
        // Takes the next started intent and returns its class name. It throws NullPointerException
        // if nothing was started.
        return shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsDefaultsAndRowsOpenLogin() throws Exception {
        View me = meTab(false);
        assertEquals("立即登录", text(me, R.id.tv_login));
        assertEquals("我的昵称", text(me, R.id.tv_name));
        assertEquals("我的签名", text(me, R.id.tv_tips));
        // For a logged-out user, the head, name, signature and four of the rows must each open the
        // package's own LoginActivity.
        for (int id : new int[]{R.id.iv_head, R.id.tv_name, R.id.tv_tips, R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3, R.id.ll_home_6}) {
            me.findViewById(id).performClick();
            assertEquals(pkg + ".activity.LoginActivity", next());
        }
        me.findViewById(R.id.ll_home_4).performClick();
        // About always opens sum10's AboutActivity, whichever package hosts the page.
        assertEquals("com.valmefen.yin.sum10.activity.AboutActivity", next());
        me.findViewById(R.id.ll_home_5).performClick();
        // tmay opens sum10's SettingActivity, and the other packages open their own.
        assertEquals((pkg.endsWith("tmay") ? "com.valmefen.yin.sum10" : pkg) + ".activity.SettingActivity", next());
    }

    @Test
    public void loggedInShowsSavedNameAndSignature() throws Exception {
        // The name is stored before start and must show at once. The signature is stored after
        // start and shows only after pause and resume, so the page reloads it on resume.
        RxSPTool.putString(app, "name", "小明");
        View me = meTab(true);
        assertEquals("退出登录", text(me, R.id.tv_login));
        assertEquals("小明", text(me, R.id.tv_name));
        assertEquals("我的签名", text(me, R.id.tv_tips));
        RxSPTool.putString(app, "tips", "今天很好");
        home.pause().resume();
        assertEquals("今天很好", text(me, R.id.tv_tips));
    }

    @Test
    public void logOutSureLogsOutAndOpensLogin() throws Exception {
        View me = meTab(true);
        me.findViewById(R.id.ll_home_6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出登录？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // Confirming must close the dialog, clear isLogin and open the package's LoginActivity.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(RxSPTool.getBoolean(app, "isLogin"));
        assertEquals(pkg + ".activity.LoginActivity", next());
    }

    @Test
    public void logOutCancelKeepsLogin() throws Exception {
        View me = meTab(true);
        me.findViewById(R.id.ll_home_6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog, leaves isLogin true and starts no activity.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(RxSPTool.getBoolean(app, "isLogin"));
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /** Taps iv_head, checks CAMERA is asked, answers it; returns the home activity. */
    private Activity askCamera(boolean grant) throws Exception {
        View me = meTab(true);
        me.findViewById(R.id.iv_head).performClick();
        Activity a = home.get();
        // The head click must request exactly the CAMERA permission and nothing else.
        assertArrayEquals(new String[]{CAMERA}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        if (grant) {
            // The shadow application's permission state is set as well, so any later permission
            // check agrees with the result delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        }
        // Robolectric only records permission requests, so the result is delivered directly with
        // request code 101 and the chosen grant result.
        a.onRequestPermissionsResult(101, new String[]{CAMERA},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromGalleryIsCroppedAndSaved() throws Exception {
        Activity a = askCamera(true);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        choose.findViewById(R.id.tv_file).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 40x30 red JPEG in the cache directory is the image the gallery returns.
        File jpeg = new File(a.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picked.eraseColor(Color.RED);
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Replies to the pick intent with RESULT_OK and the file Uri, which must lead the page to
        // start UCropActivity.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        Intent cropIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        // Only onCreate is run. The crop activity is expected to have set RESULT_OK by then, and
        // its result is fed back to the home activity below.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop must have been started for a result with UCrop.REQUEST_CROP, or the home
        // activity would not recognise the result.
        assertEquals(UCrop.REQUEST_CROP, shadowOf(a).getNextStartedActivityForResult().requestCode);
        shadowOf(a).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        String headPath = RxSPTool.getString(app, "headPath");
        // The saved path must lie in the cache directory and end in ".jpeg". The path itself is
        // the failure message.
        assertTrue(headPath, headPath.startsWith(a.getCacheDir().getPath()) && headPath.endsWith(".jpeg"));
        assertTrue(new File(headPath).length() > 0);
        final ImageView head = me(a).findViewById(R.id.iv_head);
        TestSupport.idleUntil(() -> isRed(head));
        // Clearing the image and then pausing and resuming proves the page reloads the avatar from
        // headPath on resume.
        head.setImageDrawable(null);
        home.pause().resume();
        TestSupport.idleUntil(() -> isRed(head));
    }

    /** Whether iv_head shows the red picked image, not the blank placeholder or nothing. */
    private static boolean isRed(ImageView head) {
        Drawable d = head.getDrawable();
        if (d == null) {
            return false;
        }
        // Draws the drawable into a 64x64 bitmap and samples the centre pixel. JPEG red is not
        // exact, so red above 200 with green and blue below 60 counts as red.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 64, 64);
        d.draw(new Canvas(b));
        int c = b.getPixel(32, 32);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    @Test
    public void avatarDeniedShowsTips() throws Exception {
        askCamera(false);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        // Denial must show a dialog whose message starts with the missing-camera-permission text.
        assertTrue(text(tips.getWindow().getDecorView(), android.R.id.message).startsWith("当前应用缺少相机权限"));
    }
}
