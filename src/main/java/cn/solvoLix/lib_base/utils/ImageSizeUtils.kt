/*
 * Maps a rectangle given in the original image's pixel coordinates to where it lands inside a
 * view, and reads the pixel size of an image behind a URL. The public mapping entry passes its
 * arguments straight to the fit-center calculation. The fit-xy, center-crop and matrix variants
 * follow the same pattern: scale the child's offset and size, then add the position of the
 * displayed image. Every variant returns a PositionResult whose method string names the rule it
 * used.
 */
package cn.solvoLix.lib_base.utils

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds no state. Each call reads the view's current width and height, so results only make sense
 * after layout.
 */
object ImageSizeUtils {
    
    /**
     * 返回结果数据类
     */
    data class PositionResult(val screenX: Float,
        val screenY: Float,
        val width: Float,
        val height: Float,
        val isVisible: Boolean,
        val method: String
    )

    /**
     * Returned coordinates are relative to the view's top-left corner in view pixels, not absolute
     * screen positions. imageWidth and imageHeight must be the size in which the child offsets
     * were measured.
     */
    fun calculateChildPosition(
        imageView: View,         // 包含图片的View
        imageWidth: Int,         // 原始图片宽度
        imageHeight: Int,        // 原始图片高度
        childOffsetX: Float,     // 子画面在图片内的X偏移
        childOffsetY: Float,     // 子画面在图片内的Y偏移
        childWidth: Float,       // 子画面宽度
        childHeight: Float       // 子画面高度
    ): PositionResult {
        // 按FIT_CENTER方式计算：图片缩放到完全显示，居中显示
        return calculateForFitCenter(
            imageView, imageWidth, imageHeight,
            childOffsetX, childOffsetY, childWidth, childHeight
        )
    }

    /**
     * 情况1: FIT_XY - 图片被拉伸填充
     */
    private fun calculateForFitXY(
        imageView: View,
        imageWidth: Int,
        imageHeight: Int,
        childOffsetX: Float,
        childOffsetY: Float,
        childWidth: Float,
        childHeight: Float
    ): PositionResult {
        val viewWidth = imageView.width
        val viewHeight = imageView.height

        // 图片被拉伸到View大小，所以缩放比例不同
        val scaleX = viewWidth.toFloat() / imageWidth
        // Each axis gets its own factor, so the aspect ratio is not kept, and an imageWidth of 0
        // gives an infinite factor. Example: a 1080x1920 view and a 540x960 image give scaleX 2
        // and scaleY 2.
        val scaleY = viewHeight.toFloat() / imageHeight

        // No centering offset is added because the stretched image starts at the view origin. For
        // the same reason isVisible is fixed at true.
        val screenX = childOffsetX * scaleX
        val screenY = childOffsetY * scaleY
        val scaledWidth = childWidth * scaleX
        val scaledHeight = childHeight * scaleY

        return PositionResult(
            screenX = screenX,
            screenY = screenY,
            width = scaledWidth,
            height = scaledHeight,
            isVisible = true,
            method = "FIT_XY"
        )
    }

    /**
     * 情况3: CENTER_CROP - 图片缩放到填充View，居中裁剪
     */
    private fun calculateForCenterCrop(
        imageView: View,
        imageWidth: Int,
        imageHeight: Int,
        childOffsetX: Float,
        childOffsetY: Float,
        childWidth: Float,
        childHeight: Float
    ): PositionResult {
        val viewWidth = imageView.width.toFloat()
        val viewHeight = imageView.height.toFloat()

        // 取较大的缩放比例，使图片填满View
        val scale = (viewWidth / imageWidth).coerceAtLeast(viewHeight / imageHeight)
        // These offsets are zero or negative because the scaled image is at least as large as the
        // view. Example: a 1000x1000 view and a 2000x1000 image give scale 1 and offsetX -500, so
        // a child at x 300 maps to -200.
        val offsetX = (viewWidth - imageWidth * scale) / 2f
        val offsetY = (viewHeight - imageHeight * scale) / 2f

        val screenX = offsetX + childOffsetX * scale
        val screenY = offsetY + childOffsetY * scale
        val scaledWidth = childWidth * scale
        val scaledHeight = childHeight * scale

        // Only the child's top-left corner is tested. A child that starts inside but runs past the
        // edge still counts as visible, while the -200 example above counts as hidden.
        val isVisible = screenX >= 0 && screenX <= viewWidth &&
                screenY >= 0 && screenY <= viewHeight

        return PositionResult(
            screenX = screenX,
            screenY = screenY,
            width = scaledWidth,
            height = scaledHeight,
            isVisible = isVisible,
            method = "CENTER_CROP"
        )
    }

