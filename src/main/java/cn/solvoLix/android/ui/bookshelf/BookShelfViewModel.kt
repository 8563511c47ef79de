/*
 * Holds the observable state for the bookshelf, book detail, reading and audio-upload screens, and
 * routes each request to bookShelfRepo. Almost every public method starts a coroutine through
 * coroutineLaunch and passes the repository a RespStateData holder that receives the result, so
 * screens observe holders rather than return values. Several methods share one holder, so an
 * observer cannot tell which call produced a given update. The book-list requests read
 * userListFavData, albumIdData and userAlbumIdData, which callers must set first. initReadingData
 * loads the reader settings from SharePreferenceUtils into the LiveData fields and stores defaults
 * for settings never saved before.
 */
package cn.solvoLix.android.ui.bookshelf

import cn.solvoLix.android.ui.bookshelf.setCollectBookInfo as setCollectBookInfoAction
import cn.solvoLix.android.ui.bookshelf.setCollectBookListInfo as setCollectBookListInfoAction
import androidx.lifecycle.MutableLiveData
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Area
import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookWordBean
import cn.solvoLix.android.bean.BookWordQueryBean
import cn.solvoLix.android.bean.CollectBean
import cn.solvoLix.android.bean.HearListBean
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.ReadRecordBean
import cn.solvoLix.android.bean.SearchBookList
import cn.solvoLix.android.bean.UploadAudioBean
import cn.solvoLix.android.bean.WordSaveBean
import cn.solvoLix.android.interface_.UpdateAllCallBackInterface
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import java.io.File
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The repository is the single source of remote data; the download, favourite and post-event
 * actions also receive this instance.
 */
class BookShelfViewModel(internal val bookShelfRepo: BookShelfRepo) : BaseViewModel() {
    /**
     * Filled by getBookShelfGroupInfo.
     */
    var bookShelfGroupBeanData = RespStateData<BookShelfGroupBean>()
    /**
     * Filled by searchBookListInfo with the matches for a keyword and language.
     */
    var searchBookListBeanData = RespStateData<List<SearchBookList>>()

    /**
     * Book Default List
     */
    var bookDefaultListBeanData = RespStateData<BookListBean>()
    /**
     * Receives list results when the title sort is requested (type true); the default-order
     * results go to bookDefaultListBeanData, so the two orderings never overwrite each other.
     */
    var bookTitleListBeanData = RespStateData<BookListBean>()

    // sort book list by title or default
    var bookSortListBeanData = MutableLiveData(false)
    var bookSortListFavData = MutableLiveData(false)

    /**
     * Sent as the third argument of getBookShelfGroupInfo; while this is null, that request is not
     * made.
     */
    var bookTitleSortData = MutableLiveData("")

    /**
     * Shared by getBookDetailInfo, getRecordBookDetailInfo and getRecordBookDetailInfoByUser, so
     * whichever response arrives last is what observers see.
     */
    var bookDetailBeanData = RespStateData<BookDetailBean>()
    /**
     * Only getToReadDetailInfo writes here, which keeps its result apart from bookDetailBeanData
     * even though both use the same repository call.
     */
    var bookToReadDetailBeanData = RespStateData<BookDetailBean>()
    /**
     * Record BookList
     */
    var recordBeanData = RespStateData<ReadRecordBean>()
    var readDataBeanData = RespStateData<ReadDataBean>()
    /**
     * Written only by getCollectRecordInfo; the paged and refresh collect calls write to
     * collectRefreshBeanData instead.
     */
    var collectBeanData = RespStateData<CollectBean>()
    //read record list
    var recordRefreshBeanData = RespStateData<ReadRecordBean>()
    //collect list
    var collectRefreshBeanData = RespStateData<CollectBean>()

