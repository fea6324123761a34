// Part of the Pangle/CSJ ad SDK stand-in (com.bytedance.sdk.openadsdk, not served): the main-looper handler,
// the placeholder ad view and the full-screen placeholder "video" that the stand-in ads show.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdStandin {
    /** Error code of a request whose slot id is empty. */
    public static final int ERROR_EMPTY_SLOT_ID = 40006;
    /** How long a placeholder splash or video runs before it closes by itself. */
    public static final long PLAY_MILLIS = 3000;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandin() {
    }

    static View placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF455A64);
        view.setMinimumHeight(150);
        return view;
    }

    /**
     * Shows a placeholder video full screen over the activity: onShow right away, then after PLAY_MILLIS
     * onComplete and the close; a tap on it closes it early. onClose runs once.
     */
    static void playFullScreen(Activity activity, String word, Runnable onShow, Runnable onComplete, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        View view = placeholder(activity, word);
        boolean[] closed = {false};
        Runnable close = () -> {
            if (closed[0]) return;
            closed[0] = true;
            dialog.dismiss();
            onClose.run();
        };
        view.setOnClickListener(v -> close.run());
        dialog.setContentView(view);
        dialog.show();
        MAIN.post(onShow);
        MAIN.postDelayed(() -> {
            if (closed[0]) return;
            onComplete.run();
            close.run();
        }, PLAY_MILLIS);
    }
}