    /**
     * 情况4: FIT_CENTER - 图片缩放到完全显示，居中显示
     */
    private fun calculateForFitCenter(
        imageView: View,
        imageWidth: Int,
        imageHeight: Int,
        childOffsetX: Float,
        childOffsetY: Float,
        childWidth: Float,
        childHeight: Float
    ): PositionResult {
        val viewWidth = imageView.width.toFloat()
        val viewHeight = imageView.height.toFloat()
        val imgWidth = imageWidth.toFloat()
        val imgHeight = imageHeight.toFloat()
        
        // 计算缩放比例（取较小的，确保图片完全可见 - FIT_CENTER）
        val scaleX = viewWidth / imgWidth
        val scaleY = viewHeight / imgHeight
        // The smaller factor makes the whole image fit, leaving empty bands on the other axis.
        // Example: a 1080x1920 view and a 2000x1000 image give scale 0.54 and a 1080x540 displayed
        // image.
        val scale = scaleX.coerceAtMost(scaleY)

        // 缩放后的图片尺寸
        val scaledImageWidth = imgWidth * scale
        val scaledImageHeight = imgHeight * scale

        // 图片居中，计算居中偏移
        val centerOffsetX = (viewWidth - scaledImageWidth) / 2f
        // In that example centerOffsetX is 0 and centerOffsetY is (1920 - 540) / 2 = 690.
        val centerOffsetY = (viewHeight - scaledImageHeight) / 2f

        // 计算子画面的实际屏幕位置
        val screenX = centerOffsetX + childOffsetX * scale
        // A child at (100, 200) then lands at (54, 690 + 108 = 798). Before layout the view size
        // is 0, which makes the scale 0, so every value becomes 0 and the result is reported
        // visible.
        val screenY = centerOffsetY + childOffsetY * scale
        
        // 计算子画面的实际宽度和高度（应用缩放）
        val screenWidth = childWidth * scale
        val screenHeight = childHeight * scale

        // 检查是否在View范围内
        val isVisible = screenX >= 0 && screenX <= viewWidth &&
                screenY >= 0 && screenY <= viewHeight

        return PositionResult(
            screenX = screenX,
            screenY = screenY,
            width = screenWidth,
            height = screenHeight,
            isVisible = isVisible,
            method = "FIT_CENTER"
        )
    }

    /**
     * 情况5: 使用Matrix（复杂缩放和平移）
     */
    private fun calculateUsingMatrix(
        imageView: ImageView,
        childOffsetX: Float,
        childOffsetY: Float,
        childWidth: Float,
        childHeight: Float
    ): PositionResult {
        // imageMatrix is the transform the ImageView applies to its drawable, so mapping through
        // it follows whatever scale type or custom matrix the view uses.
        val matrix = imageView.imageMatrix

        // 获取Matrix中的缩放比例
        val scale = getMatrixScale(matrix)
        // Both width and height are multiplied by the horizontal factor alone.
        val scaledWidth = childWidth * scale
        val scaledHeight = childHeight * scale

        // 使用Matrix变换坐标
        val points = floatArrayOf(childOffsetX, childOffsetY)

        // 应用Matrix变换到坐标
        val transformedPoints = FloatArray(2)
        // mapPoints(dst, src) writes the transformed offset into transformedPoints and leaves
        // points unchanged.
        matrix.mapPoints(transformedPoints, points)

        val viewWidth = imageView.width
        val viewHeight = imageView.height

        val finalX = transformedPoints[0]
        val finalY = transformedPoints[1]

        val isVisible = finalX >= 0 && finalX <= viewWidth &&
                finalY >= 0 && finalY <= viewHeight

        return PositionResult(
            screenX = finalX,
            screenY = finalY,
            width = scaledWidth,
            height = scaledHeight,
            isVisible = isVisible,
            method = "MATRIX"
        )
    }

    /**
     * 从Matrix中获取缩放比例
     */
    private fun getMatrixScale(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        // Of the nine matrix values, only the horizontal scale entry is read; MSCALE_Y is not
        // consulted.
        return values[Matrix.MSCALE_X] // 水平缩放比例
    }
    
    /**
     * 获取在线图片尺寸
     */
    fun getImageSizeFromUrl(imageUrl: String): Pair<Int, Int>? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            // This blocks the calling thread on network I/O. On Android's main thread it throws,
            // and the catch turns that into null.
            connection.connect()
            val input: InputStream = connection.inputStream

            val options = BitmapFactory.Options().apply {
                // inJustDecodeBounds makes decodeStream read only the header and fill outWidth and
                // outHeight, returning no bitmap, so the image pixels are never allocated.
                inJustDecodeBounds = true
            }

            BitmapFactory.decodeStream(input, null, options)
            input.close()
            connection.disconnect()

            // A stream that cannot be decoded leaves the sizes non-positive, so it returns null,
            // the same as a network failure.
            if (options.outWidth > 0 && options.outHeight > 0) {
                Pair(options.outWidth, options.outHeight)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
