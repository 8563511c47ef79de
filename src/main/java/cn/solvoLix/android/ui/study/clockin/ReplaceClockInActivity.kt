/*
 * Shows the date from the launching intent's "date" extra as the screen title. Tapping the clock
 * button passes that same date on to ClockInActivity and closes this screen, so pressing back from
 * there skips it.
 */
package cn.solvoLix.android.ui.study.clockin

import android.content.Intent

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityReplaceClockBinding
import cn.solvoLix.android.ui.study.ClockInActivity
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.lib_base.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReplaceClockInActivity : BaseActivity<ActivityReplaceClockBinding>() {

    private val studyPlanViewModel by viewModel<StudyPlanViewModel> ()
    private var date: String = ""
    override fun getLayoutID(): Int {
        return R.layout.activity_replace_clock
    }

    override fun init() {
        // A missing extra becomes an empty string, so the title shows blank text rather than null.
        date = intent.getStringExtra("date").orEmpty()
        mBind.layoutTitle.tvTitle.text = date
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mBind.btnClock.setOnClickListener {
            var intent = Intent()
            intent.putExtra("date",date)
            intent.setClass(this, ClockInActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun observe() {
    }

}
