package com.sollaza.sdk.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

/**
 * The popup's content, floating_view: btn_sound mutes and unmutes the game music.
 */
public class FloatPopupItem {

    /** True while the player has muted the music; MainActivity.onResume plays only while false. */
    public static boolean sound = false;

    final View view;

    public FloatPopupItem(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_view, null);
        final ImageView btnSound = (ImageView) view.findViewById(R.id.btn_sound);
        showPicture(btnSound);
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound = !sound;
                if (sound) {
                    MainActivity.stop();
                } else {
                    MainActivity.play();
                }
                showPicture(btnSound);
            }
        });
    }

    // R.java's drawable.sound id doesn't fit its type, so both pictures are looked up by name.
    private static void showPicture(ImageView btnSound) {
        Context context = btnSound.getContext();
        btnSound.setImageResource(context.getResources().getIdentifier(
                sound ? "mute" : "sound", "drawable", context.getPackageName()));
    }
}
