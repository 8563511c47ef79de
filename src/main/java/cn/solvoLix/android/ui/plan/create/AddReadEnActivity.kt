/*
 * Lets the user pick an English book from the bookshelf, either to add it straight to a reading
 * plan group or to pass it on to a follow-up selection screen. init reads the launch source,
 * builds both lists, wires the click listeners and starts the first load. Loaded data reaches the
 * screen only through the observer in observe, which rebuilds the shelf rows and tag list. Tapping
 * a tag stores its id in bookShelfViewModel and reloads. SelectReadBookActivity and
 * SearchReadBookActivity both use request code 10, and an OK result from either closes this screen
 * too.
 */
package cn.solvoLix.android.ui.plan.create

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.AlbumCate
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.bean.ReadPlanGroupItemBean
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.BookShelfAdapter
import cn.solvoLix.android.ui.plan.ReadPlanViewModel
import cn.solvoLix.android.ui.plan.adapter.CreateReadGroupPlanListAdapter
import cn.solvoLix.android.ui.study.adapter.VideoTitleAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.android.databinding.ActivityAddReadEnBinding
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddReadEnActivity : BaseActivity<ActivityAddReadEnBinding>() {
    private val bookShelfViewModel: BookShelfViewModel by viewModel()
    private val readPlanViewModel: ReadPlanViewModel by viewModel()
    /**
     * Flat row list for BookShelfAdapter that mixes series title rows and album content rows. The
     * observer clears and refills this same instance on each successful load.
     */
    private val bookShelfItemList: MutableList<BookShelfItemBean> = mutableListOf()
    /**
     * Tag list for the horizontal strip. After a load it always starts with a "全部" entry whose id
     * is empty.
     */
    private val bookTitleItemList: MutableList<AlbumCate> = mutableListOf()
    private lateinit var bookShelfAdapter: BookShelfAdapter
    private lateinit var bookTitleAdapter: VideoTitleAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Comes from the "source" intent extra. The value "default" makes a book tap select the book
     * here. Any other value sends the tap through SelectReadBookActivity and forwards the value
     * unchanged.
     */
    private var source: String = "default"

    private fun initTitleView(){
        //标签信息
        bookTitleAdapter = VideoTitleAdapter(bookTitleItemList)
        // A one-row horizontal grid, so the tags scroll sideways.
        mBind.rvEnBookTitle.layoutManager =
            GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL, false)
        mBind.rvEnBookTitle.addItemDecoration(
            MySpaceItemDecoration(
                10, 0,
                10, 0,
                true, true
            )
        )
        mBind.rvEnBookTitle.adapter = bookTitleAdapter
    }
    private fun initView() {
        //书架信息
        bookShelfAdapter = BookShelfAdapter(this, bookShelfItemList)
        // The column count is taken once from getRomSize(this) when the view is set up.
        gridLayoutManager = GridLayoutManager(this, getRomSize(this), GridLayoutManager.VERTICAL, false)
        mBind.rvEnBookshelf.layoutManager = gridLayoutManager

        mBind.rvEnBookshelf.addItemDecoration(
            MySpaceItemDecoration(
                0, 0,
                0, 0,
                true, true
            )
        )
        mBind.rvEnBookshelf.adapter = bookShelfAdapter
    }
    override fun getLayoutID(): Int {
        return R.layout.activity_add_read_en
    }

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "添加书籍"
        // 获取跳转来源
        source = intent.getStringExtra("source") ?: "default"
        // Both init methods must run before the listeners below are set, because the adapters are
        // lateinit.
        initView()
        initTitleView()
        bookShelfAdapter.setItemClickListener(object :
            OnBookShelfItemClickListener<Album> {
            override fun onTitleSetTop(type: Int, data: Album, pos: Int) {

            }
            override fun onItemClick(data: Album, pos: Int) {
                if(source == "default"){
                    // 默认来源，直接发送所选书籍
                    val selectedBook = ReadPlanGroupItemBean(
                        data.id,
                        data.title ?: "",
                        data.cover,
                        CreateReadGroupPlanListAdapter.TYPE_CONTENT
                    )
                    // The selection reaches the caller through the posted "select_read_group"
                    // event. The RESULT_OK that follows carries no data.
                    readPlanViewModel.postEvent("select_read_group", selectedBook)
                    setResult(RESULT_OK)
                    finish() // 直接关闭页面
                }else{
                    // For a non-default source, the album's userAlbumId and title are forwarded
                    // together with the source.
                    val intent = Intent()
                    intent.putExtra("source",source)
                    intent.putExtra("userAlbumId",data.userAlbumId)
                    intent.putExtra("title",data.title)
                    intent.setClass(this@AddReadEnActivity,SelectReadBookActivity::class.java)
                    startActivityForResult(intent,10)
                }
            }

            override fun onTitleRestore(type: Int, data: Album, pos: Int) {

            }

            override fun onTitleDelete(type: Int, data: Album, pos: Int) {

            }
        })
        //标签点击事件
        bookTitleAdapter.setItemClickListener(object : OnTitleItemClickListener<AlbumCate> {
            override fun onItemClick(data: AlbumCate, pos: Int) {
                // The tag id is stored before reloading. reLoadData passes the same fixed
                // arguments as the first load, so the chosen tag only takes effect through this
                // stored value.
                bookShelfViewModel.bookTitleSortData.value = data.id
                bookTitleAdapter.setFocusItem(pos)
                reLoadData()
            }
        })
        // This is the initial load. Its result arrives only through the observer registered in
        // observe.
        bookShelfViewModel.getBookShelfGroupInfo("","en","")

    }

    override fun initClick() {
        super.initClick()
        // 返回
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        //搜索
        mBind.layoutTopSearch.setOnClickListener {
            val intent = Intent()
            intent.putExtra("source",source)
            intent.setClass(this,SearchReadBookActivity::class.java)
            // This shares request code 10, so a successful search also closes this screen in
            // onActivityResult.
            startActivityForResult(intent,10)
        }
    }

    override fun initVariable() {
        super.initVariable()
    }
    override fun observe() {
        //书架数据
        bookShelfViewModel.bookShelfGroupBeanData.observe(this, object : BaseStateObserver<BookShelfGroupBean>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // The check keeps a second dialog from stacking when a load starts while one is
                // already showing.
                if (!isShowLoadingDialog()) {
                    showLoadingDialog()
                }
            }
            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(data: BookShelfGroupBean) {
                dismissLoadingDialog()
                // Clearing first makes each reload replace the rows instead of appending to them.
                bookShelfItemList.clear()
                if(!data.series.isNullOrEmpty()){
                    //专辑分组信息
                    data.series.forEach {
                        // Each series first gets a TYPE_TITLE row that carries the series' first
                        // album, or null when it has none.
                        bookShelfItemList.add(
                            BookShelfItemBean(it.title, it.title,
                                BookShelfAdapter.TYPE_TITLE, "search_book", it.title,
                                if (it.album != null && it.album.isNotEmpty()) it.album[0] as Album else null
                            )
                        )
                        // One TYPE_CONTENT row is added per album. For example, a series with 3
                        // albums gives 1 title row plus 3 content rows, which is 4 rows.
                        if (it.album != null && it.album.isNotEmpty()) {
                            it.album.forEach { temp ->
                                bookShelfItemList.add(
                                    BookShelfItemBean(
                                        it.title, it.title,
                                        BookShelfAdapter.TYPE_CONTENT, "search_book", it.title, temp
                                    )
                                )
                            }
                        }
                    }
                }

                bookShelfAdapter.notifyDataSetChanged()
                bookTitleItemList.clear()
                // The "全部" entry with empty ids is placed ahead of the server tags on every
                // successful load.
                bookTitleItemList.add(AlbumCate("","","全部",""))
                bookTitleItemList.addAll(data.albumCate)
                bookTitleAdapter.notifyDataSetChanged()
                // The shelf returns to the top after every load, including loads triggered by a
                // tag change.
                mBind.rvEnBookshelf.scrollToPosition(0)
            }

        })
    }
    fun reLoadData(){
        bookShelfViewModel.getBookShelfGroupInfo("","en","")
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result from either child screen with request code 10 also closes this screen.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish()
        }
    }
}
