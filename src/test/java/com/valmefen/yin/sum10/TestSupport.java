package com.valmefen.yin.sum10;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers shared by the screen tests.
 */
public final class TestSupport {
    /** The four packages of the program. */
    public static final String[] PACKAGES = {
            "com.valmefen.yin.sum10", "com.altedor.scl.sum8", "com.dalnotor.cld.sum3", "com.ixvidex.sbdcl.tmay"};

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (work posted from other threads included), at most 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The limit is wall-clock time. A condition that already holds returns at once, without
        // idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            ShadowLooper.idleMainLooper();
            // The sleep gives background threads, such as the request threads of the OkGo stub,
            // time to post their results before the next idle.
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the latest dialog shown is closed. */
    public static void idleUntilLatestDialogCloses() throws Exception {
        // The dialog is taken once, before waiting, so a dialog shown later does not replace it. A
        // dialog must already be showing when this is called.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(() -> !dialog.isShowing());
    }

    /** Reports a certificate error of the page and taps 继续 in the dialog: what the handler was told, "proceed" or "cancel". */
    public static String continueOnCertificateError(WebView web) {
        final StringBuilder told = new StringBuilder();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                told.append("proceed");
            }

            @Override
            public void cancel() {
                told.append("cancel");
            }
        };
        // The SslError is passed as null, so this works only with a client that never reads it.
        // The client must show an AlertDialog.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result is empty if the handler was not called by the time the queued work has run.
        ShadowLooper.idleMainLooper();
        return told.toString();
    }

    /** Sends every http:// request of the program to the server on this machine at the given port. */
    public static void proxyTo(int port) {
        StubServer.useAsProxy(port);
    }

    /** Undoes {@link #proxyTo(int)}: requests go to a closed local port again (see surefire's argLine). */
    public static void noProxy() {
        // tearDown methods call this so that later tests do not reach a server that has been shut
        // down.
        proxyTo(9);
    }

    /** The class of the given package, e.g. cls(pkg, "activity.HomeActivity"). */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> cls(String pkg, String name) throws ClassNotFoundException {
        // The cast is unchecked, so a wrong T fails only where the class is used. A package
        // without the screen throws ClassNotFoundException.
        return (Class<T>) Class.forName(pkg + "." + name);
    }
}
