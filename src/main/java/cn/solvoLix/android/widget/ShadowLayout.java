package cn.solvoLix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card container: a rounded white card with a soft grey shadow under it. The children sit inside
 * the card and are clipped to its rounded corners.
 */
public class ShadowLayout extends FrameLayout {
    /**
     * Room kept around the card for the shadow, and the card's corner radius, in dp.
     */
    private static final float SHADOW_RADIUS_DP = 4f;
    private static final float SHADOW_OFFSET_Y_DP = 1.5f;
    private static final float CORNER_RADIUS_DP = 6f;
    private static final int SHADOW_COLOR = 0x33000000;
    private static final int CARD_COLOR = Color.WHITE;

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private final Path clipPath = new Path();
    private float shadowRadius;
    private float shadowOffsetY;
    private float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShadowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        this.shadowRadius = SHADOW_RADIUS_DP * density;
        this.shadowOffsetY = SHADOW_OFFSET_Y_DP * density;
        this.cornerRadius = CORNER_RADIUS_DP * density;

        this.cardPaint.setStyle(Paint.Style.FILL);
        this.cardPaint.setColor(CARD_COLOR);
        this.cardPaint.setShadowLayer(this.shadowRadius, 0f, this.shadowOffsetY, SHADOW_COLOR);
        // Before API 28 hardware drawing ignores a shadow layer on shapes, so those draw in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // FrameLayout skips onDraw by default. Without this call the card and its shadow are never
        // drawn.
        setWillNotDraw(false);

        // The shadow band is added to whatever padding the layout gives, so children stay on the card.
        int inset = (int) Math.ceil(this.shadowRadius);
        // The shadow band is added on top of the layout's own padding. At density 2 the radius is
        // 8 px and the offset is 3 px, so 8 px is added on the left, top and right and 11 px at
        // the bottom.
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset,
            getPaddingRight() + inset, getPaddingBottom() + inset + (int) Math.ceil(this.shadowOffsetY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = (float) Math.ceil(this.shadowRadius);
        // This uses the same rounding as the padding, so the card edge lines up with the children.
        // At density 3 the radius is 12 and the offset 4.5 rounds up to 5, so the card spans
        // 12..w-12 and 12..h-17.
        this.cardRect.set(inset, inset, w - inset, h - inset - (float) Math.ceil(this.shadowOffsetY));
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.cardRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(this.cardRect, this.cornerRadius, this.cornerRadius, this.cardPaint);
        // onDraw runs before dispatchDraw, so the card is always painted under the children.
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children (for example a cover image) are cut to the card's rounded corners.
        int save = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        // Restoring the saved state ends the clip here. Drawing done after the children is not cut
        // to the card.
        canvas.restoreToCount(save);
    }
}