    //upload audio data
    var uploadAudioBeanData = RespStateData<UploadAudioBean>()
    /**
     * uploadFile reports to uploadAudioBeanData and uploadToReadFile reports here, so the two
     * kinds of upload have separate results.
     */
    var uploadReadAudioBeanData = RespStateData<UploadAudioBean>()

    /**
     * Shared by reportBookInfo and reportBookInfoByOffline.
     */
    var reportBookData = RespStateData<Array<String>>()
    var reportHearData = RespStateData<Any>()
    var playStoreHearData = RespStateData<WordSaveBean>()
    var hearListData = RespStateData<Array<HearListBean>>()
    /**
     * Shared by addBookToRecycleInfo, deleteRecord and deleteBookInfo.
     */
    var deleteBookData = RespStateData<Any>()
    /**
     * The addAllBookToRecycleInfo overload that takes a language writes here; the no-argument
     * overload writes to settingsDeleteAllBookData.
     */
    var deleteAllBookData = RespStateData<Any>()
    var settingsDeleteAllBookData = RespStateData<Any>()
    var deleteRecentData = RespStateData<Any>()
    //set top
    var setTopBookData = RespStateData<Any>()
    var setFavBookData = RespStateData<Any>()
    var restoreBookData = RespStateData<Any>()
    var readActionShow = MutableLiveData<Boolean>(false)
    var isShowPrintData = MutableLiveData<Boolean>(false)
    var readModeBgClick = MutableLiveData<Boolean>(false)
    var isLastPage = MutableLiveData<Boolean>(false)
    /**
     * Album id for the normal book list; read by getBookListDefaultInfo and getRefreshBookListInfo
     * when userListFavData is not "fav".
     */
    var userAlbumIdData = MutableLiveData("")
    /**
     * Album id for the favourite book list; used only when userListFavData equals "fav".
     */
    var albumIdData = MutableLiveData("")
    /**
     * The exact value "fav" switches the list methods to getFavBookList, and is forwarded as that
     * call's third argument.
     */
    var userListFavData = MutableLiveData("")
    var bookListNameData = MutableLiveData<String?>()
    var uploadTempIdData = MutableLiveData("-1")

    /**
     * book word data
     */
    var bookWordBeanData = RespStateData<List<BookWordBean>>()
    var bookWordQueryBeanData = RespStateData<BookWordQueryBean>()

    //show translate
    var translateViewData = MutableLiveData(-1)

    var translateViewDataButton = MutableLiveData(1)

    //auto set next page
    var autoReadBookData = MutableLiveData(-1)

    //auto next book
    var autoNextBookData = MutableLiveData(-1)

    //auto audio book
    var autoAudioBookData = MutableLiveData(-1)

    var earAudioBookData = MutableLiveData(-1)

    //page animate mode
    var pageAnimateBookData = MutableLiveData(-1)

    /**
     * initReadingData overwrites this with the stored speed, or keeps 1.0f when none is stored.
     */
    var audioSpeedBookData = MutableLiveData(1.0f)

    //auto page interval, 1-10
    var autoPageTimeData = MutableLiveData(1)

    var readModeBookData = MutableLiveData(-1)

    var readRepeatModeBookData = MutableLiveData(-1)

    var emptyState = MutableLiveData(true)

    //page index of the audio being uploaded
    var uploadAudioIndex = MutableLiveData(0)

    var restoreTypeData = MutableLiveData<String>()


    var areaLiveDate = MutableLiveData<Area>()
    var parentAreaLiveDate = MutableLiveData<Area>()

    /**
     * Passes all seven arguments through unchanged and publishes the result to bookDetailBeanData.
     */
    fun getBookDetailInfo(
        id: String,
        source: String,
        deviceId: String,
        type: String,
        homeworkId: String,
        planId: String,
        day: String
    ) = coroutineLaunch {
        bookShelfRepo.getBookDetailInfo(
            id,
            source,
            deviceId,
            type,
            homeworkId,
            planId,
            day,
            bookDetailBeanData
        )
    }

