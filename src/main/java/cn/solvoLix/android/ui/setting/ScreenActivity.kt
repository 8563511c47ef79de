/*
 * Screen for choosing the display orientation: init sets the title and asks SettingViewModel to
 * load its screen data, initVariable gives the view model to the layout binding, and initClick
 * wires the back arrow to finish plus three option buttons that each apply one orientation code.
 */
package cn.solvoLix.android.ui.setting

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityScreenBinding
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.utils.setCurOriLand
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScreenActivity: BaseActivity<ActivityScreenBinding>(){
    private val settingViewModel: SettingViewModel by viewModel()

    override fun getLayoutID(): Int {
        return R.layout.activity_screen
    }

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "横竖屏设置"
        settingViewModel.initScreenData()
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            this.finish()
        }
        // Each option passes one code to setScreenDir, then setCurOriLand for this activity, then
        // postOrientation; default uses 0, portrait 1, landscape 2.
        mBind.tvScreenDefault.setOnClickListener {
            settingViewModel.setScreenDir(0)
            setCurOriLand(this,0)
            settingViewModel.postOrientation(0)
        }
        mBind.tvScreenPortrait.setOnClickListener {
            settingViewModel.setScreenDir(1)
            setCurOriLand(this,1)
            settingViewModel.postOrientation(1)
        }
        mBind.tvScreenLand.setOnClickListener {
            settingViewModel.setScreenDir(2)
            setCurOriLand(this,2)
            settingViewModel.postOrientation(2)
        }
    }

    override fun observe() {

    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(settingViewModel)
    }


}
