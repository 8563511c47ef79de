/*
 * Wraps the reading and bookshelf endpoints of ReadApi as suspend functions for callers that run
 * in a coroutine. Every method puts exactly one ReadApi call inside a lambda and hands that lambda
 * to the inherited dealResp together with the caller's RespStateData holder. The call is therefore
 * made only if and when dealResp invokes the lambda, and the result of each method is whatever
 * dealResp returns. Apart from the readApi reference, the class keeps no state, so calls do not
 * depend on each other or on their order.
 */
package cn.solvoLix.android.ui.bookshelf

import cn.solvoLix.android.api.ReadApi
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
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData
import okhttp3.RequestBody

/**
 * The ReadApi instance is supplied by the constructor and is the only dependency, so any ReadApi
 * implementation can be passed in to change where the requests go.
 */
class BookShelfRepo(private val readApi: ReadApi) : BaseRepo() {
    /**
     * This overload takes no language and calls the no-argument ReadApi variant, while the next
     * overload forwards lan; callers pick the variant by whether they pass a language string.
     */
    suspend fun addAllBookToRecycleInfo(
        data: RespStateData<Any>
    ) = dealResp({ readApi.addAllBookToRecycleInfo() }, data)

    suspend fun addAllBookToRecycleInfo(
        lan: String, data: RespStateData<Any>
    ) = dealResp({ readApi.addAllBookToRecycleInfo(lan) }, data)

    suspend fun addBookToRecycleInfo(
        albumId: String, groupName: String, data: RespStateData<Any>
    ) = dealResp({ readApi.addBookToRecycleInfo(albumId, groupName) }, data)

    /**
     * The group name is forwarded unchanged as the only request argument.
     */
    suspend fun bookShelfSetTop(
        name: String, data: RespStateData<Any>
    ) = dealResp({ readApi.bookShelfSetTop(name) }, data)

    suspend fun deleteBookInfo(
        albumId: String, groupName: String, data: RespStateData<Any>
    ) = dealResp({ readApi.deleteBookInfo(albumId, groupName) }, data)

    suspend fun deleteFav(bookId: String, data: RespStateData<Any>) =
        dealResp({ readApi.deleteFav(bookId) }, data)

    suspend fun deleteListFav(albumId: String, data: RespStateData<Any>) =
        dealResp({ readApi.deleteListFav(albumId) }, data)

    suspend fun deleteRecord(data: RespStateData<Any>) =
        dealResp({ readApi.deleteRecord() }, data)

    suspend fun deleteSingleRecent(id: String, data: RespStateData<Any>) =
        dealResp({ readApi.deleteSingleRecent(id) }, data)

    /**
     * All seven identifiers are Strings passed by position to getBookDetail in the same order as
     * declared here, so a reordering on either side would still compile but send values in the
     * wrong slots.
     */
    suspend fun getBookDetailInfo(
        id: String,
        source: String,
        deviceId: String,
        type: String,
        homeworkId: String,
        planId: String,
        day: String,
        data: RespStateData<BookDetailBean>
    ) = dealResp({ readApi.getBookDetail(id, source, deviceId, type, homeworkId, planId, day) }, data)

    /**
     * The argument userAlbumId is passed on as the first argument of getBookList, with sort as the
     * second.
     */
    suspend fun getBookListInfo(
        userAlbumId: String, sort: String, data: RespStateData<BookListBean>
    ) = dealResp({ readApi.getBookList(userAlbumId, sort) }, data)

    suspend fun getBookShelfGroupInfo(
        type: String, lan: String, cateId: String, data: RespStateData<BookShelfGroupBean>
    ) = dealResp({ readApi.getBookShelfGroupInfo(type, lan, cateId) }, data)

    suspend fun getBookWordInfo(
        pageId: String, data: RespStateData<List<BookWordBean>>
    ) = dealResp({ readApi.getBookWord(pageId) }, data)

    suspend fun getBookWordQueryInfo(
        word: String, data: RespStateData<BookWordQueryBean>
    ) = dealResp({ readApi.getWordQuery(word) }, data)

