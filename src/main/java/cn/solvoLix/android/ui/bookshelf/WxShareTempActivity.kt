/*
 * Screen whose only job is to start a mini-program share through WxShareUtils and then close. init
 * reads path, title and cover from the intent. Without a cover it shares at once. With a cover it
 * loads the cover as a bitmap with Glide and shares whether or not the load succeeds, adding the
 * bitmap only on success. isStartShare is set just before each share, so the next onResume closes
 * the screen with RESULT_OK; a share call that returns false or a "share_book" event closes it
 * too.
 */
package cn.solvoLix.android.ui.bookshelf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Message

import cn.solvoLix.android.databinding.ActivityShareTempBinding
import cn.solvoLix.android.utils.WxShareUtils
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.utils.WeakHandler

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class WxShareTempActivity : BaseActivity<ActivityShareTempBinding>(), WeakHandler.IHandler {
    /**
     * This flag is what lets onResume tell a return from the share apart from the first resume
     * after init.
     */
    private var isStartShare = false
    private val weakHandler = WeakHandler(this)

    override fun getLayoutID(): Int {
        return cn.solvoLix.android.R.layout.activity_share_temp
    }

    override fun init() {
        // It is registered before any share starts, so a "share_book" event can close the screen
        // even while the cover is still loading.
        subscribeEvent()
        val path = intent.getStringExtra("path")
        val title = intent.getStringExtra("title")
        val cover = intent.getStringExtra("cover")
        // When the cover is null or empty, image loading is skipped and the share is sent without
        // a bitmap.
        if (cover.isNullOrEmpty()) {
            isStartShare = true
            if (!WxShareUtils.shareMiniPro(
                    this,
                    "WX_APP_ID_PLACEHOLDER",
                    "MINI_PROGRAM_ID_PLACEHOLDER",
                    path,
                    title,
                    title
                )
            ) {
                // A false result means the share did not start, so the screen closes now instead
                // of waiting for onResume.
                setBack()
            }
        } else {
            // The bitmap is capped at 400 by 200 with a 3000 ms timeout, so a slow or broken cover
            // falls through to onLoadFailed and the plain share.
            Glide.with(this).asBitmap().load(cover).override(400, 200).timeout(3000)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // A failed cover load still shares, only without the image.
                        isStartShare = true
                        if (!WxShareUtils.shareMiniPro(
                                this@WxShareTempActivity,
                                "WX_APP_ID_PLACEHOLDER",
                                "MINI_PROGRAM_ID_PLACEHOLDER",
                                path,
                                title,
                                title
                            )
                        ) {
                            setBack()
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        isStartShare = true
                        // This is the same call as the other paths, with the loaded bitmap passed
                        // as an extra argument.
                        if (!WxShareUtils.shareMiniPro(
                                this@WxShareTempActivity,
                                "WX_APP_ID_PLACEHOLDER",
                                "MINI_PROGRAM_ID_PLACEHOLDER",
                                path,
                                title,
                                title,
                                resource
                            )
                        ) {
                            setBack()
                        }

                    }
                })
        }
    }

    override fun observe() {

    }

    override fun handleMsg(msg: Message?) {

    }

    override fun onResume() {
        super.onResume()
        // Coming back after a share was started closes this screen
        if (isStartShare) {
            setBack()
        }
    }

    private fun setBack() {
        // The flag is cleared first, so a later onResume cannot finish the screen a second time.
        isStartShare = false
        // The result is RESULT_OK on every close, including when the share call returned false.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun subscribeEvent() {
        // Any String posted on "share_book" closes the screen, whatever its value.
        EventBus.with<String>("share_book").register(
            this
        ) {
            setBack()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending messages and callbacks on the handler are dropped when the screen is destroyed.
        weakHandler.removeCallbacksAndMessages(null)
    }
}
