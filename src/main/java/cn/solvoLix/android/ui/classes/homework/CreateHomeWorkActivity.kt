/*
 * Builds a homework assignment and submits it, either as a new assignment or as an edit of an
 * existing one. The teacher picks a title, a show date, the target classes and a finish mode, plus
 * either several books or one textbook with chosen pages. Selections arrive from intent extras in
 * init, from three EventBus channels registered in subscribeEvent, and from the homework detail
 * when a homeworkId is passed. Each selection list is mirrored into a comma-joined id string by a
 * refresh helper, and submit reads only those strings, so every list change must be followed by
 * its refresh call. bookType decides which id set is sent; on success the screen posts
 * "create_homework" and closes.
 */
package cn.solvoLix.android.ui.classes.homework

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookBean
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.bean.classes.AllClasse
import cn.solvoLix.android.bean.classes.Book3
import cn.solvoLix.android.bean.classes.Book4
import cn.solvoLix.android.bean.classes.CreateHomeWorkBean
import cn.solvoLix.android.bean.classes.CreateHwBean
import cn.solvoLix.android.bean.classes.HomeworkDetailBean
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.click.OnSelectClickListener
import cn.solvoLix.android.databinding.ActivityCreateHomeworkBinding
import cn.solvoLix.android.dialog.DataTimeDialog
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.adapter.CreateHwListAdapter
import cn.solvoLix.android.ui.classes.adapter.SelectHwClassesAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.dateOnlyDayAndMonth
import cn.solvoLix.lib_base.utils.dateYearAndDayAndMonth
import cn.solvoLix.lib_base.utils.getRomSize

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *创建作业编辑页面
 */
class CreateHomeWorkActivity : BaseActivity<ActivityCreateHomeworkBinding>() {

    /**
     * Classes parsed from the classMainInfo extra; each item's isSelect flag holds the selection,
     * and refreshClassesIds turns the selected items into classesId.
     */
    private val allHwClassesList = mutableListOf<AllClasse>()       //作业选择的班级
    private lateinit var selectHwClassesAdapter: SelectHwClassesAdapter

    /**
     * Comma-joined ids of searchContentItemList, rebuilt by refreshBookIds; submit checks this
     * string, not the list, when bookType is not "2".
     */
    private var bookIds: String? = null
    private val searchContentItemList = mutableListOf<CreateHwBean>()       //查询到的结果 作业书籍集合展示
    private lateinit var createHwListAdapter: CreateHwListAdapter

    /**
     * Pages shown in textbook mode; replaced as a whole by "select_text_book_page" events or by
     * the homework detail, and mirrored into pageIds.
     */
    private val searchTextBookItemList = mutableListOf<CreateHwBean>()       //选择作业教材时 的选择 页数集合列表
    private lateinit var createHwTextBookListAdapter: CreateHwListAdapter

    /**
     * "1" draws the listen option as checked; setSelectFinishType draws any other value as the
     * recommend option.
     */
    private var finishType = "1"     //完成方式
    /**
     * Picks the id set sent on submit: "2" sends textbookIds with pageIds, any other value sends
     * bookIds with empty pageIds.
     */
    private var bookType = "1"       //书籍方式 1.书籍，2.教材

    private var pageIds: String? = null
    private var textbookIds: String? = null     // 教材的bookID , 不是页数的 bookId

    /**
     * Starts as the intent extra; once a class is toggled, refreshClassesIds overwrites it with
     * the selected ids, and submit refuses an empty value.
     */
    private var classesId: String? = null
    private var classMainInfo: String? = null      //传入的值是可选择的班级
    private var homeworkId: String? = null
    private var homeworkTitle: String? = null
    private var showDate: String? = null
    /**
     * Cover and title of the current textbook, kept so that switching back to textbook mode can
     * redraw layoutTextbook.
     */
    private var bookBean: Book3? = null

    private val classesViewModel: ClassesViewModel by viewModel()

    /**
     * Appends each id with a trailing comma, then drops the last character, so ids 3 and 7 give
     * "3,7"; an empty list gives "", which submit treats as no books chosen.
     */
    private fun refreshBookIds() {
        bookIds = if (searchContentItemList.isEmpty()) {
            ""
        } else {
            val sBuffer = StringBuffer()
            for (item in searchContentItemList) {
                sBuffer.append(item.id)
                sBuffer.append(",")
            }
            sBuffer.substring(0, sBuffer.length - 1)
        }
    }