    /**
     * Makes the same repository request as getBookDetailInfo but sends the result to
     * bookToReadDetailBeanData.
     */
    fun getToReadDetailInfo(
        id: String,
        source: String,
        deviceId: String,
        type: String,
        homeworkId: String,
        planId: String,
        day: String
    ) =
        coroutineLaunch {
            bookShelfRepo.getBookDetailInfo(
                id,
                source,
                deviceId,
                type,
                homeworkId,
                planId,
                day,
                bookToReadDetailBeanData
            )
        }

    /**
     * Calls the package-level function of the same name; it is fully qualified because an
     * unqualified call inside the class would resolve to this member and call itself.
     */
    fun saveAudioContentByStream(name: String, path: String, url: String) =
        coroutineLaunch { cn.solvoLix.android.ui.bookshelf.saveAudioContentByStream(name, path, url) }

    /**
     * Fully qualified for the same reason as saveAudioContentByStream.
     */
    fun saveStringToFile(name: String, path: String, toJson: String) =
        coroutineLaunch { cn.solvoLix.android.ui.bookshelf.saveStringToFile(name, path, toJson) }


    /**
     * online operate book service
     */

    fun addAllBookToRecycleInfo() = coroutineLaunch {
        // The no-argument overload reports to settingsDeleteAllBookData, which keeps its result
        // apart from the language overload below.
        bookShelfRepo.addAllBookToRecycleInfo(settingsDeleteAllBookData)
    }

    fun addAllBookToRecycleInfo(lan: String) = coroutineLaunch {
        // Reports to deleteAllBookData.
        bookShelfRepo.addAllBookToRecycleInfo(lan, deleteAllBookData)
    }

    fun addBookToRecycleInfo(albumId: String, groupName: String) =
        coroutineLaunch {
            bookShelfRepo.addBookToRecycleInfo(albumId, groupName, deleteBookData)
        }

    fun bookShelfSetTop(name: String) =
        coroutineLaunch {
            bookShelfRepo.bookShelfSetTop(name, setTopBookData)
        }

    /**
     * Uses the import alias setCollectBookInfoAction to reach the package-level function, because
     * the member has the same name and would otherwise hide it.
     */
    fun setCollectBookInfo(bookId: String?) =
        coroutineLaunch { setCollectBookInfoAction(bookId) }

    /**
     * Reaches its package-level function through the alias setCollectBookListInfoAction, for the
     * same reason.
     */
    fun setCollectBookListInfo(albumId: String?) =
        coroutineLaunch { setCollectBookListInfoAction(albumId) }

    /**
     * Builds a DeleteFavAction for the book and this ViewModel, then invokes it inside the
     * coroutine.
     */
    fun deleteFav(bookId: String?) = coroutineLaunch { DeleteFavAction(bookId, this@BookShelfViewModel)() }
    /** Whether the book being read is a favourite. */
    @set:JvmName("updateFavState")
    var favState = false
        set(value) { field = value; setFavState(value) }
    /**
     * Holds the drawable id of the favourite icon; it starts as fav_0 and is switched only by
     * setFavState.
     */
    val favSrc = MutableLiveData(R.mipmap.fav_0)
    val favSrcData = MutableLiveData(0)

    /**
     * Also runs from the favState setter; that setter carries the JVM name updateFavState because
     * its default name, setFavState(boolean), would clash with this method's signature.
     */
    fun setFavState(isFav: Boolean) {
        favSrc.value = if (isFav) R.mipmap.fav_1 else R.mipmap.fav_0
    }

    /**
     * Builds a DeleteBookListFavAction for the album and this ViewModel, then invokes it.
     */
    fun deleteBookListFav(albumId: String?) =
        coroutineLaunch { DeleteBookListFavAction(albumId, this@BookShelfViewModel)() }

    /**
     * Reports to deleteRecentData.
     */
    fun deleteSingleRecent(id: String) = coroutineLaunch {
        bookShelfRepo.deleteSingleRecent(id, deleteRecentData)
    }

