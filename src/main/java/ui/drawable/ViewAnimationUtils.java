/*
 * Static helpers that run short ValueAnimator tweens on views and drawables: colors, alpha,
 * margins and width. Each animate method builds a 150 ms animator, adds an update listener that
 * writes the current value to the view on every frame, and starts it at once. No animator is
 * returned, so two calls on the same view both write on each frame until they finish.
 * animateDrawableTint calls tintDrawable on every frame.
 */
package ui.drawable;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

public class ViewAnimationUtils {
    /**
     * Wrap the given drawable and mutate it
     *
     * @return the mutated drawable
     */
    public static Drawable wrapDrawable(Drawable drawable) {
        // wrap lets DrawableCompat tinting work across platform levels, and mutate gives the
        // drawable its own state, so tinting it does not change other drawables loaded from the
        // same resource.
        return DrawableCompat.wrap(drawable).mutate();
    }

    /**
     * @param color the tint color
     * @param useColorFilter if true, tint by ColorFilter, else tint via DrawableCompat
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color, boolean useColorFilter) {
        if(useColorFilter) {
            // This path changes the passed drawable in place and returns that same object. SRC_IN
            // keeps the drawable's alpha shape and replaces its colors with the tint.
            drawable.clearColorFilter();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        } else {
            // This path can return a different wrapper object, so callers must use the return
            // value rather than the argument.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(drawable, color);
            return drawable;
        }
    }

    /**
     * Animate background color
     */
    public static void animateBackgroundColor(final View view, @ColorInt int start, @ColorInt int end) {
        // ArgbEvaluator blends packed colors, so start and end must be color ints, not resource
        // ids. Under the default accelerate-decelerate interpolator the fraction at 75 ms is
        // exactly 0.5.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        colorAnimator.setDuration(150L);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofObject gives boxed values, which is why the cast is to Integer.
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        colorAnimator.start();
    }

    /**
     * Animate alpha
     */
    public static void animateAlpha(final View view, float start, float end) {
        // For example, from 0 to 1 the alpha is 0.5 at 75 ms, since the default interpolator is
        // symmetric about the midpoint.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(150L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * Set wrapped drawable to target imageView
     */
    public static void setWrappedDrawable(Context context, Drawable drawable, ImageView imageView) {
        // The view receives the wrapped copy, so later tints must go to imageView's drawable, not
        // the argument.
        Drawable wrapped = wrapDrawable(drawable);
        imageView.setImageDrawable(wrapped);
        imageView.requestLayout();
    }

    /**
     * Animate drawable tint color
     * @param useColorFilter if true, tint color by ColorFilter, else tint via DrawableCompat
     */
    public static void animateDrawableTint(final Context context, final Drawable drawable, final ImageView imageView, @ColorInt int start, @ColorInt int end, final boolean useColorFilter) {
        // start and end are color ints blended in the same way as in animateBackgroundColor.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        colorAnimator.setDuration(150L);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (Integer) animation.getAnimatedValue();
                // Every frame tints the original drawable passed in, not the previous frame's
                // result. On the color filter path one object is reused throughout; otherwise wrap
                // and mutate run again on each frame.
                Drawable tinted = tintDrawable(drawable, color, useColorFilter);
                imageView.setImageDrawable(tinted);
                imageView.requestLayout();
            }
        });
        colorAnimator.start();
    }

    /**
     * Animate textColor
     */
    public static void animateTextColor(final TextView textView, @ColorInt int start, @ColorInt int end) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        colorAnimator.setDuration(150L);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (Integer) animation.getAnimatedValue();
                textView.setTextColor(color);
            }
        });
        colorAnimator.start();
    }

    /**
     * Animate leftMargin
     */
    public static void animateLeftMargin(final View view, int start, int end) {
        // ofFloat over int endpoints. The cast truncates, so from 0 to 48 a frame value of 23.7
        // sets a margin of 23.
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(start, end);
        widthAnimator.setDuration(150L);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float layout = (Float) animation.getAnimatedValue();
                // Views whose params carry no margins are skipped on every frame, so the animation
                // then runs with no visible effect.
                if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Only the left margin changes. The other three are copied from the current
                    // params, and requestLayout applies the change.
                    params.setMargins((int) layout, params.topMargin, params.rightMargin, params.bottomMargin);
                    view.requestLayout();
                }

            }
        });
        widthAnimator.start();
    }

    /**
     * Animate topMargin
     */
    public static void animateTopMargin(final View view, int start, int end) {
        // Works like animateLeftMargin, including truncation and skipping views without margin
        // params, but drives the top margin.
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(start, end);
        widthAnimator.setDuration(150L);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float layout = (Float) animation.getAnimatedValue();
                if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Only the top margin changes; the left, right and bottom margins are carried
                    // over from the current params.
                    params.setMargins(params.leftMargin, (int) layout, params.rightMargin, params.bottomMargin);
                    view.requestLayout();
                }

            }
        });
        widthAnimator.start();
    }

    /**
     * Animate width
     */
    public static void animateWidth(final View view, float start, float end) {
        // Endpoints are in pixels.
        ValueAnimator mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(150L);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The params object is edited in place and set back, which asks for a new layout.
                // It must already exist on the view.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                float value = (Float) animation.getAnimatedValue();
                // Rounds to the nearest pixel, so 23.5 becomes 24, unlike the truncating margin
                // helpers.
                layoutParams.width = Math.round(value);
                view.setLayoutParams(layoutParams);
            }
        });
        mAnimator.start();
    }

    /**
     * Runs a float animation over the given range; the animated value is read but not applied to the view
     */
    public static void animateFloat(final TextView textView, float start, float end) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(150L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
            }
        });
        valueAnimator.start();
    }
}
