package cn.solvoLix.android.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ViewSizeUtils {
    /**
     * Loads the image with Glide and hands its size in pixels to the callback (used to place the
     * tappable word and sentence areas over a page image).
     */
    fun getImageSizeWithGlide(context: Activity, url: String, callback: (width: Int, height: Int) -> Unit) {
        // A CustomTarget made without a size asks Glide for the original size, so these are the
        // image's own pixels. If the load fails, the callback is never called.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource.width, resource.height)
            }

            // No bitmap is kept here, so nothing has to be released when the target is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