    /**
     * Runs directly on the calling thread, not inside coroutineLaunch. It resolves the book's
     * folder through DownloadGO and then deletes that folder.
     */
    fun deleteDirectory(bookFileName: String) {
        val file = DownloadGO.getBookListFile2(bookFileName)
        DownloadGO.deleteDirectory(file)
    }


    /**
     * Separate holder for getBookDetailUploadInfo, so fetching details for an upload does not
     * disturb the detail shown by the reader.
     */
    var bookDetailUploadBeanData = RespStateData<BookDetailBean>()

    fun getBookDetailUploadInfo(
        id: String,
        source: String,
        deviceId: String,
        type: String,
        homeworkId: String,
        planId: String,
        day: String
    ) = coroutineLaunch {
        bookShelfRepo.getBookDetailInfo(
            id,
            source,
            deviceId,
            type,
            homeworkId,
            planId,
            day,
            bookDetailUploadBeanData
        )
    }


    /**
     * Records the chosen sort in bookSortListBeanData, then picks the source list. For example,
     * with userListFavData "fav", albumIdData "12" and type true, it calls getFavBookList("12",
     * "title", "fav", bookTitleListBeanData). Any other userListFavData value calls
     * getBookListInfo with userAlbumIdData instead. If the selected id LiveData is null, no
     * request is made.
     */
    fun getBookListDefaultInfo(type: Boolean) = coroutineLaunch {
        bookSortListBeanData.value = type
        // The null and non-empty checks only guard the equality test; only the exact string "fav"
        // selects the favourite branch.
        if (userListFavData.value != null && userListFavData.value!!.isNotEmpty() && userListFavData.value == "fav") {
            albumIdData.value?.let {
                bookShelfRepo.getFavBookList(
                    it,
                    if (type) "title" else "",
                    userListFavData.value.toString(),
                    if (type) bookTitleListBeanData else bookDefaultListBeanData
                )
            }
        } else {
            userAlbumIdData.value?.let {
                bookShelfRepo.getBookListInfo(
                    it,
                    if (type) "title" else "",
                    if (type) bookTitleListBeanData else bookDefaultListBeanData
                )
            }
        }
    }

    /**
     * Takes the album id and sort string from the caller and always writes to
     * bookDefaultListBeanData, whatever the sort value.
     */
    fun getSingleBookListDefaultInfo(userAlbumId: String, sort: String) =
        coroutineLaunch {
            bookShelfRepo.getBookListInfo(
                userAlbumId, sort,
                bookDefaultListBeanData
            )
        }

    /**
     * online get book detail info service
     */
    fun getRecordBookDetailInfo(id: String, userId: String) =
        coroutineLaunch {
            // Sends empty type and homeworkId values; getRecordBookDetailInfoByUser is the variant
            // that supplies them.
            bookShelfRepo.getRecordBookDetailInfo(id, "", "", userId, bookDetailBeanData)
        }

    /**
     * Writes to the same bookDetailBeanData as getRecordBookDetailInfo.
     */
    fun getRecordBookDetailInfoByUser(
        id: String,
        type: String,
        homeworkId: String,
        userId: String
    ) =
        coroutineLaunch {
            bookShelfRepo.getRecordBookDetailInfo(
                id,
                type,
                homeworkId,
                userId,
                bookDetailBeanData
            )
        }

    /**
     * Reports to the shared deleteBookData holder.
     */
    fun deleteRecord() = coroutineLaunch {
        bookShelfRepo.deleteRecord(deleteBookData)
    }

    fun deleteBookInfo(albumId: String, groupName: String) = coroutineLaunch {
        bookShelfRepo.deleteBookInfo(albumId, groupName, deleteBookData)
    }

    /**
     * Reports to restoreBookData.
     */
    fun restoreBookInfo(albumId: String, groupName: String) = coroutineLaunch {
        bookShelfRepo.restoreBookInfo(albumId, groupName, restoreBookData)
    }