    private fun refreshClassesIds() {
        // Unlike the other refresh helpers this leaves classesId untouched when the list is empty,
        // so the intent value is kept when no class list was passed.
        if (allHwClassesList.isNullOrEmpty()) return
        val sBuffer = StringBuffer()
        for (item in allHwClassesList) {
            if (item.isSelect) {
                sBuffer.append(item.id)
                sBuffer.append(",")
            }
        }
        // With no class selected the result is "", which stops submit at the class check.
        classesId = if (sBuffer.isNullOrEmpty()) {
            ""
        } else {
            sBuffer.substring(0, sBuffer.length - 1)
        }
    }

    /**
     * Same joining as refreshBookIds, applied to the page list, e.g. pages 12 and 15 give "12,15".
     */
    private fun refreshPageIds() {
        pageIds = if (searchTextBookItemList.isEmpty()) {
            ""
        } else {
            val sBuffer = StringBuffer()
            for (item in searchTextBookItemList) {
                sBuffer.append(item.id)
                sBuffer.append(",")
            }
            sBuffer.substring(0, sBuffer.length - 1)
        }
    }


    /**
     * Registers three channels with this activity as owner; the handlers use both list adapters,
     * which init creates.
     */
    private fun subscribeEvent() {
        with(EventBus) {
            // New books are appended to the current list rather than replacing it, so repeated
            // picks accumulate and nothing here filters repeated ids; an empty list is ignored.
            with<List<Book4>>("select_books").register(this@CreateHomeWorkActivity) {
                if (it.isNotEmpty()) {
                    bookIds = ""
                    for (book in it.indices) {
                        searchContentItemList.add(
                            CreateHwBean(it[book].title ?: "", it[book].id, it[book].cover ?: "")
                        )
                    }
                    createHwListAdapter.notifyDataSetChanged()
                    refreshBookIds()
                }
            }
            // A textbook pick stores it in bookBean, shows its cover and title, and sets
            // textbookIds to its id; searchTextBookItemList is left as it is.
            with<BookBean>("select_text_books").register(this@CreateHomeWorkActivity) {

                bookBean = Book3(it.cover, it.id, it.title)
                mBind.layoutTextbook.visibility = View.VISIBLE
                textbookIds = ""
                Glide.with(mBind.ivTextbookCover.context).asDrawable().load(it.cover).skipMemoryCache(true)
                    .into(
                        mBind.ivTextbookCover
                    )
                mBind.tvTextbookTitle.text = it.title
                textbookIds = it.id

            }

            // Replaces the page list; labels are one-based, so selectPageNum 0 shows "第1页". An
            // empty list is ignored and the previous pages stay.
            with<List<Page>>("select_text_book_page").register(this@CreateHomeWorkActivity) {
                if (it.isNotEmpty()) {
                    searchTextBookItemList.clear()
                    for (page in it.indices) {
                        searchTextBookItemList.add(
                            CreateHwBean("第${it[page].selectPageNum + 1}页", it[page].id, it[page].image ?: "")
                        )
                    }
                    createHwTextBookListAdapter.notifyDataSetChanged()
                    refreshPageIds()
                }
            }

        }
    }


    override fun getLayoutID() = R.layout.activity_create_homework

