/*
 * Holds the CircleProgressView styleable array and each attribute's position in it, for reading
 * values by index from the TypedArray that obtainStyledAttributes returns.
 */
package app.resources;

public final class CircleProgressViewAttrs {
    /**
     * 开始位置
     */
    public static final int CircleProgressView_location_start = 0;

    /**
     * 最大时间
     */
    public static final int CircleProgressView_max_time = 1;

    /**
     * 进度条颜色
     */
    public static final int CircleProgressView_progress_color = 2;

    /**
     * 进度条线宽
     */
    public static final int CircleProgressView_progress_width = 3;

    /**
     * 刷新频率
     */
    public static final int CircleProgressView_update_time = 4;

    /**
     * This is the same array as the R field, so the index constants above must match its attribute
     * order.
     */
    public static final int[] CircleProgressView = app.R.styleable.CircleProgressView;

}
