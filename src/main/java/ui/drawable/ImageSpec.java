/*
 * Bottom navigation item that keeps its own text, drawable and color sources and resolves them
 * against a Context when asked. Each resolve method uses the resource id when it is nonzero and
 * otherwise returns the object or default set directly. resolveFallbackDrawable steps down further
 * to resolveDrawable when no fallback is set.
 */
package ui.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

public class ImageSpec extends AHBottomNavigationItem {
    public String text;

    @StringRes
    public int textRes = 0;

    public Drawable drawable;

    @DrawableRes
    public int drawableRes;

    public Drawable fallbackDrawable;

    @DrawableRes
    public int fallbackDrawableRes;

    /**
     * Passes the same text, icon and color ids to the superclass and also keeps them here, because
     * the resolve methods read only these fields.
     */
    @Deprecated
    public ImageSpec(String text, @DrawableRes int drawableRes, @DrawableRes int fallbackDrawableRes, @ColorRes int colorRes) {
        super(text, drawableRes, colorRes);
        this.text = text;
        this.drawableRes = drawableRes;
        this.fallbackDrawableRes = fallbackDrawableRes;
        // The color argument is stored in colorRes. resolveColor resolves it to a color value
        // when it is nonzero.
        this.colorRes = colorRes;
    }

    /**
     * Packed color returned by resolveColor when colorRes is 0; it stays 0 unless it is assigned.
     */
    public int defaultColor;

    /**
     * This initializer runs after super returns but before the constructor body, so the
     * constructor's assignment is what keeps the caller's value.
     */
    @ColorRes
    public int colorRes = 0;

    public Drawable resolveDrawable(Context context) {
        if(drawableRes != 0) {
            // If the id cannot be loaded as a vector and NotFoundException is thrown, it is loaded
            // through AppCompatResources instead. With no id, the directly set drawable is
            // returned, and it may be null.
            try {
                return VectorDrawableCompat.create(context.getResources(), drawableRes, null);
            } catch (Resources.NotFoundException e) {
                return AppCompatResources.getDrawable(context, drawableRes);
            }
        } else {
            return drawable;
        }
    }

    public Drawable resolveFallbackDrawable(Context context) {
        // Order of preference is the fallback id, then the fallback object, then the main
        // drawable, so an item with no fallback shows its main drawable.
        if(fallbackDrawableRes != 0) {
            try {
                return VectorDrawableCompat.create(context.getResources(), fallbackDrawableRes, null);
            } catch (Resources.NotFoundException e) {
                return ContextCompat.getDrawable(context, fallbackDrawableRes);
            }
        } else if(fallbackDrawable != null) {
            return fallbackDrawable;
        }

        return resolveDrawable(context);
    }

    public int resolveColor(Context context) {
        if(colorRes != 0) {
            return ContextCompat.getColor(context, colorRes);
        } else {
            return defaultColor;
        }
    }

    public String resolveText(Context context) {
        // A nonzero string id takes precedence over the text field, even when text is set.
        if(textRes != 0) {
            return context.getString(textRes);
        } else {
            return text;
        }
    }
}
