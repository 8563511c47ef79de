/*
 * Hosts a four-tab screen whose pages sit in a ViewPager that can't be swiped, so the tab labels
 * are the only way to switch pages. On creation it starts a ForeReadService, registers for headset
 * events and builds the pages. onDestroy undoes those steps in reverse order. Each tab click
 * reloads the first and last pages, moves the pager, which reloads the chosen page through the
 * page listener, and highlights the chosen label.
 */
package cn.solvoLix.android.ui.study.ear

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityRubEarMainBinding
import cn.solvoLix.android.service.ForeReadService
import cn.solvoLix.android.service.HeadSetManager
import cn.solvoLix.android.ui.MainViewPagerAdapter
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.utils.AudioOutputUtil
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RubEarMainActivity : BaseActivity<ActivityRubEarMainBinding>(),
    HeadSetManager.OnHeadSetListener {
    private var foreReadService: ForeReadService? = null
    /**
     * Holds the pages in tab order; the indices here must match the tab indices used in initClick,
     * reFresh and setTextColor.
     */
    private lateinit var fragmentList: Array<Fragment>
    private val studyPlanViewModel: StudyPlanViewModel by viewModel()

    override fun getLayoutID(): Int {
        return R.layout.activity_rub_ear_main
    }

    override fun init() {
        foreReadService = ForeReadService()
        foreReadService?.startComponent(this)
        HeadSetManager.getInstance().register()
        HeadSetManager.getInstance().addListener(this)

        mBind.titleBar.tvTitle.text = "磨耳朵"


        // Reuse fragments restored by the fragment manager, otherwise create new ones
        val fragment1 =
            supportFragmentManager.findFragmentByTag("study_nearly") ?: RubEarListFragment()
        val fragment2 =
            supportFragmentManager.findFragmentByTag("study_en") ?: RubEarEnFragment()
        val fragment3 =
            supportFragmentManager.findFragmentByTag("study_cn") ?: RubEarCnFragment()
        val fragment4 =
            supportFragmentManager.findFragmentByTag("study_collect") ?: RubEarCollectFragment()
        // All four pages are later cast to BaseFragment<*>, so a page of any other type throws
        // ClassCastException when it is selected or refreshed.
        fragmentList = arrayOf(fragment1, fragment2, fragment3, fragment4)


        mBind.viewPager.setPagingEnabled(false)
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // Runs when the shown page changes. For example, clicking the third tab while on the
            // first calls loadData on fragmentList[2]. Clicking the tab that is already shown does
            // not change the page, so this is not called.
            override fun onPageSelected(position: Int) {
                (fragmentList[position] as BaseFragment<*>).loadData()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With four pages the limit is 3, so every page stays alive once created and keeps its
        // state between tab switches.
        mBind.viewPager.offscreenPageLimit = fragmentList.size - 1
        val adapter1 = MainViewPagerAdapter(fragmentList.toList(), supportFragmentManager)
        mBind.viewPager.adapter = adapter1
        mBind.viewPager.setCurrentItem(0, false);
        setTextColor(0)
    }

    override fun observe() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initClick() {
        super.initClick()
        mBind.titleBar.ivBack.setOnClickListener {
            finish()
        }

        // A click first reloads pages 0 and 3, then switches the page. For example, clicking this
        // tab from the collect tab reloads page 0 twice, once here and once through
        // onPageSelected.
        mBind.tvList.setOnClickListener {
            reFresh(0)
            mBind.viewPager.setCurrentItem(0, false)
            setTextColor(0)
        }
        mBind.tvEn.setOnClickListener {
            reFresh(1)
            mBind.viewPager.setCurrentItem(1, false)
            setTextColor(1)
        }
        mBind.tvCn.setOnClickListener {
            reFresh(2)
            mBind.viewPager.setCurrentItem(2, false)
            setTextColor(2)
        }
        mBind.tvCollect.setOnClickListener {
            reFresh(3)
            mBind.viewPager.setCurrentItem(3, false)
            setTextColor(3)
        }
    }

    /**
     * Removes the listener before unregistering and stops the service that init started, so no
     * headset callbacks reach this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        HeadSetManager.getInstance().removeListener(this)
        HeadSetManager.getInstance().unRegister()
        foreReadService?.stopComponent(this)
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Any exception while switching the audio output is only printed, so a headset change can't
     * crash the screen.
     */
    override fun onHeadsetStatusChanged(status: Int) {
        try {
            AudioOutputUtil.choiceAudioModel(status)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reloads the first and last pages whenever a tab is clicked
    private fun reFresh(pos: Int) {

        (fragmentList[0] as BaseFragment<*>).let {
            // Pages not yet attached to the fragment manager are skipped.
            if (it.isAdded) {
                it.loadData()
            }
        }

        (fragmentList[3] as BaseFragment<*>).let {
            if (it.isAdded) {
                it.loadData()
            }
        }
    }

    /**
     * Colours the label at pos purple and the other three black; a pos outside 0..3 leaves all
     * four black.
     */
    private fun setTextColor(pos: Int) {
        mBind.tvList.setTextColor(
            if (pos == 0) ContextCompat.getColor(
                this,
                R.color.purple_300
            ) else ContextCompat.getColor(this, R.color.black)
        )
        mBind.tvEn.setTextColor(
            if (pos == 1) ContextCompat.getColor(
                this,
                R.color.purple_300
            ) else ContextCompat.getColor(this, R.color.black)
        )
        mBind.tvCn.setTextColor(
            if (pos == 2) ContextCompat.getColor(
                this,
                R.color.purple_300
            ) else ContextCompat.getColor(this, R.color.black)
        )
        mBind.tvCollect.setTextColor(
            if (pos == 3) ContextCompat.getColor(
                this,
                R.color.purple_300
            ) else ContextCompat.getColor(this, R.color.black)
        )
    }
}