    /**
     * Sends type, lan and the current bookTitleSortData value to the repository, not cateId.
     */
    fun getBookShelfGroupInfo(type: String, lan: String, cateId: String) =
        coroutineLaunch {
            bookTitleSortData.value?.let {
                bookShelfRepo.getBookShelfGroupInfo(
                    type, lan, it,
                    bookShelfGroupBeanData
                )
            }
        }

    fun getReadDataInfo() = coroutineLaunch {
        bookShelfRepo.getReadDataInfo(readDataBeanData)
    }

    /**
     * Same repository call as getRefreshReadRecordInfo, but it fills recordBeanData, so the first
     * load and a refresh or next page notify different observers.
     */
    fun getReadRecordInfo(page: Int) = coroutineLaunch {
        bookShelfRepo.getReadRecordInfo(page, recordBeanData)
    }

    /**
     * Writes to collectRefreshBeanData, the same holder as getRefreshCollectRecordInfo.
     */
    fun getCollectListRecordInfo(type: String, page: Int) = coroutineLaunch {
        bookShelfRepo.getCollectListRecordInfo(type, page, collectRefreshBeanData)
    }

    fun getCollectRecordInfo() = coroutineLaunch {
        bookShelfRepo.getCollectRecordInfo(collectBeanData)
    }

    fun getRefreshReadRecordInfo(page: Int) = coroutineLaunch {
        bookShelfRepo.getReadRecordInfo(page, recordRefreshBeanData)
    }

    fun getRefreshCollectRecordInfo() = coroutineLaunch {
        bookShelfRepo.getCollectRecordInfo(collectRefreshBeanData)
    }

    /**
     * Chooses the list the same way as getBookListDefaultInfo but leaves bookSortListBeanData
     * unchanged, so a refresh keeps the sort the screen already shows.
     */
    fun getRefreshBookListInfo(type: Boolean) = coroutineLaunch {
        if (userListFavData.value != null && userListFavData.value!!.isNotEmpty() && userListFavData.value == "fav") {
            albumIdData.value?.let {
                bookShelfRepo.getFavBookList(
                    it,
                    if (type) "title" else "",
                    userListFavData.value.toString(),
                    if (type) bookTitleListBeanData else bookDefaultListBeanData
                )
            }
        } else {
            userAlbumIdData.value?.let {
                bookShelfRepo.getBookListInfo(
                    it,
                    if (type) "title" else "",
                    if (type) bookTitleListBeanData else bookDefaultListBeanData
                )
            }
        }


    }

    /**
     * Online report; the offline variant below reports into the same reportBookData holder.
     */
    fun reportBookInfo(id: String, type: String, plan: String, day: String) =
        coroutineLaunch {
            bookShelfRepo.reportBookInfo(id, type, plan, day, reportBookData)
        }

    fun reportBookInfoByOffline(
        bookId: String,
        type: String,
        plan: String,
        day: String
    ) =
        coroutineLaunch {
            bookShelfRepo.reportBookInfoByOffline(
                bookId,
                type,
                plan,
                day,
                reportBookData
            )
        }

    /**
     * Forwards the six listening-result fields in order and reports to reportHearData.
     */
    fun reportHearList(
        playId: String,
        bookId: String,
        wordId: String,
        pass: String,
        word: String,
        result: String
    ) = coroutineLaunch {
        bookShelfRepo.reportHearList(
            playId,
            bookId,
            wordId,
            pass,
            word,
            result,
            reportHearData
        )
    }

    fun getHearList(id: String) = coroutineLaunch {
        bookShelfRepo.getHearList(id, hearListData)
    }

    /**
     * Reports to playStoreHearData.
     */
    fun playStoreHearList(id: String, bookId: String, pass: String) =
        coroutineLaunch {
            bookShelfRepo.playStoreHearList(id, bookId, pass, playStoreHearData)
        }


