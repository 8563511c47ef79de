/*
 * Shows the share-for-membership page: it fetches the user's profile, then the share campaign
 * data, and fills the page from both. `init` starts the user request, and the user observer always
 * follows with `getShareVip`, whether that request succeeds or fails. On success, the share
 * observer stores the campaign bean and calls `changeView`. Image saves go through `savePic`, then
 * `setPermissionPic`, then `getAllWritePermission`. A rationale dialog comes first when the
 * storage or media permission is missing, and results from `settingViewModel` are pushed into the
 * system media index.
 */
package cn.solvoLix.android.ui.setting

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import cn.solvoLix.android.MyApp
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.SharePicBean
import cn.solvoLix.android.bean.ShareVipBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.databinding.ActivityShareVipBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.utils.SpanUtils
import cn.solvoLix.android.utils.WxShareUtils
import cn.solvoLix.lib_base.Constants
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.PermissionUtils
import cn.solvoLix.lib_base.utils.dateToms3
import cn.solvoLix.lib_base.utils.isAfterTargetTime
import cn.solvoLix.lib_base.utils.ToastUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 分享送VIP
 */

class ShareVipActivity : BaseActivity<ActivityShareVipBinding>() {
    /**
     * Stays null until the share request succeeds. While it is null, the share button only shows a
     * failure toast and the QR save button does nothing.
     */
    private var shareVipBean: ShareVipBean? = null

    private val settingViewModel by viewModel<SettingViewModel>()
    private val userInfoViewModel by viewModel<UserInfoViewModel>()
    /**
     * Set before `getShareVip` is called on the success path, so `changeView` can read the VIP
     * expiry. It stays null if the user request failed, and `changeView` then falls back to the
     * invite count.
     */
    private var userInfoBean: UserBean? = null

    override fun getLayoutID(): Int =
        R.layout.activity_share_vip

    override fun init() {
        mBind.titleBar.tvTitle.text = "分享送会员"
        // This call starts the chain: the user-info result, success or failure, triggers the
        // share-data request observed in `observe`.
        userInfoViewModel.getUserInfo()
        setData()
    }

    override fun initClick() {
        super.initClick()
        mBind.titleBar.ivBack.setOnClickListener {  finish() }
        mBind.tvVipStatus.setOnClickListener { gotoPage(WebActivity::class.java, "购买会员", Constants.buyVipUrl) }
        mBind.tvCopyText.setOnClickListener {
            val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("simple text","这个绘本阅读器小程序不错，英文绘本资源7000+，中文绘本资源1700+")
            cm.setPrimaryClip(mClipData)
            ToastUtil.showMsg("复制成功!")
        }
        mBind.tvCopyComment.setOnClickListener {
            val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("simple text","评论:帮忙识别一下二维码，越多越好")
            cm.setPrimaryClip(mClipData)
            ToastUtil.showMsg("复制成功!")
        }
        mBind.btnShare.setOnClickListener {
            if(shareVipBean==null){
                ToastUtil.showMsg("网络请求失败!")
            }else{
                // The share id is appended as a query parameter so the mini-program page can
                // attribute new users to this campaign record.
                val userPagePath = "pages/home/home" +
                        "?shareId=" + shareVipBean?.id
                WxShareUtils.shareMiniPro(
                    this,
                    "YOUR_WX_APP_ID",
                    "YOUR_MINI_PROGRAM_ORIGINAL_ID",
                    userPagePath,
                    "我的英文绘本书架",
                    "我的英文绘本书架"
                )
            }
        }
        mBind.btnSaveOne.setOnClickListener {
            savePic("one","https://cdn.example/images/bookshelf-1.jpg")
        }

        mBind.btnSaveTwo.setOnClickListener {
            savePic("two","https://cdn.example/images/bookshelf-2.jpg")
        }

        mBind.btnSaveQrCode.setOnClickListener {
            // Nothing happens on click when the campaign data or its QR URL is missing.
            shareVipBean?.qrCode?.let {
                savePic("three",it)
            }
        }
    }