    /**
     * Reads the extras; with none, the title defaults to today's day and month plus "作业" and the
     * date to today.
     */
    @SuppressLint("SetTextI18n")
    override fun init() {
        subscribeEvent()
        mBind.layoutTitle.tvTitle.text = ""

        homeworkId = intent.getStringExtra("homeworkId")
        homeworkTitle = intent.getStringExtra("homeworkTitle")
        showDate = intent.getStringExtra("showDate")
        classesId = intent.getStringExtra("classesId")
        classMainInfo = intent.getStringExtra("classMainInfo")
        mBind.etHomeworkTitle.setText(homeworkTitle ?: (dateOnlyDayAndMonth(System.currentTimeMillis()) + "作业"))
        mBind.tvShowDate.text = showDate ?: (dateYearAndDayAndMonth(System.currentTimeMillis()))

        // classMainInfo holds a JSON array of AllClasse; the entry whose id equals the classesId
        // extra starts selected. Without it the class picker is hidden and the classesId extra is
        // used unchanged.
        if (classMainInfo != null) {
            mBind.layoutClasses.visibility = View.VISIBLE
            val listType = object : TypeToken<ArrayList<AllClasse?>?>() {}
                .getType()
            val dataList: List<AllClasse> = Gson().fromJson(classMainInfo, listType)
            allHwClassesList.addAll(dataList)
            for (item in allHwClassesList) {
                if (item.id == classesId) {
                    item.isSelect = true
                }
            }
        }else{
            mBind.layoutClasses.visibility = View.GONE
        }

        // The adapter is built on allHwClassesList itself, so changing isSelect and calling
        // notifyDataSetChanged is enough to redraw.
        selectHwClassesAdapter = SelectHwClassesAdapter(allHwClassesList as MutableList<AllClasse>)
        mBind.rvClasses.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        mBind.rvClasses.adapter = selectHwClassesAdapter

        selectHwClassesAdapter.setItemClickListener(object : OnSelectClickListener<AllClasse> {
            // Sets each item with the clicked id to the opposite of the isSelect passed in, then
            // rebuilds classesId.
            override fun onItemClick(data: AllClasse, pos: Int, isSelect: Boolean) {
                for (item in allHwClassesList) {
                    if (item.id == data.id) {
                        item.isSelect = !isSelect
                    }
                }
                selectHwClassesAdapter.notifyDataSetChanged()
                refreshClassesIds()
            }
        })


        createHwListAdapter = CreateHwListAdapter(searchContentItemList)
        // Column count comes from getRomSize, shared with the textbook page grid.
        mBind.rvBooks.layoutManager =
            GridLayoutManager(this, getRomSize(this), GridLayoutManager.VERTICAL, false)
        mBind.rvBooks.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.rvBooks.adapter = createHwListAdapter
        createHwListAdapter.setItemClickListener(object : OnItemClickListener<CreateHwBean> {
            override fun onItemClick(data: CreateHwBean, pos: Int) {
            }

            override fun onTitleDelete(i: Int, data: CreateHwBean, pos: Int) {
                // Ignores positions past the end of the list, then removes the item and rebuilds
                // bookIds so submit sees the change.
                if (pos >= searchContentItemList.size) {
                    return
                }
                searchContentItemList.removeAt(pos)
                createHwListAdapter.notifyDataSetChanged()
                refreshBookIds()
            }

        })

        createHwTextBookListAdapter = CreateHwListAdapter(searchTextBookItemList)
        mBind.rvTextbookPages.layoutManager =
            GridLayoutManager(this, getRomSize(this), GridLayoutManager.VERTICAL, false)
        mBind.rvTextbookPages.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.rvTextbookPages.adapter = createHwTextBookListAdapter
        createHwTextBookListAdapter.setItemClickListener(object : OnItemClickListener<CreateHwBean> {
            override fun onItemClick(data: CreateHwBean, pos: Int) {
            }

            override fun onTitleDelete(i: Int, data: CreateHwBean, pos: Int) {
                // Same removal for pages; refreshPageIds keeps pageIds matching the shown list.
                if (pos >= searchTextBookItemList.size) {
                    return
                }
                searchTextBookItemList.removeAt(pos)
                createHwTextBookListAdapter.notifyDataSetChanged()
                refreshPageIds()
            }

        })

        // In edit mode the radio icons are drawn once the detail arrives; for a new homework the
        // defaults "1" and "1" are drawn at once.
        if (homeworkId != null) {
            classesViewModel.getHomeworkDetail(homeworkId!!)
        } else {
            setSelectFinishType()
            setSelectBookType()
        }
    }

