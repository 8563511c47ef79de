/*
 * Shows album series fetched with the "cn" argument as a grid of book-shelf rows. loadData asks
 * the view model for the data once, and observe turns the result into a flat list. Each series
 * becomes a title row followed by one content row per album, and the adapter is then refreshed.
 * Tapping an album opens RubEarListActivity with that album's id and title. An "ear_refresh" event
 * whose payload is "cn" calls reLoadData, which requests the data again even when rows are already
 * present.
 */
package cn.solvoLix.android.ui.study.ear

import android.annotation.SuppressLint
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.databinding.FragmentEarCnBinding
import cn.solvoLix.android.ui.bookshelf.adapter.BookShelfAdapter
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize

import org.koin.androidx.viewmodel.ext.android.viewModel

class RubEarCnFragment : BaseFragment<FragmentEarCnBinding>() {

    private lateinit var bookShelfAdapter: BookShelfAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    private val studyPlanViewModel by viewModel<StudyPlanViewModel> ()

    /**
     * The adapter holds this same list instance, so every change here shows up after
     * notifyDataSetChanged. It is cleared and refilled on each successful response.
     */
    private val bookShelfItemList: MutableList<BookShelfItemBean> = arrayListOf()//书架数据列表
    override fun getLayoutID(): Int {
        return R.layout.fragment_ear_cn
    }

    override fun init() {
        // Blank payloads and any payload other than "cn" are ignored, so events meant for other
        // tags do not trigger a reload here.
        EventBus.with<String>("ear_refresh").register(this) {
            if (it.isBlank())
                return@register
            if (it == "cn") {
                reLoadData()
            }
        }
        //书架RecycleView
        bookShelfAdapter = BookShelfAdapter(requireActivity(), bookShelfItemList)

        // The column count for this vertical grid is whatever getRomSize returns for the host
        // activity.
        gridLayoutManager =
            GridLayoutManager(context, requireActivity().getRomSize(), RecyclerView.VERTICAL, false)

        mBind.recyclerView.layoutManager = gridLayoutManager
        mBind.recyclerView.addItemDecoration(
            MySpaceItemDecoration(0, 0, 0, 0, true, true)
        )
        mBind.recyclerView.adapter = bookShelfAdapter
        // Only plain item clicks do anything. The delete, restore and set-top callbacks below are
        // left empty.
        bookShelfAdapter.setItemClickListener(object : OnBookShelfItemClickListener<Album> {
            override fun onItemClick(data: Album, pos: Int) {
                // 处理item点击事件
                val userAlbumId = data.id
                val title = data.title
                var intent = Intent()
                intent.putExtra("userAlbumId",userAlbumId)
                intent.putExtra("title",title)
                activity?.let {
                    intent.setClass(it, RubEarListActivity::class.java)
                }
                startActivity(intent)
            }

            override fun onTitleDelete(type: Int, data: Album, pos: Int) {
            }

            override fun onTitleRestore(type: Int, data: Album, pos: Int) {
            }

            override fun onTitleSetTop(type: Int, data: Album, pos: Int) {
            }

        })
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(studyPlanViewModel)
    }

    override fun loadData() {
        super.loadData()
        // This skips the request when rows are already loaded, for example when loadData runs
        // again later. Forced refreshes go through reLoadData instead.
        if (bookShelfItemList.size>0){
            return
        }
        // This is the same request reLoadData makes. Its result arrives through
        // bookShelfGroupBeanData in observe.
        studyPlanViewModel.getBookShelfGroupInfo("","cn","")

    }

    override fun observe() {
        studyPlanViewModel.bookShelfGroupBeanData.observe(this,
            object : BaseStateObserver<BookShelfGroupBean>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    // The check avoids opening a second loading dialog while one is already
                    // showing.
                    if (!isShowLoadingDialog()) showLoadingDialog()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun getRespDataSuccess(it: BookShelfGroupBean) {
                    dismissLoadingDialog()

                    // Clearing first makes a reload replace the old rows instead of appending to
                    // them. A null or empty series list leaves the grid empty.
                    bookShelfItemList.clear()

                    if (it.series==null || it.series.isEmpty()){
                    }else{
                        // 遍历每个系列并添加到列表中
                        for(serie in it.series){
                            // Each title row also carries the series' first album as its content,
                            // or null if the series has none. For example, a series with albums A
                            // and B yields three rows: a title row holding A, then content rows
                            // for A and B.
                            bookShelfItemList.add(BookShelfItemBean(serie.title,serie.title,BookShelfAdapter.TYPE_TITLE,"listen_audio",serie.title,content = if(serie.album==null || serie.album.isEmpty()){ null} else{serie.album[0]}))
                            if(serie.album==null||serie.album.isEmpty()){
                            }else{
                                for (album in serie.album){
                                    bookShelfItemList.add(BookShelfItemBean(serie.title,serie.title,BookShelfAdapter.TYPE_CONTENT,"listen_audio",serie.title,album))
                                }
                            }
                        }
                    }

                    bookShelfAdapter.notifyDataSetChanged()
                    // This returns the view to the first series after each refresh.
                    mBind.recyclerView.scrollToPosition(0)
                }

            })
    }

    /**
     * Unlike loadData, this always requests the data, whether or not rows are already loaded.
     */
    override fun reLoadData() {
        super.reLoadData()
        studyPlanViewModel.getBookShelfGroupInfo("","cn","")
    }

}
