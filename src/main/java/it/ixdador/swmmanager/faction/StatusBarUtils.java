/*
 * Tints a window's status bar and sets a view's background, both from resource IDs.
 */
package it.ixdador.swmmanager.faction;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtils {
    public static void tintStatusBar(Context context, Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A translucent status bar ignores the set color, and the window draws the bar background
        // only with this flag, so both flag changes are needed for the color to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, color));
    }

    public static void applyBackground(View view, int color) {
        // color is a resource ID here, not a color value.
        view.setBackgroundResource(color);
    }
}
