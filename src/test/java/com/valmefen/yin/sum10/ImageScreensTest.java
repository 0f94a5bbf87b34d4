/*
 * Starts the two image activities of every package in TestSupport.PACKAGES and checks the URL each
 * one passes to Glide. Before each test, a Glide model loader for GlideUrl to InputStream is
 * registered; it appends the URL to urls and returns null instead of a fetcher. After each test,
 * the HTTP loader factory is registered again, because the Glide instance is shared by the whole
 * process. start() waits until at least one URL is recorded and checks that the image view is
 * shown. Each test then compares urls.get(0).
 */
package com.valmefen.yin.sum10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * ImageActivity and ImageActivity2 of the four packages: the URL they give Glide, caught by a
 * Glide loader that records it and loads nothing.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ImageScreensTest {
    private final String pkg;
    /**
     * JUnit creates a new instance for each test method, so this list starts empty each time. The
     * loader registered in recordUrls writes into the current instance's list.
     */
    private final List<String> urls = new ArrayList<>();

    public ImageScreensTest(String pkg) {
        this.pkg = pkg;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList(TestSupport.PACKAGES);
    }

    @Before
    public void recordUrls() {
        // Glide.get returns the application-wide Glide instance, so this registration stays in
        // force for later tests unless restoreGlide replaces it.
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        // The lambda implements the loader's single method with the model, width
                        // and height as arguments. It records the URL string and returns null in
                        // place of a data fetcher.
                        return (url, width, height) -> {
                            urls.add(url.toStringUrl());
                            return null;
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @After
    public void restoreGlide() {
        // Puts back the stock HttpUrlConnection-based factory, so the recording loader does not
        // leak into other test classes.
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new HttpUrlGlideUrlLoader.Factory());
    }

    private void start(String name, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSupport.cls(pkg, name));
        // Extras are key/value pairs taken two at a time. ("user_id", "1001", "image_id", "50001")
        // gives two extras, and an odd count would throw ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(TestSupport.<Activity>cls(pkg, name), intent).setup().get();
        // The URL can reach the loader after setup() returns, so the test waits for the first
        // recorded one before any test reads urls.get(0).
        TestSupport.idleUntil(() -> !urls.isEmpty());
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity.findViewById(R.id.iv_image).isShown());
    }

    @Test
    public void photoUrlFromUserAndImageId() throws Exception {
        start("activity.ImageActivity", "user_id", "1001", "image_id", "50001");
        // The expected URL puts user_id 1001 as a path segment and image_id 50001 as the file name
        // before .jpg.
        assertEquals("https://photo.tuchong.com/1001/f/50001.jpg", urls.get(0));
    }

    @Test
    public void photoByUrl() throws Exception {
        start("activity.ImageActivity2", "url", "http://img.example.com/a/b.jpg");
        // ImageActivity2 is expected to hand the "url" extra to Glide unchanged.
        assertEquals("http://img.example.com/a/b.jpg", urls.get(0));
    }
}
