/*
 * Reads a ColorTextItem color and treats 0 as unset, returning the caller's fallback instead. A
 * stored fully transparent black, which is also 0, therefore gets the fallback too.
 */
package model;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class ColorFallbacks {

    public static int backgroundColorOrFallback(@NonNull ColorTextItem item, @ColorInt int fallbackColor) {
        int value = item.getBackgroundColor();
        return value == 0 ? fallbackColor : value;
    }

    public static int textColorOrFallback(@NonNull ColorTextItem item, @ColorInt int fallbackColor) {
        int value = item.getTextColor();
        return value == 0 ? fallbackColor : value;
    }
}
