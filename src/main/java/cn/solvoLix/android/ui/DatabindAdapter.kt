/*
 * Binding adapters that let layout XML set visibility, text, text colour and images from bound
 * values. The functions are static and share no state, so each attribute is handled alone on every
 * binding pass. A null view makes most of them do nothing, and a null value is mostly treated like
 * false or empty.
 */
package cn.solvoLix.android.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import cn.solvoLix.android.R
import cn.solvoLix.lib_base.utils.dateToms3
import cn.solvoLix.lib_base.utils.ms2DateOnlyDay
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import image.transform.CircleCropTransformation

/**
 * 自定义 DataBinding 适配器
 * 通过@BindingAdapter注解将需要处理的propName转化为DataBinding可以在layout里识别的关键字
 */
class DatabindAdapter {
    companion object {

        //设置是否可见
        @JvmStatic
        @BindingAdapter(value = ["vis"], requireAll = false)
        fun setViewVis(view: View?, isVis: Boolean?) {
            // Both null and false give GONE rather than INVISIBLE, so a hidden view takes no space
            // in the layout.
            view?.visibility = if (isVis == true) View.VISIBLE else View.GONE
        }

        //设置是否隐藏
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["titleData", "titleType"])
        fun <T> setTitleVisible(view: View?, isData: T? = null, isType: Boolean? = true) {
            // The view shows only when the data is null and the type is true. For example, data
            // "abc" gives GONE whatever the type is.
            view?.visibility = if (isData == null && isType == true) View.VISIBLE else View.GONE
        }

        //设置是否默认布局
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["defaultData", "defaultType"])
        fun <T> setDefaultVisible(view: TextView?, isData: T? = null, isType: Boolean? = true) {
            // This is the mirror of setTitleVisible: with null data, a type of false shows this
            // view. So a title view and a default view bound to the same pair are never visible
            // together.
            view?.visibility = if (isData == null && isType == false) View.VISIBLE else View.GONE
        }


        //设置视频图片
        @JvmStatic
        @BindingAdapter("iv_video_type")
        fun setViewVideoTypeSrc(view: ImageView?, src: Int?) {
            // -1 and 0 share the order icon. Null or any other number leaves the current image as
            // it is.
            when (src) {
                -1, 0 -> {
                    view?.setImageResource(R.mipmap.ic_video_order)
                }

                1 -> {
                    view?.setImageResource(R.mipmap.ic_video_random)
                }

                2 -> {
                    view?.setImageResource(R.mipmap.ic_video_one)
                }
            }
        }

        //设置控件文本
        @JvmStatic
        @BindingAdapter("tv_text")
        fun setViewText(view: TextView?, value: String?) {
            view?.text = value
        }

        //设置通用图片资源
        @JvmStatic
        @BindingAdapter("iv_src")
        fun setViewSrc(view: ImageView?, src: Int?) {
            // A null src skips the call, so the image already shown stays.
            if (view != null && src != null) {
                view.setImageResource(src)
            }
        }

        //设置通用颜色
        @JvmStatic
        @BindingAdapter("tv_Color")
        fun textColor(view: TextView?, state: Boolean?) {
            // True gives purple_300; false or null gives black. The colour is read through the
            // view's own context.
            view?.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (state == true) R.color.purple_300 else R.color.black
                )
            )
         }

        //选中颜色
        @JvmStatic
        @BindingAdapter("selectColor")
        fun selectColor(view: TextView?, state: Boolean?) {
            val options = RequestOptions.circleCropTransform()
            // True gives purple_300; false or null gives txt_auxiliary.
            view?.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (state == true) R.color.purple_300 else R.color.txt_auxiliary
                )
            )
        }

        //选择radiobutton
        @JvmStatic
        @BindingAdapter("selectTextColor")
        fun setViewTextColor(view: RadioButton?, state: Boolean?) {
            val options = RequestOptions.circleCropTransform()
            // This uses the same colour rule as selectColor, but only for a RadioButton.
            view?.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (state == true) R.color.purple_300 else R.color.txt_auxiliary
                )
            )
        }

        //设置图片配置信息
        @JvmStatic
        @BindingAdapter("img")
        fun setImageView(view: ImageView?, url: String?) {
            val options1 = RequestOptions.bitmapTransform(CircleCropTransformation())
            val option2 = RequestOptions.circleCropTransform()
            // A null or empty url loads the ic_default_head resource instead. Either request is
            // then circle-cropped through options1 and loaded into the view.
            view?.let {
                if (!url.isNullOrEmpty()) {
                    Glide.with(view).asBitmap().load(url)
                } else
                    Glide.with(view).asBitmap().load(R.mipmap.ic_default_head)

            }?.apply(options1)?.into(view!!)
        }


        //设置打卡文本
        @JvmStatic
        @BindingAdapter("tv_clockid_text")
        fun setClockViewText(view: TextView?, value: String?) {
            // The value is inserted into a fixed sentence. For example, "3" gives "今日读了3本，打个卡".
            view?.text = "今日读了${value}本，打个卡"
        }

        //设置收藏文本
        @JvmStatic
        @BindingAdapter("tv_collect_text")
        fun setCollectViewText(view: TextView?, value: Boolean?) {
            // True shows the cancel-favourite string; false or null shows the favourite string.
            view?.setText(if (value == true) R.string.book_list_cancel_fav else R.string.book_list_fav)
        }


        /**
         * Both attributes must be set for this adapter to apply. For example, value "12" and count
         * "5" give "总阅读12天 . 5本".
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["tv_read_day_count", "tv_read_book_count"])
        fun setReadText(view: TextView?, value: String?, count: String?) {
            view?.text = "总阅读${value}天 . ${count}本"
        }

        /**
         * Null or empty shows "已到期". Otherwise the string goes through dateToms3 and then
         * ms2DateOnlyDay, and the result is shown after "会员: ".
         */
        @JvmStatic
        @BindingAdapter("vip")
        @SuppressLint("SetTextI18n")
        fun setVipTime(view: TextView?, vipTime: String?) {
            view?.text = if (vipTime.isNullOrEmpty()) "已到期" else "会员: " + vipTime.dateToms3().ms2DateOnlyDay()
        }
    }
}