    /**
     * Unlike getCollectRecordInfo below, this variant is paged, and the Int page is forwarded as
     * given.
     */
    suspend fun getCollectListRecordInfo(
        type: String, page: Int, data: RespStateData<CollectBean>
    ) = dealResp({ readApi.getCollectListRecordInfo(type, page) }, data)

    suspend fun getCollectRecordInfo(
        data: RespStateData<CollectBean>
    ) = dealResp({ readApi.getCollectRecordInfo() }, data)

    suspend fun getFavBookList(
        albumId: String, sort: String, fav: String, data: RespStateData<BookListBean>
    ) = dealResp({ readApi.getFavBookList(albumId, sort, fav) }, data)

    suspend fun getHearList(id: String, data: RespStateData<Array<HearListBean>>) =
        dealResp({ readApi.getHearList(id) }, data)

    suspend fun getReadDataInfo(data: RespStateData<ReadDataBean>) =
        dealResp({ readApi.getReadDataInfo() }, data)

    suspend fun getReadRecordInfo(page: Int, data: RespStateData<ReadRecordBean>) =
        dealResp({ readApi.getReadRecordInfo(page) }, data)

    /**
     * This method calls getRecordBookDetail, a different endpoint from getBookDetailInfo, and
     * passes a userId instead of the source, device, plan and day values, yet it fills the same
     * BookDetailBean holder type.
     */
    suspend fun getRecordBookDetailInfo(
        id: String,
        type: String,
        homeworkId: String,
        userId: String,
        data: RespStateData<BookDetailBean>
    ) = dealResp({ readApi.getRecordBookDetail(id, type, homeworkId, userId) }, data)

    suspend fun playStoreHearList(
        id: String, bookId: String, pass: String, data: RespStateData<WordSaveBean>
    ) = dealResp({ readApi.playStoreHearList(id, bookId, pass) }, data)

    /**
     * This method reports by id. The offline variant below sends a bookId to a separate endpoint,
     * and both share the type, plan and day argument order.
     */
    suspend fun reportBookInfo(
        id: String, type: String, plan: String, day: String, data: RespStateData<Array<String>>
    ) = dealResp({ readApi.reportBookList(id, type, plan, day) }, data)

    suspend fun reportBookInfoByOffline(
        bookId: String, type: String, plan: String, day: String, data: RespStateData<Array<String>>
    ) = dealResp({ readApi.reportBookListByOffline(bookId, type, plan, day) }, data)

    /**
     * Six Strings are forwarded by position. The endpoint receives both the word text and the
     * wordId, and the result is passed as a string.
     */
    suspend fun reportHearList(
        playId: String,
        bookId: String,
        wordId: String,
        pass: String,
        word: String,
        result: String,
        data: RespStateData<Any>
    ) = dealResp({ readApi.reportHearList(playId, bookId, wordId, pass, word, result) }, data)

    suspend fun restoreBookInfo(
        albumId: String, groupName: String, data: RespStateData<Any>
    ) = dealResp({ readApi.restoreBookInfo(albumId, groupName) }, data)

    suspend fun searchBookListInfo(
        kw: String, lan: String, data: RespStateData<List<SearchBookList>>
    ) = dealResp({ readApi.searchBookListInfo(kw, lan) }, data)

    suspend fun setCollectBookInfo(
        bookId: String, data: RespStateData<Any>
    ) = dealResp({ readApi.setCollectBookInfo(bookId) }, data)

    /**
     * Adding albumId selects the two-argument setCollectBookInfo overload on ReadApi. The
     * bookId-only overload above calls the one-argument form.
     */
    suspend fun setCollectBookInfo(
        bookId: String, albumId: String, data: RespStateData<Any>
    ) = dealResp({ readApi.setCollectBookInfo(bookId,albumId) }, data)

    suspend fun setCollectListInfo(
        albumId: String, data: RespStateData<Any>
    ) = dealResp({ readApi.setCollectListInfo(albumId) }, data)

    /**
     * The RequestBody is built by the caller and forwarded untouched, so its content type and
     * encoding are set entirely before this call.
     */
    suspend fun uploadFile(
        body: RequestBody, data: RespStateData<UploadAudioBean>
    ) = dealResp({ readApi.uploadFile(body) }, data)
}
