/*
 * Robolectric tests that build MainActivity, take the WebView it adds as the first child of
 * view_group, and check its start URL, link handling, lifecycle forwarding, splash fade timing and
 * back-button behaviour. Time moves only through idle(), which steps the main looper, so the
 * timing checks are deterministic.
 */
package com.norterix.bgs;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    { ShadowChoreographer.setPaused(true); }
    /**
     * Field initializers run after the block above, so the choreographer is paused before setup().
     * JUnit creates a new instance for each test, so each test gets a fresh activity.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.view_group);
    ShadowWebView web = shadowOf((WebView) viewGroup.getChildAt(0));

    static void idle(int ms) {
        // Advances in 10 ms slices so frame callbacks run along the way; idle(1990) makes 199
        // steps.
        for (int i = 0; i < ms; i += 10) ShadowLooper.idleMainLooper(10, MILLISECONDS);
    }

    @Test
    public void start() {
        assertEquals("https://www.webapp.example", web.getLastLoadedUrl());
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(null, "a"));
        assertTrue(web.wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(web.wasOnPauseCalled() && web.wasDestroyCalled());
    }

    @Test
    public void splashFadesOutAfterTwoSeconds() {
        View splash = activity.findViewById(R.id.iv_splash);
        idle(1990);
        assertEquals(1, splash.getAlpha(), 0);
        // The clock reaches 2400 ms here, when the fade is about halfway; by 2900 ms it has
        // finished.
        idle(410);
        assertEquals(.5, splash.getAlpha(), .1);
        idle(500);
        assertEquals(0, splash.getAlpha(), 0);
    }

    @Test
    public void backGoesBackThroughHistoryThenSecondBackWithinTwoSecondsExits() {
        web.pushEntryToHistory("a");
        web.pushEntryToHistory("b");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Lets the two-second window lapse, so the next press does not finish the activity but the
        // one after it does.
        idle(2000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
