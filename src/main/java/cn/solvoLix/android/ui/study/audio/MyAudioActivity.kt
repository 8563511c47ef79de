/*
 * Shows the user's dubbing recordings as a paged, single-column list, where each item can be
 * shared as a mini program or opened for playback. `init` builds the adapter over the mutable
 * `audioListBean` list and requests page 1 and the user info. `observe` then receives each page
 * and appends it to that same list. Load-more raises `currentPage` before requesting the next
 * page, and a failed response lowers it again. A "myAudio" event resets everything to page 1.
 * `setEmptyView` switches between the empty text and the list based on the size of the shared
 * list.
 */
package cn.solvoLix.android.ui.study.audio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AudioListBean
import cn.solvoLix.android.bean.MyAudioBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.ActivityMyAudioBinding
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.ui.study.adapter.MyAudioContentAdapter
import cn.solvoLix.android.utils.WxShareUtils
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的音频
 */
class MyAudioActivity:BaseActivity<ActivityMyAudioBinding>() {
    /**
     * Built in init over audioListBean itself, so the grid shows whatever that list holds after
     * notifyDataSetChanged.
     */
    private lateinit var myAudioAdapter:MyAudioContentAdapter
    private val studyPlanViewModel: StudyPlanViewModel by viewModel()
    private val userInfoViewModel: UserInfoViewModel by viewModel()
    /**
     * Page of the latest request: raised by load-more, lowered on failure when above 1, so a
     * failed page 3 is requested again as 3.
     */
    private var currentPage=1 //初始页码
    /**
     * Accumulates every page received, in arrival order; the adapter reads this same list.
     */
    private val audioListBean= mutableListOf<AudioListBean>()


    /**
     * The adapter's no-more flag is reset along with the list and page, so load-more can run again
     * after the reload and continue from page 2.
     */
    private fun reLoadData() {
        audioListBean.clear()
        currentPage=1
        myAudioAdapter?.setNoMore(false)
        studyPlanViewModel.getMyReadInfo(currentPage)
    }
    private fun subscribeEvent() {
        // Any Int posted on "myAudio" causes a full reload; the value itself is ignored.
        EventBus.with<Int>("myAudio").register(this) {
            reLoadData()
        }
        EventBus.with<String>("share_book").register(this) {
        }
    }
    override fun getLayoutID(): Int {
        return R.layout.activity_my_audio
    }
    override fun init() {
        subscribeEvent()
        mBind.layoutTitle.tvTitle.setText("我的配音")
        myAudioAdapter= MyAudioContentAdapter(this,audioListBean)
        // A span count of 1 lays the recordings out as one vertical column.
        mBind.rvAudioRecord.layoutManager= GridLayoutManager(this,1,RecyclerView.VERTICAL,false)

        mBind.rvAudioRecord.addItemDecoration(
            MySpaceItemDecoration(
                0, 10, 0, 0, true,true
            )
        )
        mBind.rvAudioRecord.adapter=myAudioAdapter

        // The page is raised before the request; its result arrives through the observer set up in
        // observe.
        myAudioAdapter?.setOnLoadMoreListener {
            currentPage++
            studyPlanViewModel.getMyReadInfo(currentPage)
        }
        myAudioAdapter?.setItemClickListener(object : OnMulClickListener<AudioListBean> {
            override fun onItemClick(data: AudioListBean, pos: Int, type: Int) {
                // Type 100 shares the item and type 200 opens it; other types do nothing.
                when (type) {
                    // share as mini program
                    100 -> {
                        // The user's nickname prefixes the title once user info has loaded; before
                        // that a generic prefix is used.
                        val title =if (userInfoViewModel.userBeanData.value!=null){
                            userInfoViewModel.userBeanData.value?.data?.nickname+"的配音("+data.title+")"
                        }else{
                            "我的配音("+data.title+")"}
                        val des = title
                        // The mini program path carries the book id and the current user's id as
                        // query parameters.
                        val path = "pages/shareRecording/shareRecording?bookId="+data.bookId+"&userId="+ userInfoViewModel.userBeanData.value?.data?.id

                        // Without a cover the share goes out at once. Otherwise the cover is
                        // loaded at 400x200 with a 3000 ms timeout, and the share happens on both
                        // outcomes: with the bitmap as a thumbnail on success, without it on
                        // failure.
                        if (data.cover.isNullOrEmpty()){
                            WxShareUtils.shareMiniPro(this@MyAudioActivity,
                                "YOUR_WX_APP_ID", "YOUR_WX_MINI_PROGRAM_ID", path,title,des)
                        }else{
                            Glide.with(this@MyAudioActivity).asBitmap()
                                .load(data.cover)
                                .override(400,200)
                                .timeout(3000)
                                .into(object : SimpleTarget<Bitmap>(){
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        super.onLoadFailed(errorDrawable)
                                        WxShareUtils.shareMiniPro(this@MyAudioActivity,
                                            "YOUR_WX_APP_ID", "YOUR_WX_MINI_PROGRAM_ID", path,title,des)

                                    }
                                    override fun onResourceReady(resource: Bitmap,transition: Transition<in Bitmap>?) {
                                        WxShareUtils.shareMiniPro(this@MyAudioActivity,
                                            "YOUR_WX_APP_ID", "YOUR_WX_MINI_PROGRAM_ID", path,
                                            title,des,resource)

                                    }
                                })
                        }
                    }
                    // open the recording
                    200 ->{
                        // The recording screen receives the book id under "id" along with the
                        // title.
                        val intent=Intent()
                        intent.putExtra("id",data.bookId)
                        intent.putExtra("title",data.title)
                        intent.setClass(this@MyAudioActivity,MyAudioReadActivity::class.java)
                        startActivity(intent)
                    }
                }
            }

        })
        studyPlanViewModel.getMyReadInfo(currentPage)
        userInfoViewModel.getUserInfo()
    }

    override fun initClick() {
        super.initClick()

        mBind.layoutTitle.ivBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    override fun observe() {
        studyPlanViewModel.myAudioBeanData.observe(this,object :BaseStateObserver<MyAudioBean>(null){
            override fun getRespDataSuccess(it: MyAudioBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // The page number is taken from the response, not from currentPage. An empty page
                // 1 means there are no recordings, so the list is cleared, load-more is hidden and
                // the empty text is shown. An empty later page only marks the end of the list.
                if (it.list.isEmpty()){
                    //为空且为第一页
                    if (it.page==1){
                        audioListBean.clear()
                        myAudioAdapter?.setShowLoadMore(false)
                        setEmptyView()
                    }else{  //加载至底部
                        myAudioAdapter?.setNoMore(true)
                    }

                }else{
                    // New items are appended and the whole adapter is redrawn, not only the
                    // inserted range.
                    audioListBean.addAll(it.list)
                    myAudioAdapter?.notifyDataSetChanged()
                    setEmptyView()
                }

            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page; page 1 never drops below 1.
                if (currentPage>1){
                    currentPage--
                }
                setEmptyView()

            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // Only first-page requests show the blocking dialog, and only when it is not
                // already showing.
                if (!isShowLoadingDialog()&&currentPage==1){
                    showLoadingDialog()
                }

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * Driven only by the list size: 0 items shows the empty text and hides the list, anything more
     * does the reverse.
     */
    fun setEmptyView(){
        if (audioListBean?.size==0){
            mBind.tvEmpty.visibility= View.VISIBLE
            mBind.rvAudioRecord.visibility= View.GONE
        }else{
            mBind.tvEmpty.visibility= View.GONE
            mBind.rvAudioRecord.visibility= View.VISIBLE
        }

    }
}
