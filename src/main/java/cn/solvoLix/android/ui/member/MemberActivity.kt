/*
 * Supplies the activity_member layout to BaseActivity through getLayoutID and holds a
 * Koin-injected UserInfoViewModel, while its init and observe hooks have empty bodies.
 */
package cn.solvoLix.android.ui.member

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityMemberBinding
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.lib_base.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 会员管理
 */
class MemberActivity : BaseActivity<ActivityMemberBinding>() {

    private val userInfoViewModel: UserInfoViewModel by viewModel()

    override fun init() {

    }

    override fun observe() {
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_member
    }

}