    override fun initClick() {
        super.initClick()

        //返回
        mBind.layoutTitle.ivBack.setOnClickListener { finish() }
        //时间选择
        mBind.tvShowDate.setOnClickListener {
            // The dialog opens at the current date text; on OK both the date and the title change,
            // so a title typed earlier is replaced by the date plus "作业".
            DataTimeDialog.Builder()
                .setTimeString(mBind.tvShowDate.text.toString().trim())
                .setOnCheckedChangeListener(
                    object : DataTimeDialog.OnClickListener {
                        override fun onCancel(dialog: DataTimeDialog) {
                            dialog.dismiss()
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onOk(dialog: DataTimeDialog, timeString: String, time: Long) {
                            mBind.tvShowDate.text = timeString
                            mBind.etHomeworkTitle.setText(dateOnlyDayAndMonth(time) + "作业")
                            dialog.dismiss()
                        }
                    })
                .build(this)
                .show()

        }

        //提交
        mBind.btnSubmit.setOnClickListener {
            // Checks run in order and the first failing one shows a toast and stops: title, date,
            // class, then textbook or books depending on bookType.
            when {
                mBind.etHomeworkTitle.text.toString().isBlank() -> {
                    ToastUtil.showMsg("请填写作业名称")
                }
                mBind.tvShowDate.text.toString().isBlank() -> {
                    ToastUtil.showMsg("请选择显示日期")
                }
                classesId.isNullOrEmpty() -> {
                    ToastUtil.showMsg("请选择布置作业的班级")
                }
                bookType == "2" && textbookIds.isNullOrEmpty() -> {
                    ToastUtil.showMsg("还未添加作业教材")
                }
                bookType != "2" && bookIds.isNullOrEmpty() -> {
                    ToastUtil.showMsg("还未添加作业书籍")
                }
                else -> {

                    // The earlier branch rejected null or empty classesId, so it holds a value
                    // here.
                    val id = classesId!!
                    val title = "${mBind.etHomeworkTitle.text}"
                    val showDate = mBind.tvShowDate.text.toString().trim()
                    // In textbook mode the textbook's id goes in the book id slot, and pages go
                    // only with it.
                    val bookIds = if (bookType == "2") {
                        textbookIds ?: ""
                    } else {
                        bookIds ?: ""
                    }
                    val pageIds = if (bookType == "2") {
                        pageIds ?: ""
                    } else {
                        ""
                    }

                    // An empty homeworkId is sent for a new homework.
                    val homeworkId = homeworkId ?: ""

                    classesViewModel.createHomework(
                        id,
                        title,
                        showDate,
                        bookIds,
                        finishType,
                        bookType,
                        pageIds,
                        homeworkId
                    )

                }
            }


        }

        //添加教材
        mBind.btnAddBook.setOnClickListener {

            // The count of the list that matches the current mode is passed on with classesId and
            // bookType.
            val bookListSize = if (bookType == "2") {
                searchTextBookItemList.size
            } else {
                searchContentItemList.size
            }
            val intent = Intent()
            intent.putExtra("source", "homework")
            intent.putExtra("bookListSize", bookListSize)
            intent.putExtra("classesId", classesId)
            intent.putExtra("bookType", bookType)
            intent.setClass(this, AddHomeworkEnActivity::class.java)
            startActivity(intent)
        }

        //完成方式
        mBind.ivFinishListen.setOnClickListener {
            finishType = "1"
            mBind.ivFinishListen.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivFinishRecommend.setImageResource(R.drawable.ic_page_check_unselected)
        }
        mBind.ivFinishRecommend.setOnClickListener {
            finishType = "2"
            mBind.ivFinishListen.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivFinishRecommend.setImageResource(R.drawable.ic_page_check_selected)
        }

        //书籍/教材  切换
        mBind.ivBookTypeBook.setOnClickListener {
            // Book mode only hides the textbook views; both lists and id strings are kept, so
            // switching back restores earlier picks.
            bookType = "1"
            mBind.layoutTextbook.visibility = View.GONE
            mBind.rvTextbookPages.visibility = View.GONE
            mBind.rvBooks.visibility = View.VISIBLE

            mBind.ivBookTypeBook.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivBookTypeTextbook.setImageResource(R.drawable.ic_page_check_unselected)
        }
        mBind.ivBookTypeTextbook.setOnClickListener {
            bookType = "2"
            mBind.rvTextbookPages.visibility = View.VISIBLE
            mBind.rvBooks.visibility = View.GONE
            mBind.ivBookTypeBook.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivBookTypeTextbook.setImageResource(R.drawable.ic_page_check_selected)

            // Redraws the cached textbook if one was picked or loaded before.
            if (bookBean != null) {
                mBind.layoutTextbook.visibility = View.VISIBLE
                Glide.with(mBind.ivTextbookCover.context).asDrawable().load(bookBean?.cover).skipMemoryCache(true)
                    .into(
                        mBind.ivTextbookCover
                    )
                mBind.tvTextbookTitle.text = bookBean?.title
            }
        }


    }

    /**
     * Each request shows the loading dialog on start and dismisses it on every outcome.
     */
    override fun observe() {
        classesViewModel.createHomeWorkBeanData.observe(this,
            object : BaseStateObserver<CreateHomeWorkBean>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(code: Int?, msg: String?) {
                    super.getRespDataFai(code, msg)
                    dismissLoadingDialog()
                    // The failure toast appears only when a message came back.
                    if (msg != null) {
                        ToastUtil.showMsg(msg)
                    }
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataSuccess(bean: CreateHomeWorkBean) {
                    super.getRespDataSuccess(bean)
                    dismissLoadingDialog()
                    // Posts "create_homework" before closing the screen.
                    classesViewModel.postEvent("create_homework")
                    finish()
                }

            })
        classesViewModel.homeworkDetailBeanData.observe(this, object :
            BaseStateObserver<HomeworkDetailBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            // A failed detail load only dismisses the dialog; the mode icons are then not set by
            // this code.
            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(bean: HomeworkDetailBean) {
                super.getRespDataSuccess(bean)
                dismissLoadingDialog()

                // Saved modes and pageIds overwrite the defaults before anything is drawn.
                finishType = bean.homework.finishType
                bookType = bean.homework.bookType
                pageIds = bean.homework.pageIds
                // Lists are rebuilt only when books is non-empty; textbook mode uses books[0]
                // alone.
                if (!bean.books.isNullOrEmpty()) {
                    if (bookType == "2") {
                        bookBean = bean.books[0]
                        searchTextBookItemList.clear()
                        for (page in bean.pages.indices) {
                            searchTextBookItemList.add(
                                if (bean.pages[page].page == "0") {
                                    CreateHwBean("第1页", bean.pages[page].id, bean.pages[page].image ?: "")
                                } else {
                                    CreateHwBean("第${bean.pages[page].page}页", bean.pages[page].id, bean.pages[page].image ?: "")
                                }
                            )
                        }
                        createHwTextBookListAdapter.notifyDataSetChanged()

                        mBind.layoutTextbook.visibility = View.VISIBLE
                        Glide.with(mBind.ivTextbookCover.context).asDrawable().load( bean.books[0].cover).skipMemoryCache(true)
                            .into(
                                mBind.ivTextbookCover
                            )
                        mBind.tvTextbookTitle.text = bean.books[0].title
                        // textbookIds takes the homework's bookIds string as stored.
                        textbookIds = bean.homework.bookIds

                    } else {
                        // bookIds is copied from the homework rather than rebuilt by
                        // refreshBookIds.
                        bookIds = bean.homework.bookIds
                        searchContentItemList.clear()
                        for (i in bean.books.indices) {
                            searchContentItemList.add(CreateHwBean(bean.books[i].title ?: "", bean.books[i].id, bean.books[i].cover ?: ""))
                        }
                        createHwListAdapter.notifyDataSetChanged()
                    }
                }

                // Draws icons and visibility for the loaded modes.
                setSelectFinishType()
                setSelectBookType()
            }

        })
    }


    /**
     * "1" selects book mode and any other value textbook mode; unlike the textbook click handler
     * it never shows layoutTextbook, which the detail handler shows itself.
     */
    fun setSelectBookType() {

        if (bookType == "1") {
            mBind.layoutTextbook.visibility = View.GONE
            mBind.rvTextbookPages.visibility = View.GONE
            mBind.rvBooks.visibility = View.VISIBLE
            mBind.ivBookTypeBook.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivBookTypeTextbook.setImageResource(R.drawable.ic_page_check_unselected)
        } else {
            mBind.rvTextbookPages.visibility = View.VISIBLE
            mBind.rvBooks.visibility = View.GONE
            mBind.ivBookTypeBook.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivBookTypeTextbook.setImageResource(R.drawable.ic_page_check_selected)
        }
    }

    /**
     * "1" checks the listen icon; any other value checks the recommend icon.
     */
    fun setSelectFinishType() {

        if (finishType == "1") {
            mBind.ivFinishListen.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivFinishRecommend.setImageResource(R.drawable.ic_page_check_unselected)
        } else {
            mBind.ivFinishListen.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivFinishRecommend.setImageResource(R.drawable.ic_page_check_selected)
        }
    }

}
