/*
 * Screen that shows one of two layouts, chosen by the "type" intent extra, along with a back
 * button and a button that copies a fixed link to the clipboard. For type 0, init() asks
 * UserLoginViewModel for QunLast data, and the observer set up in observe() loads the returned
 * qrCode image into the QR view.
 */
package cn.solvoLix.android.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.QunLastBean
import cn.solvoLix.android.databinding.ActivityAddbookBinding
import cn.solvoLix.android.ui.login.UserLoginViewModel
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBookActivity : BaseActivity<ActivityAddbookBinding>() {
    private val userLoginViewModel by viewModel<UserLoginViewModel>()
    override fun init() {
        // A missing extra defaults to 0, so the layoutAddQun path runs and getQunLast() is
        // requested. Any other value shows layoutAddBook and fetches nothing.
        val type = intent.getIntExtra("type", 0)
        if (type == 0) {
            mBind.layoutAddQun.visibility=View.VISIBLE
            mBind.layoutAddBook.visibility=View.GONE
            userLoginViewModel.getQunLast()
        } else {
            mBind.layoutAddQun.visibility=View.GONE
            mBind.layoutAddBook.visibility=View.VISIBLE
        }
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mBind.btnCopy.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is only the clip's label, and the second is the text that gets
            // pasted.
            val mClipData = ClipData.newPlainText("simple text", "https://www.novelapp.example/")
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            ToastUtil.showMsg("复制成功!")
        }
    }
    override fun observe() {
        userLoginViewModel.qunBeanData.observe(this, object : BaseStateObserver<QunLastBean>(null) {

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataSuccess(it: QunLastBean) {
                super.getRespDataSuccess(it)
                // skipMemoryCache(true) makes Glide bypass its in-memory cache for this image.
                Glide.with(this@AddBookActivity).asDrawable().load(it.qrCode).skipMemoryCache(true).into(mBind.ivQunQr)
            }
        })
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_addbook
    }
}
