/*
 * Tests the host app's background music and its floating popup, calling MainActivity's methods as
 * the game would. The static player MainActivity.mp and the mute flag FloatPopupItem.sound are the
 * shared state checked across the activity's lifecycle steps. The popup's views are found among
 * the windows that the window manager holds.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

/**
 * The host app's music and floating popup, as Unity calls MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppTest extends AppHost {

    @Before
    public void registerTheMusic() {
        // The shadow player needs media info for the raw resource URI: a duration of 1000 ms and
        // no preparation delay. Without it, that source has none.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.sollaza.sdk.test/" + R.raw.background),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void musicLoopsStopsWithTheActivityAndResumesUnlessMuted() throws Exception {
        start(ALL_ON);
        activity.start_music();
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.mp.isLooping());

        // Stopping the activity releases the player and sets mp to null.
        controller.pause().stop();
        assertNull(MainActivity.mp);
        controller.restart().start().resume();
        // Lets the work posted on resume run before the player is checked.
        idle(10);
        assertTrue(MainActivity.mp.isPlaying());

        // True means muted, so after this restart the music must not come back.
        FloatPopupItem.sound = true;
        controller.pause().stop().restart().start().resume();
        idle(10);
        assertNull(MainActivity.mp);
    }

    @Test
    public void popupShowsMutesAndCloses() throws Exception {
        start(ALL_ON);
        activity.start_music();
        activity.set_unity();
        ImageView sound = popupView(R.id.btn_sound);
        assertNotNull(sound);
        // Checks which drawable resource the button's image came from, here the sound picture
        // before muting.
        assertEquals(picture("sound"), shadowOf(sound.getDrawable()).getCreatedFromResId());

        sound.performClick();
        assertTrue(FloatPopupItem.sound);
        assertNull(MainActivity.mp);
        assertEquals(picture("mute"), shadowOf(sound.getDrawable()).getCreatedFromResId());

        activity.close_unity();
        assertNull(popupView(R.id.btn_sound));
        activity.set_unity();
        popupView(R.id.btn_close).performClick();
        assertNull(popupView(R.id.btn_sound));
    }

    private int picture(String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    /**
     * Returns the view with the id from the first window belonging to this activity that holds it,
     * or null when no such window is open.
     */
    private <T extends View> T popupView(int id) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        for (View view : windowManager.getViews()) {
            if (view.getContext() == activity && view.findViewById(id) != null) {
                return view.findViewById(id);
            }
        }
        return null;
    }
}
