package com.sollaza.sdk.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host: `mvn -q test -Dtest=StartApp`.
 * Its name keeps it out of `mvn test`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ad init 1 s, banner 3 s, native slots 0.5 s + 1 s each, native banner 7 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("started: " + (started == null ? null : started.getComponent()));
    }
}