    /**
     * Read by cancelDownload to decide whether there is a running download to stop.
     */
    var downloadJob: Job? = null
    /**
     * Builds a DownloadAction with the file name, this ViewModel, the URLs and the optional
     * progress callback, then invokes it inside a coroutine.
     */
    fun download(
        url: List<String>,
        bookFileName: String,
        updateCallBackInterface: UpdateAllCallBackInterface<String>?
    ) = coroutineLaunch { DownloadAction(bookFileName, this@BookShelfViewModel, url, updateCallBackInterface)() }

    /**
     * Does nothing when downloadJob is null or already cancelled; otherwise it cancels the job and
     * join waits until that job has fully finished.
     */
    fun cancelDownload() = coroutineLaunch {
        if ((downloadJob != null) && (!downloadJob!!.isCancelled)) {
            downloadJob?.cancel()
            downloadJob?.join()
        }
    }


    var isBookUploadState = MutableLiveData(false)

    /**
     * The three postEvent overloads are chosen by argument type: no value, an Int or a String.
     */
    fun postEvent(source: String) = coroutineLaunch { PostRecordAction(source)() }
    fun postEvent(source: String, value: Int) =
        coroutineLaunch { PostValueAction(source, value)() }

    fun postEvent(source: String, value: String) =
        coroutineLaunch { PostStringAction(source, value)() }

    fun getBookWordInfo(pageId: String) =
        coroutineLaunch {
            bookShelfRepo.getBookWordInfo(pageId, bookWordBeanData)
        }

    fun searchBookListInfo(kw: String, lan: String) =
        coroutineLaunch {
            bookShelfRepo.searchBookListInfo(kw, lan, searchBookListBeanData)
        }


    /**
     * Each setting is read with -1 as the default, and -1 means it was never stored. In that case
     * the built-in default is published and also saved, so later calls read it back. For example,
     * on first run show_translate is -1, so translateViewData becomes 0 and 0 is stored. Every
     * branch sets LiveData through value, so this must run on the main thread.
     */
    fun initReadingData() {
        // The cast needs the preference to hold an Int.
        val translateIcon = SharePreferenceUtils("show_translate", -1).value as Int
        if (translateIcon == -1) {
            translateViewData.value = 0
            SharePreferenceUtils("show_translate", -1).value = 0
        } else {
            translateViewData.value = translateIcon
        }

        val translateButton = SharePreferenceUtils("show_translate_button", -1).value as Int
        if (translateButton == -1) {
            translateViewDataButton.value = 1
            SharePreferenceUtils("show_translate_button", -1).value = 1
        } else {
            translateViewDataButton.value = translateButton
        }

        //set auto page read
        val pagerData = SharePreferenceUtils("auto_pager", -1).value as Int
        if (pagerData == -1) {
            autoReadBookData.value = 1
            SharePreferenceUtils("auto_pager", -1).value = 1
        } else {
            autoReadBookData.value = pagerData
        }

        //set auto next book
        val autoNextBookData = SharePreferenceUtils("auto_next_book", -1).value as Int
        if (autoNextBookData == -1) {
            this@BookShelfViewModel.autoNextBookData.value = 0
            SharePreferenceUtils("auto_next_book", -1).value = 0
        } else {
            this@BookShelfViewModel.autoNextBookData.value = autoNextBookData
        }

        //set auto play audio
        val autoAudioData = SharePreferenceUtils("auto_audio", -1).value as Int
        if (autoAudioData == -1) {
            autoAudioBookData.value = 1
            SharePreferenceUtils("auto_audio", -1).value = 1
        } else {
            autoAudioBookData.value = autoAudioData
        }
        //set ear mode
        val autoEarAudioData = SharePreferenceUtils("read_ear_mode", -1).value as Int
        if (autoEarAudioData == -1) {
            earAudioBookData.value = 0
            SharePreferenceUtils("read_ear_mode", -1).value = 0
        } else {
            earAudioBookData.value = autoEarAudioData
        }

        //reading book animate mode
        val animateData = SharePreferenceUtils("page_animate", -1).value as Int
        if (animateData == -1) {
            pageAnimateBookData.value = 1
            SharePreferenceUtils("page_animate", -1).value = 1
        } else {
            pageAnimateBookData.value = animateData
        }

        //reading book read mode
        val modeData = SharePreferenceUtils("read_mode", -1).value as Int
        if (modeData == -1) {
            readModeBookData.value = 1
            SharePreferenceUtils("read_mode", -1).value = 1
        } else {
            readModeBookData.value = modeData
        }

        //reading book repeat mode
        val modeRepeatData = SharePreferenceUtils("read_repeat_mode", -1).value as Int
        if (modeRepeatData == -1) {
            readRepeatModeBookData.value = 0
            SharePreferenceUtils("read_repeat_mode", -1).value = 0
        } else {
            readRepeatModeBookData.value = modeRepeatData
        }


        // The speed uses the float sentinel -1f and the default 1.0f.
        val reportSpeedData = SharePreferenceUtils("audio_speed", -1.0f).value as Float
        if (reportSpeedData == -1f) {
            audioSpeedBookData.value = 1.0f
            SharePreferenceUtils("audio_speed", -1.0f).value = 1.0f
        } else {
            audioSpeedBookData.value = reportSpeedData
        }
        // Valid values run from 1 to 10, and 1 is also the read default. For example, a stored 15
        // publishes 1; the out-of-range value stays in the preferences.
        val autoPageTime = SharePreferenceUtils("auto_page_time", 1).value as Int
        if (autoPageTime <= 10 && autoPageTime >= 1) {
            autoPageTimeData.value = autoPageTime
        } else {
            autoPageTimeData.value = 1
        }
    }


