/*
 * Sets the window cutout mode field only; it takes effect once these params are applied to a
 * window.
 */
package app.display;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

}
