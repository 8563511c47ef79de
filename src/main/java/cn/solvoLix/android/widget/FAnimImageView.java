/*
 * Shows an image loaded through Glide with a circle crop, and can spin the view endlessly with a
 * rotation ObjectAnimator. One rotationAnimator field holds the current animator: starting builds
 * a fresh one after stopping the old, stopping cancels and clears it, and pause and resume act
 * only on the one held. Ending or cancelling puts the view back at zero rotation, and detaching
 * from the window or loading a new image stops the spin.
 */
package cn.solvoLix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.solvoLix.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import image.transform.CircleCropTransformation;

public class FAnimImageView extends AppCompatImageView {
    /**
     * Null until the first start, and null again after a stop that cancels it.
     */
    public ObjectAnimator rotationAnimator;

    public FAnimImageView(@NonNull Context context) {
        super(context);
    }

    public FAnimImageView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FAnimImageView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * A non-empty string is loaded as the image source, while null or empty loads the
     * R.mipmap.image_load resource; skipMemoryCache(true) keeps Glide from serving the image from,
     * or storing it in, its memory cache.
     */
    private void setImageRes(String str) {
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new CircleCropTransformation());
        (str != null && !str.isEmpty()
                ? Glide.with(getContext()).asDrawable().load(str)
                : Glide.with(getContext()).asDrawable().load(Integer.valueOf(R.mipmap.image_load)))
                .skipMemoryCache(true).apply(bitmapTransform).into(this);
    }

    public void pauseAnimation() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null && objectAnimator.isStarted()) {
            this.rotationAnimator.pause();
        }
    }

    public void resumeAnimation() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null && objectAnimator.isPaused()) {
            this.rotationAnimator.resume();
        }
    }

    public void startAnimation() {
        stopAnimation();
        // 2000 ms per full turn.
        startRotation(2000);
    }

    public final void startRotation(int duration) {
        stopAnimation();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "rotation", 0.0f, 360.0f);
        this.rotationAnimator = ofFloat;
        ofFloat.setInterpolator(new LinearInterpolator());
        this.rotationAnimator.setDuration(duration);
        // -1 is ValueAnimator.INFINITE, so the spin only stops through cancel or end.
        this.rotationAnimator.setRepeatCount(-1);
        this.rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                // Cancelling stops mid-turn, so rotation is reset to leave the image upright.
                FAnimImageView.this.setRotation(0.0f);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                FAnimImageView.this.setRotation(0.0f);
            }
        });
        this.rotationAnimator.start();
    }

    public void stopAnimation() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        // Only a started animator is cancelled and cleared; once cleared, pauseAnimation and
        // resumeAnimation do nothing until the next start.
        if (objectAnimator != null && objectAnimator.isStarted()) {
            this.rotationAnimator.cancel();
            this.rotationAnimator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator once the view leaves the window.
        stopAnimation();
    }

    @Override
    public void setAlpha(float f) {
        super.setAlpha(f);
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
    }

    public void setImage(String str) {
        stopAnimation();
        setImageRes(str);
    }

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
    }
}