    /**
     * The type label and URL are passed unchanged to `ImageSaver` through the permission steps.
     */
    private fun savePic(type:String,picUrl:String){
        // The flag is true when the permission is not yet granted. That case shows the explanatory
        // dialog before any system prompt, while an already-granted permission goes straight to
        // `setPermissionPic`. Android 13 and later checks `READ_MEDIA_IMAGES`; older versions
        // check `WRITE_EXTERNAL_STORAGE`.
        val hasPermission: Boolean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (hasPermission) {
            //没有权限
            val deleteDialog = DeleteDialog.Builder()
                .setTitle("温馨提示")
                .setContent("保存图片需要开启文件访问权限，文件读写权限，才可把图片保存在相册中，确认开启权限吗？")
                .setBtnOkText("去开启")
                .setBtnCancelText("取消")
                .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                    override fun onCancel(dialog: DeleteDialog) {
                        dialog.dismiss()
                    }

                    // Accepting the dialog starts the real permission request; cancelling only
                    // closes the dialog and saves nothing.
                    override fun onOk(dialog: DeleteDialog) {
                        setPermissionPic(type,picUrl)
                        dialog.dismiss()
                    }
                }).build(this)
            deleteDialog.show()
        }else{
            setPermissionPic(type,picUrl)
        }
    }

    private fun setData() {
        val colorList = ArrayList<Int>()
        val textList = ArrayList<String>()
        textList.add("这个绘本阅读器小程序不错，英文绘本资源7000+，中文绘本资源1700+")
        textList.add("  复制")
        colorList.add(resources.getColor(R.color.black))
        colorList.add(resources.getColor(R.color.txt_auxiliary))
        // Builds the share text as two colored spans: the message in black and a trailing copy
        // label in the auxiliary color.
        SpanUtils().highlightText(
            this,
            mBind.tvShareText,
            textList,
            colorList
        ) {
            // The value 1 matches the second entry of `textList`, the copy label. Tapping it
            // copies the same sentence as the copy-text button, and other values are ignored.
            when (it) {
                1 -> {
                    val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText("simple text","这个绘本阅读器小程序不错，英文绘本资源7000+，中文绘本资源1700+")
                    cm.setPrimaryClip(mClipData)
                    ToastUtil.showMsg("复制成功!")
                }
                else -> {

                }
            }
        }
    }

    override fun observe() {
        // A non-null saved file is handed to the media scanner so the gallery indexes it. The
        // toast is shown from the scan completion callback.
        settingViewModel.saveSuccessData.observe(this){
            if (it != null) {
                MediaScannerConnection.scanFile(MyApp.instance?.baseContext, arrayOf(it.absolutePath),
                    null) { path, uri ->
                    Log.d("savePic","请到相册查看保存的图片")
                    ToastUtil.showMsg("请到相册查看保存的图片")
                }
            }
        }
        userInfoViewModel.userBeanData.observe(this,object: BaseStateObserver<UserBean>(null){
            override fun getRespDataStart() {
                super.getRespDataStart()
            }
            // Both the success and failure overrides request the share data, so the page loads
            // even without a profile; only success stores `userInfoBean`.
            override fun getRespDataSuccess(resp: UserBean) {
                super.getRespDataSuccess(resp)
                userInfoBean = resp
                settingViewModel.getShareVip()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                settingViewModel.getShareVip()
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
                settingViewModel.getShareVip()
            }

        })
        // Every outcome dismisses the loading dialog shown on start. Only a success with data
        // stores the bean and redraws the page.
        settingViewModel.shareVipData.observe(this,object: BaseStateObserver<ShareVipBean>(null){
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
            override fun getRespDataSuccess(resp: ShareVipBean) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                shareVipBean = resp
                changeView(resp)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
                dismissLoadingDialog()
            }
        })
    }

    /**
     * `PermissionUtils` runs the save callback, the version-specific permission set is chosen by
     * API level, and `onRequestPermissionsResult` below forwards results to it.
     */
    private fun setPermissionPic(type:String,picUrl:String){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.read13AndWrite(this) {
                getAllWritePermission(type,picUrl)
            }
        }else{
            PermissionUtils.readAndWrite(this) {
                getAllWritePermission(type,picUrl)
            }
        }
    }

    private fun getAllWritePermission(type:String,picUrl:String) {
        // The catch only covers exceptions thrown synchronously by the call; save failures
        // reported later arrive through `onError` as a toast.
        try {
            ImageSaver.saveImageToStorage(this,picUrl,type,object :ImageSaver.OnSaveListener{
                override fun onError(e: Exception?) {
                    ToastUtil.showMsg("图片保存失败")
                }

                override fun onSuccess() {
                    ToastUtil.showMsg("图片保存成功")
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * `isExternalStorageManager` exists from API 30, hence the annotation. When the settings
     * screen returns with all-files access, the callback retries the save using the type and URL
     * held in `savePicPathData`; otherwise it shows a toast.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private val allWriterResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Environment.isExternalStorageManager()) {
                settingViewModel.savePicPathData.value?.let {
                    settingViewModel.startSavePic(it.type,it.url)
                }
            } else {
                ToastUtil.showMsg("开启权限后才可下载最新版本!")
            }
        }

    /**
     * The two bookshelf images use fixed URLs, and the QR image comes from the bean. All three are
     * cached on disk and in memory.
     */
    private fun changeView(bean:ShareVipBean){
        val qrUrl = bean.qrCode

        Glide.with(this).asDrawable()
            .load("https://cdn.example/images/bookshelf-1.jpg")
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontAnimate()
            .into(mBind.ivBookshelfOne)

        Glide.with(this).asDrawable()
            .load("https://cdn.example/images/bookshelf-2.jpg")
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontAnimate()
            .into(mBind.ivBookshelfTwo)

        Glide.with(this).asDrawable().load(qrUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontAnimate()
            .into(mBind.ivQrCode)

        mBind.tvNeedUsers.text = "${bean.needUsers}个新人"
        mBind.tvVipDays.text = "${bean.vipDays}天会员"
        mBind.tvLongVipEndTime.text = "${bean.longVipEndTime}前邀请超过"
        mBind.tvLongVipUsers.text = "${bean.longVipUsers}新人"
        mBind.tvUsers.text = "${bean.users}人,"

        // A non-empty, parseable expiry decides the status and returns early. If the expiry is
        // after the target time, the status reads lifetime member; otherwise it shows the
        // `getVipDays` upgrade offer. `dateToms3` returning 0 is treated as unparseable and falls
        // through to the invite-count rule.
        userInfoBean?.let { bean2 ->
            if(bean2.vipExpire.isNotEmpty()){
                val toMs = dateToms3(bean2.vipExpire)
                if(toMs!=0L){
                    if(isAfterTargetTime(toMs)){
                        mBind.tvVipStatus.text = "终身会员"
                    }else{
                        mBind.tvVipStatus.text = "${bean.getVipDays}天会员，补差价购买>"
                    }
                    return
                }
            }
        }

        //走到这里说明没有获取到VIP时间 就计算邀请的人数
        try {//转型会失败
            // Example: users 12 and longVipUsers "10" give 12 >= 10, so the status is lifetime
            // member. If longVipUsers were "abc", `toInt` would throw, the catch would swallow it,
            // and `tvVipStatus` would keep its previous text.
            val intEnd = bean.longVipUsers.toString().toInt()
            if(bean.users>=intEnd){
                mBind.tvVipStatus.text = "终身会员"
            }else{
                mBind.tvVipStatus.text = "${bean.getVipDays}天会员，补差价购买>"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Forwarding the result is required for the callbacks passed to `readAndWrite` and
     * `read13AndWrite` to run.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
