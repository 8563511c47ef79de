/*
 * Shows the recycled books as a grid and lets the user restore or permanently delete either a
 * whole group or a single album. getBookShelfGroupInfo("recycle", ...) feeds
 * bookShelfGroupBeanData, whose observer flattens each series into one TYPE_TITLE row followed by
 * one TYPE_CONTENT row per album. Restore and delete calls pass either a group name or an album
 * id, with the other argument empty. Their observers then request the recycle listing again so the
 * grid refreshes.
 */
package cn.solvoLix.android.ui.bookshelf.delete

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.databinding.ActivityDeleteShelfBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.BookShelfAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import cn.solvoLix.lib_base.utils.ToastUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteBookListActivity : BaseActivity<ActivityDeleteShelfBinding>() {

    val bookShelfViewModel by viewModel<BookShelfViewModel>()
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced; reassigning it would leave the adapter showing stale rows.
     */
    private val bookShelfItemList = mutableListOf<BookShelfItemBean>()
    private lateinit var bookShelfAdapter: BookShelfAdapter
    override fun getLayoutID(): Int {
        return R.layout.activity_delete_shelf
    }

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "回收站"
        // Must run before setItemClickListener below and before any group data arrives, since the
        // success observer calls notifyDataSetChanged on this lateinit adapter.
        bookShelfAdapter = BookShelfAdapter(this, bookShelfItemList)
        mBind.rvReadRecord.layoutManager =
            GridLayoutManager(this, getRomSize(this), GridLayoutManager.VERTICAL, false)
        mBind.rvReadRecord.addItemDecoration(MySpaceItemDecoration(0, 0, 0, 0, true, true))
        mBind.rvReadRecord.adapter = bookShelfAdapter
        bookShelfAdapter.setItemClickListener(object : OnBookShelfItemClickListener<Album>{
            override fun onTitleRestore(type: Int, data: Album, pos: Int) {
                // The language value is stored before the request so the restore observers can
                // read it back and post a refresh event carrying it.
                bookShelfViewModel.restoreTypeData.postValue(data.lan)
                // A title row restores the whole group by groupName with an empty id; a content
                // row restores one album by id with an empty group name.
                if (type == BookShelfAdapter.TYPE_TITLE){
                    bookShelfViewModel.restoreBookInfo("",data.groupName)
                }else if (type == BookShelfAdapter.TYPE_CONTENT){
                    bookShelfViewModel.restoreBookInfo(data.id,"")
                }
            }

            override fun onTitleDelete(type: Int, data: Album, pos: Int) {
                // Nothing is deleted until the user confirms with onOk; cancelling only closes the
                // dialog.
                DeleteDialog.Builder().setTitle("提示").setContent("删除后不可恢复，确定要删除该绘本吗？")
                    .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener{
                        override fun onCancel(dialog: DeleteDialog) {
                            dialog.dismiss()
                        }

                        override fun onOk(dialog: DeleteDialog) {
                            if (type == BookShelfAdapter.TYPE_TITLE){
                                bookShelfViewModel.deleteBookInfo("",data.groupName)
                            }else if (type == BookShelfAdapter.TYPE_CONTENT){
                                bookShelfViewModel.deleteBookInfo(data.id,"")
                            }
                            dialog.dismiss()
                        }

                    }).build(this@DeleteBookListActivity).show()
            }

            override fun onTitleSetTop(type: Int, data: Album, pos: Int) {
            }

            override fun onItemClick(data: Album, pos: Int) {
                ToastUtil.showMsg("该绘本在回收站中，请还原道书架后再阅读！")
            }
        })
        // Initial load; later loads come only from the restore and delete observers.
        bookShelfViewModel.getBookShelfGroupInfo("recycle","","")
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.viewModel = bookShelfViewModel
    }

    override fun observe() {
        bookShelfViewModel.bookShelfGroupBeanData.observe(this,object : BaseStateObserver<BookShelfGroupBean>(null){

            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(it: BookShelfGroupBean) {
                dismissLoadingDialog()
                // Clearing first keeps repeated refreshes from duplicating rows. Example: series A
                // with two albums and series B with none gives four rows: A title, A content, A
                // content, B title.
                bookShelfItemList.clear()
                if (!it.series.isNullOrEmpty()){
                    it.series.forEach {
                        // The title row carries the series' first album, or null when the series
                        // has no albums, so a title row can exist without any content rows.
                        bookShelfItemList.add(BookShelfItemBean(it.title,it.title, BookShelfAdapter.TYPE_TITLE,"recycle",it.title,if (it.album.isNullOrEmpty()) null else it.album[0]))
                        if (!it.album.isNullOrEmpty()){
                            it.album.forEach { album ->
                                bookShelfItemList.add(BookShelfItemBean(it.title,it.title, BookShelfAdapter.TYPE_CONTENT,"recycle",it.title,album))
                            }
                        }
                    }
                }
                bookShelfAdapter.notifyDataSetChanged()
                // Runs after the list is rebuilt so the empty check sees the new size.
                setEmptyView()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                // On failure the list keeps its previous contents, and the empty view reflects
                // whatever rows remain.
                setEmptyView()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // The restore and delete observers may already have shown the dialog before this
                // reload starts; the check prevents showing a second one.
                if (!isShowLoadingDialog()){
                    showLoadingDialog()
                }
            }
        })
        bookShelfViewModel.restoreBookData.observe(this,object : BaseStateObserver<Any>(null){

            // Both success callbacks do the same thing. The loading dialog shown at the start
            // stays up until the reload's group observer dismisses it.
            override fun getRespSuccess() {
                super.getRespSuccess()
                bookShelfViewModel.getBookShelfGroupInfo("recycle","","")
                val value = bookShelfViewModel.restoreTypeData.value
                // The refresh event is posted only if a language value was stored by
                // onTitleRestore.
                if (value != null){
                    bookShelfViewModel.postEvent("refresh",value)
                }
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                bookShelfViewModel.getBookShelfGroupInfo("recycle","","")
                val value = bookShelfViewModel.restoreTypeData.value
                if (value != null){
                    bookShelfViewModel.postEvent("refresh",value)
                }
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })
        // Same pattern as restore: on success, show a toast and reload the recycle listing, which
        // also dismisses the loading dialog.
        bookShelfViewModel.deleteBookData.observe(this,object : BaseStateObserver<Any>(null){

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                ToastUtil.showMsg("删除成功")
                bookShelfViewModel.getBookShelfGroupInfo("recycle","","")
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                ToastUtil.showMsg("删除成功")
                bookShelfViewModel.getBookShelfGroupInfo("recycle","","")
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                // On failure the dialog is dismissed here directly, because no reload is
                // requested.
                ToastUtil.showMsg("删除失败，请检查网络")
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })
    }

    /**
     * Toggles between the empty message and the grid based on the current row count, so that
     * exactly one of them is visible.
     */
    fun setEmptyView(){
        if (bookShelfItemList.size == 0){
            mBind.tvEmpty.visibility = View.VISIBLE
            mBind.rvReadRecord.visibility = View.GONE
        }else{
            mBind.tvEmpty.visibility = View.GONE
            mBind.rvReadRecord.visibility = View.VISIBLE
        }
    }

}