    /**
     * Reports the lookup result for one word to bookWordQueryBeanData.
     */
    fun getBookWordQueryInfo(word: String) =
        coroutineLaunch {
            bookShelfRepo.getBookWordQueryInfo(word, bookWordQueryBeanData)
        }

    //upload user audio to server
    fun uploadFile(
        audioFile: File,
        bookId: String,
        pageId: String,
        currentPage: Int,
        type: String,
        homeworkId: String
    ) {
        // Sets the page index, then builds a form-data request with the bookId, pageId, type and
        // homeworkId text fields and the audio under the part name "file", using the file's own
        // name. The result goes to uploadAudioBeanData.
        coroutineLaunch {
            uploadAudioIndex.value = currentPage
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("bookId", bookId)
            builder.addFormDataPart("pageId", pageId)
            builder.addFormDataPart("type", type)
            builder.addFormDataPart("homeworkId", homeworkId)
            val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), audioFile)
            builder.addPart(MultipartBody.Part.createFormData("file", audioFile.name, body))
            bookShelfRepo.uploadFile(builder.build(), uploadAudioBeanData)
        }
    }


    fun uploadToReadFile(
        audioFile: File,
        bookId: String,
        pageId: String,
        currentPage: Int,
        type: String,
        homeworkId: String,
        sentenceId: String
    ) {
        // Builds the same multipart request as uploadFile plus a sentenceId field, and reports to
        // uploadReadAudioBeanData.
        coroutineLaunch {
            uploadAudioIndex.value = currentPage
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("bookId", bookId)
            builder.addFormDataPart("pageId", pageId)
            builder.addFormDataPart("type", type)
            builder.addFormDataPart("homeworkId", homeworkId)
            builder.addFormDataPart("sentenceId", sentenceId)
            val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), audioFile)
            builder.addPart(MultipartBody.Part.createFormData("file", audioFile.name, body))
            bookShelfRepo.uploadFile(builder.build(), uploadReadAudioBeanData)
        }
    }
}
