/*
 * Drives the profile tab: on init it asks UserInfoViewModel for the user record and the
 * customer-service contact, and it asks for the user record again whenever the change_tab channel
 * emits 4 or the fragment resumes while visible. observe() turns each successful user response
 * into the avatar, nickname and membership label. Clicks either open other activities or show
 * dialogs. The customer-service dialog reads the contact LiveData's current value, so it only
 * works after that request has delivered data. Logout is not done here; the confirm button posts a
 * logout event through the view model.
 */
package cn.solvoLix.android.ui.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ServiceWechatBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.databinding.FragmentMineBinding
import cn.solvoLix.android.dialog.CustomDialog
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.bookshelf.collect.CollectRecordActivity
import cn.solvoLix.android.ui.bookshelf.delete.DeleteBookListActivity
import cn.solvoLix.android.ui.bookshelf.record.ReadRecordActivity
import cn.solvoLix.android.ui.setting.SettingMainActivity
import cn.solvoLix.lib_base.Constants
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.dateToms3
import cn.solvoLix.lib_base.utils.isAfterTargetTime
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import image.transform.CircleCropTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : BaseFragment<FragmentMineBinding>() {

    private val userInfoViewModel: UserInfoViewModel by viewModel()
    override fun getLayoutID(): Int = R.layout.fragment_mine

    override fun init() {
        userInfoViewModel.getUserInfo()
        userInfoViewModel.getServiceWechatInfo()

        // The subscription is registered with this fragment as owner; only the value 4 triggers a
        // refresh, and every other tab index is ignored.
        EventBus.with<Int>("change_tab")
            .register(this) {
                if (it == 4){
                    //如果是我的tab
                    userInfoViewModel.getUserInfo()
                }

            }
    }

    override fun initClick() {
        super.initClick()
        //头像点击 跳转到个人信息页面
        mBind.layoutAvatar.setOnClickListener {
            //个人信息页面
            startActivity(Intent(context, UserInfoActivity::class.java))
        }
        //个人信息
        mBind.layoutUserInfo.setOnClickListener {
            //个人信息页面
            startActivity(Intent(context, UserInfoActivity::class.java))
        }
        //收藏
        mBind.layoutCollect.setOnClickListener {
            startActivity(Intent(context, CollectRecordActivity::class.java))
        }
        //阅读记录
        mBind.layoutReadRecord.setOnClickListener {
            startActivity(Intent(context, ReadRecordActivity::class.java))
        }
        //删除列表页面
        mBind.layoutDeleteList.setOnClickListener {
            startActivity(Intent(context, DeleteBookListActivity::class.java))
        }
        // 购买vip
        mBind.layoutBuyVip.setOnClickListener {
            gotoPage(WebActivity::class.java, title = "购买会员", url = Constants.buyVipUrl)
        }
        //设置页面
        mBind.layoutSetting.setOnClickListener {
            startActivity(Intent(context, SettingMainActivity::class.java))
        }
        //我的客服
        mBind.layoutCustomerService.setOnClickListener {
            // Leaves the click handler without showing anything while the contact request has not
            // produced data, so the dialog never opens with missing fields.
            val bean = userInfoViewModel.serviceWechatData.value?.data ?: return@setOnClickListener
            val img = bean.qr
            val wechat = bean.wechat
            CustomDialog.Builder()
                .setTitle(wechat)
                .setContent("")
                .setImage(img)
                .setOnCheckedChangeListener(object : CustomDialog.OnClickListener {
                    override fun onCancel(dialog: CustomDialog) {
                        dialog.dismiss()
                    }

                    override fun onOk(dialog: CustomDialog) {
                        // A clipboard failure is caught and only printed, so no toast appears;
                        // onOk does not dismiss the dialog in either case.
                        try {
                            val cmb = requireContext().getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                            // The label is only a description attached to the clip; the copied
                            // text is the WeChat id shown as the dialog title.
                            val clipData = ClipData.newPlainText(" simple text", wechat)
                            // 把数据集设置（复制）到剪贴板
                            cmb.setPrimaryClip(clipData)
                            ToastUtil.showMsg("复制成功!")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .build(requireActivity())
                .show()
        }
        //退出
        mBind.layoutLogout.setOnClickListener {
            //退出逻辑
            DeleteDialog.Builder()
                .setTitle("提示")
                .setContent("确定要退出登录吗？")
                .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                    override fun onCancel(dialog: DeleteDialog) {
                        dialog.dismiss()
                    }

                    override fun onOk(dialog: DeleteDialog) {
                       // Posts the logout event with an empty payload and closes the dialog; no
                       // local user state is cleared in this class.
                       userInfoViewModel.postEvent("logout","")
                        dialog.dismiss()
                    }

                })
                .build(requireContext())
                .show()
        }
    }

    override fun initVariable() {
        // Gives the layout's data binding the view model, so binding expressions in the layout can
        // read its data.
        mBind.setViewModel(userInfoViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when the fragment is both resumed and visible, so a hidden fragment does
        // not send a request.
        if (isResumed && isVisible){
            userInfoViewModel.getUserInfo()
        }
    }
    override fun observe() {
        // The null passed to the base observer is its constructor argument; only the success
        // callback is overridden, and it receives the unwrapped user.
        userInfoViewModel.userBeanData.observe(this,object:BaseStateObserver<UserBean>(null){
            override fun getRespDataSuccess(it: UserBean) {
                super.getRespDataSuccess(it)
                //显示到 ui上 主要是头像 昵称 会员到期时间
                val radius = RequestOptions.bitmapTransform(CircleCropTransformation())
                // An empty avatar URL falls back to the bundled default head image. Both branches
                // cache on disk and circle-crop in the same way, so only the image source differs.
                if (it.avatar.isNotEmpty()){
                    Glide.with(requireActivity())
                        .asBitmap()
                        .load(it.avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .dontAnimate()
                        .into(mBind.ivAvatar)
                }else{
                    Glide.with(requireActivity())
                        .asBitmap()
                        .load(R.mipmap.ic_default_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .dontAnimate()
                        .into(mBind.ivAvatar)
                }

                mBind.tvNickname.text = if(it.nickname.isNotEmpty()) it.nickname else "我的"

                //处理会员到期问题
                val vipTime = mBind.tvVipTime
                val vipExpire = it.vipExpire
                // The label is chosen in this order: empty expiry gives not opened; a conversion
                // result of 0 gives the raw text; isAfterTargetTime gives lifetime; otherwise the
                // time is compared with now.
                if (vipExpire.isNotEmpty()) {
                   val vipTimeLong = dateToms3(vipExpire)
                    // When the conversion yields 0, the raw expiry text is shown unchanged and no
                    // expiry comparison is made.
                    if (vipTimeLong == 0L) {
                        mBind.tvVipTime.text = "会员: $vipExpire"
                    } else if (isAfterTargetTime(vipTimeLong)) {
                        vipTime.text = "终身会员"
                    } else {
                       // Milliseconds left until expiry. For example, an expiry one hour ahead
                       // gives about 3,600,000, which is positive, so the date is shown. An expiry
                       // one minute ago gives about -60,000, so expired is shown.
                       val detax = vipTimeLong - System.currentTimeMillis()
                        if (detax > 0) {
                            //说明是开通了会员的
                            mBind.tvVipTime.text = "会员: $vipExpire"
                        } else {
                            vipTime.text = "会员: 已到期"
                        }
                    }
                } else {
                    vipTime.text = "会员: 未开通"
                }


            }

        })

        // This observer adds nothing beyond the base behaviour; the customer-service click reads
        // serviceWechatData.value directly rather than through these callbacks.
        userInfoViewModel.serviceWechatData.observe(this,object:BaseStateObserver<ServiceWechatBean>(null){

            override fun getRespDataSuccess(it: ServiceWechatBean) {
                super.getRespDataSuccess(it)


            }

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
            }



        })
    }

}
