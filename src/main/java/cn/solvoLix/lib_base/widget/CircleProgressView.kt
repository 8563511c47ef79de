/*
 * Draws a square, ring-shaped progress arc that a Handler timer fills one step at a time. init
 * reads the stroke width, colour, start position, step interval and step count from styled
 * attributes and turns them into paints and a start angle. startAnimProgress posts a task that
 * raises progress by one every update_time milliseconds, reports it to the listener and copies it
 * into current, which onDraw turns into an arc. Pause and stop cancel the task but keep progress,
 * and reset zeroes progress and hides the arc.
 */
package cn.solvoLix.lib_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import app.resources.CircleProgressViewAttrs

class CircleProgressView : View {
    private var progress = 0
    private var mProgressWidth = 0F

    private var mBgPaint: Paint? = null
    private var mProgressPaint: Paint? = null
    private var mProgressColor = Color.parseColor("#6200EE")

    /**
     * 默认颜色
     */
    private var mDefaultColor = Color.parseColor("#00000000")
    private var startAngle = 0f
    /**
     * Picks the start angle in init: 1 gives -180 degrees, 2 gives -90, 3 gives 0 and 4 gives 90;
     * any other value leaves it at 0.
     */
    private var locationStart = 0
    /**
     * 进度条最大值
     */
    private var max_time = 10

    private var update_time = 1000

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, CircleProgressViewAttrs.CircleProgressView)
        locationStart = ta.getInt(CircleProgressViewAttrs.CircleProgressView_location_start, 1)
        // The stroke width falls back to 1.5dp in pixels, and onDraw also uses it to inset the
        // oval so the stroke is not clipped.
        mProgressWidth = ta.getDimension(
            CircleProgressViewAttrs.CircleProgressView_progress_width,
            dp2px(context, 1.5f).toFloat()
        )
        update_time = ta.getInteger(CircleProgressViewAttrs.CircleProgressView_update_time, 1000)
        max_time = ta.getInteger(CircleProgressViewAttrs.CircleProgressView_max_time, 10)
        mProgressColor = ta.getColor(CircleProgressViewAttrs.CircleProgressView_progress_color, mProgressColor)
        ta.recycle()
        mBgPaint = Paint()
        mBgPaint!!.isAntiAlias = true
        mBgPaint!!.strokeWidth = mProgressWidth
        mBgPaint!!.style = Paint.Style.STROKE
        mBgPaint!!.color = Color.parseColor("#00000000")
        mBgPaint!!.strokeCap = Paint.Cap.ROUND
        //画笔
        mProgressPaint = Paint()
        mProgressPaint!!.isAntiAlias = true
        mProgressPaint!!.style = Paint.Style.STROKE
        mProgressPaint!!.strokeWidth = mProgressWidth
        mProgressPaint!!.color = mProgressColor
        mProgressPaint!!.strokeCap = Paint.Cap.ROUND
        if (locationStart == 1) {
            startAngle = -180f
        } else if (locationStart == 2) {
            startAngle = -90f
        } else if (locationStart == 3) {
            startAngle = 0f
        } else if (locationStart == 4) {
            startAngle = 90f
        }
    }

    /**
     * 绘制图形
     *
     * @param canvas
     */
    override fun onDraw(canvas: Canvas) {
        //外圆围起的矩形，定制画弧线的范围
        val oval = RectF(
            mProgressWidth / 2,
            mProgressWidth,
            width - mProgressWidth / 2,
            height - mProgressWidth
        )
        //计算角度
        var angle = (current * 360 / max_time).toFloat()
        // current * 360 / max_time is integer maths before the float conversion. With max_time 10,
        // a current of 3 sweeps 108 degrees, and a current of 11 gives 396, which is clamped to
        // 360. The negative sweep draws counter-clockwise from startAngle.
        angle = if (angle >= 360) 360f else angle
        //绘制弧线
        canvas.drawArc(oval, startAngle, -angle, false, mProgressPaint!!)
    }

    /**
     * 取宽高中较小值，测量为正方形
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The smaller size is taken whatever the measure mode, so a 300 by 200 spec measures as
        // 200 by 200.
        widthSize = if (widthSize < heightSize) widthSize else heightSize
        setMeasuredDimension(widthSize, widthSize)
    }

    /**
     * 重置录制
     */
    fun reset() {
        mHandler.removeCallbacks(task)
        progress = 0
        // Only progress is zeroed and current keeps its value; the transparent colour hides the
        // arc until startAnimProgress restores it.
        mProgressPaint?.color = mDefaultColor
        invalidate()
    }

    /**
     * 暂停录制
     */
    fun pauseRecord() {
        // Progress is kept, so restartRecord goes on counting from here.
        mHandler.removeCallbacks(task)
    }

    /**
     * 停止录制
     */
    fun stopRecord() {
        mHandler.removeCallbacks(task)
    }

    /**
     * 重新开始录制
     */
    fun restartRecord() {
        // Does not restore the progress colour, so after reset the arc stays invisible unless
        // startAnimProgress is used.
        mHandler.postDelayed(task, 0)
    }

    /**
     * 开始录制
     */
    fun startAnimProgress() {
        mProgressPaint?.color = mProgressColor
        mHandler.postDelayed(task, 0)
    }

    /**
     * 计数任务
     */
    private val task: Runnable = object : Runnable {
        override fun run() {
            // With max_time 10, the ticks report 0 through 10 and push current to 11. The next
            // tick sees 11 > 10, reports recordFinish(11) and resets.
            if (progress > max_time) {
                // The final setCurrent runs only when a listener is set, but reset runs either
                // way.
                if (mOnAnimProgressListener != null) {
                    mOnAnimProgressListener!!.recordFinish(progress)
                    setCurrent(progress)
                }
                reset()
            } else {
                mOnAnimProgressListener?.valueUpdate(progress)
                progress++
                setCurrent(progress)
                mHandler.postDelayed(this, update_time.toLong())
            }
        }
    }
    private var current = 0

    fun getCurrent(): Int {
        return current
    }

    fun setCurrent(current: Int) {
        this.current = current
        invalidate()
    }

    /**
     * Handler() with no argument binds to the Looper of the thread that creates the view, so the
     * task runs on that thread.
     */
    private val mHandler = Handler()
    private var mOnAnimProgressListener: OnAnimProgressListener? = null
    /**
     * max_time is both the stop threshold in task and the full-circle scale in onDraw, from the
     * next tick or redraw on.
     */
    fun setMaxTime(maxTime: Int) {
        max_time = maxTime
    }

    fun setOnAnimProgressListener(onAnimProgressListener: OnAnimProgressListener) {
        mOnAnimProgressListener = onAnimProgressListener
    }

    interface OnAnimProgressListener {
        /**
         * 录制进度更新
         *
         * @param progress
         */
        fun valueUpdate(progress: Int)

        /**
         * 完成录制
         *
         * @param progress
         */
        fun recordFinish(progress: Int)
    }

    companion object {
        /**
         * dp转px
         *
         * @param context
         * @param dpValue
         * @return
         */
        fun dp2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncation rounds the result: 1.5dp at density 3 gives 4.5 + 0.5 =
            // 5.
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
