/*
 * Starts a StubServer that reads files from stubs/content on port 0 and routes outside requests
 * through it, using the real port read back from port(). It then launches every launcher activity
 * the manifest declares for the app's package. Each activity is set up and laid out at 1080 by
 * 1920. Its visible texts are printed through collectTexts, and the drawn screen is saved as a PNG
 * under target/screens, named after the activity class. The server is stopped after the last
 * screen.
 */
package com.valmefen.yin.sum10;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the program: the stand-in server for the outside hosts, then each launcher screen of the
 * manifest. Prints the texts each screen shows and writes its picture to target/screens/.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(new File("stubs/content"), 0);
        server.start();
        StubServer.useAsProxy(server.port());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The intent is limited to this app's package, so only its own launcher entries are
        // returned.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        for (ResolveInfo entry : entries) {
            Class<?> cls = Class.forName(entry.activityInfo.name);
            android.app.Activity activity = Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class)).setup().get();
            // Runs pending main-thread work so posted UI updates appear before the texts and the
            // picture are taken.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            // Measure and layout must run before draw, or the views have zero size, and EXACTLY
            // pins the root to the 1080 by 1920 frame.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("== " + entry.activityInfo.name + " ==" + texts);
            // The bitmap matches the root's size so the whole frame is captured, and the native
            // graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, entry.activityInfo.name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png.getPath());
        }
        server.stop();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Hidden views and views lying past the right edge, left of the left edge or below the
        // bottom of the frame are skipped together with their children.
        if (!view.isShown() || at[0] >= 1080 || at[0] + view.getWidth() <= 0 || at[1] >= 1920) {
            return;
        }
        // Empty texts are left out, and each remaining text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
