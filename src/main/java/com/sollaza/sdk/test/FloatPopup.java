/*
 * Builds a single popup from Util's activity on the first getInstance. Util.setContext must run
 * before that first call. show and dismiss are posted to that activity's UI thread. release drops
 * the instance, so the next getInstance builds a new popup from whatever activity Util then holds.
 */
package com.sollaza.sdk.test;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The floating popup over the game, built from Util's activity; btn_close dismisses it.
 */
public class FloatPopup {

    private static FloatPopup instance;

    private final Activity activity;
    private final PopupWindow popupWindow;

    private FloatPopup(Activity activity) {
        this.activity = activity;
        FloatPopupItem item = new FloatPopupItem(activity);
        // Wrap-content sizing lets the popup take floating_view's own size.
        popupWindow = new PopupWindow(item.view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        item.view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static FloatPopup getInstance() {
        if (instance == null) {
            instance = new FloatPopup(Util.getContext());
        }
        return instance;
    }

    /**
     * Posted to the UI thread, since the game calls it from its own thread.
     */
    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A popup that is already showing is left as it is, so repeated show calls still
                // give one popup.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                            Gravity.TOP | Gravity.END, 0, 0);
                }
            }
        });
    }

    public void dismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        });
    }

    public void release() {
        dismiss();
        // The dismiss is only posted, so it runs after instance is cleared; the old popup keeps
        // its activity until then.
        instance = null;
    }
}
