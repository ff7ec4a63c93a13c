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
        final ImageView btnSound = view.findViewById(R.id.btn_sound);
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

    private static void showPicture(ImageView btnSound) {
        btnSound.setImageResource(sound ? R.drawable.mute : R.drawable.sound);
    }
}
