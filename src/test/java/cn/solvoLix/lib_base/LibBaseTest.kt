/*
 * Checks the library layer under the screens against Robolectric and a local HTTP server. The
 * server records the headers of each request, with lower-cased names and repeated values joined by
 * ";", and it answers every path with 200 and the same short body. Download, header and
 * response-mapping tests make requests or calls, then check the results against what the server
 * recorded. The other tests cover preferences, AES decryption, book folders and storage
 * permissions. After each test the server is stopped and Koin is cleared.
 */
package cn.solvoLix.lib_base

import android.app.Activity
import android.app.AppOpsManager
import android.os.Looper
import android.provider.Settings
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.flowdown.DownloadStatus
import cn.solvoLix.lib_base.flowdown.Md5
import cn.solvoLix.lib_base.http.BaseResponse
import cn.solvoLix.lib_base.http.BaseResponse.ResponseState
import cn.solvoLix.lib_base.http.HttpConstant
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.http.interceptor.HeaderInterceptor
import cn.solvoLix.lib_base.utils.AESCrypt
import cn.solvoLix.lib_base.utils.PermissionUtils
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ConnectException
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The parts below the screens that the jobs rest on: download, HTTP headers, response mapping, preferences, AES, permissions. */
@RunWith(RobolectricTestRunner::class)
class LibBaseTest {
    /**
     * One entry is added per request, in arrival order, so index 0 is the first call in a test.
     */
    private val requests = mutableListOf<Map<String, String>>()
    /**
     * Port 0 lets the system choose a free port. The port is read back into baseUrl once the
     * server has started, in declaration order.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestHeaders.mapValues { it.value.joinToString(";") }.mapKeys { it.key.lowercase() })
            val body = "page-audio".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        // Stops the server with no grace period; otherwise it would keep its port and threads
        // after the test.
        server.stop(0)
        stopKoin()
    }

    @Test
    fun downloadStoresTheFileUnderTheMd5OfItsUrlAndThenServesItFromThere() = runBlocking {
        val dir = Files.createTempDirectory("dl").toString()
        val url = "$baseUrl/files/page1.mp3"
        val first = DownloadGO.download(url, dir).toList()
        // The file name is the MD5 of the full URL, plus the URL's ".mp3" extension.
        val file = File(dir, Md5.md5String(url) + ".mp3")
        assertEquals("page-audio", file.readText())
        assertEquals(file, (first.last() as DownloadStatus.onSuccess).file)
        // Once the tmp marker exists, the MD5-named file is found and no second request is made.
        File(dir, DownloadGO.getFileTmpName(url)).writeText("")
        // The second download must end with the same file while the server's request count stays
        // at 1, so it was served from disk.
        val second = DownloadGO.download(url, dir).toList()
        assertEquals(file, (second.last() as DownloadStatus.onSuccess).file)
        assertEquals(1, requests.size)
        // Compares against the standard MD5 of "hello" to pin the exact lower-case hex form of the
        // digest.
        assertEquals("5d41402abc4b2a76b9719d911017c592", Md5.md5String("hello"))
    }

    @Test
    fun headerInterceptorSendsTheStoredTokenAndTheCookieSavedForTheHost() {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        client.newCall(Request.Builder().url("$baseUrl/user/info").build()).execute().close()
        // Before a token is stored, the interceptor must leave the authorization header out
        // completely rather than send an empty one.
        assertTrue("no token, no authorization header", "authorization" !in requests[0])

        SharePreferenceUtils("token", "").setValue("tok-1")
        HttpConstant.saveCookie("$baseUrl/login", "127.0.0.1", "sid=abc")
        client.newCall(Request.Builder().url("$baseUrl/user/info").build()).execute().close()
        assertEquals("tok-1", requests[1]["authorization"])
        assertEquals("sid=abc", requests[1]["cookie"])
    }

    @Test
    fun baseRepoMapsResponseCodesToStates() = runBlocking {
        val repo = BaseRepo()
        // Runs dealResp to completion and then drains the main looper, so any state delivered
        // through it is in place before the value is read.
        fun stateOf(block: suspend () -> BaseResponse<String>?): ResponseState? {
            val data = RespStateData<String>()
            runBlocking { repo.dealResp(block, data) }
            shadowOf(Looper.getMainLooper()).idle()
            return data.value?.responseState
        }
        // Code 0 maps to success and the not-VIP code to its own state. The auth-invalid code, any
        // other code such as -5, and a null response all map to failure, and only a thrown
        // exception maps to an error.
        assertEquals(ResponseState.REQUEST_SUCCESS, stateOf { BaseResponse("ok", 0) })
        assertEquals(ResponseState.REQUEST_NO_VIP, stateOf { BaseResponse(null, HttpConstant.HTTP_NOT_VIP) })
        assertEquals(ResponseState.REQUEST_FAILED, stateOf { BaseResponse(null, HttpConstant.HTTP_AUTH_INVALID) })
        assertEquals(ResponseState.REQUEST_FAILED, stateOf { BaseResponse(null, -5) })
        assertEquals(ResponseState.REQUEST_FAILED, stateOf { null })
        assertEquals(ResponseState.REQUEST_ERROR, stateOf { throw ConnectException() })

        val noData = RespStateData<String>()
        repo.dealNoDataResp({ BaseResponse("body", 0) }, noData)
        assertEquals(ResponseState.REQUEST_SUCCESS, noData.value?.responseState)
        // The no-data variant reports success but sets no data, even though the response carried a
        // body.
        assertNull(noData.value?.data)
    }

    @Test
    fun baseRepoStaysQuietWhenTheCallerIsCancelledMidRequest() {
        // The user closes the screen while the request is in flight: the scope is cancelled.
        val repo = BaseRepo()
        val data = RespStateData<String>()
        val noData = RespStateData<String>()
        val scope = MainScope()
        // A 60-second delay keeps both calls suspended, so the cancel below lands while they are
        // in flight.
        scope.launch { repo.dealResp({ delay(60_000); BaseResponse("late", 0) }, data) }
        scope.launch { repo.dealNoDataResp({ delay(60_000); BaseResponse("late", 0) }, noData) }
        // The first idle starts both coroutines up to their delay, and the second one, after the
        // cancel, runs their cancellation.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancellation must neither show a toast nor be reported as a request error.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNotEquals(ResponseState.REQUEST_ERROR, data.value?.responseState)
        assertNotEquals(ResponseState.REQUEST_ERROR, noData.value?.responseState)
    }

    @Test
    fun preferencesReadTheSameValueInEachCallStyle() {
        // Delegating with by, reading value, and calling getValue and setValue all reach the same
        // stored entry for a key, and a missing key gives the default passed in.
        var mode by SharePreferenceUtils("screen_dir", -1)
        assertEquals(-1, mode)
        mode = 2
        assertEquals(2, SharePreferenceUtils("screen_dir", -1).value)
        SharePreferenceUtils("login_time", -1L).setValue(42L)
        assertEquals(42L, SharePreferenceUtils("login_time", -1L).getValue())
        SharePreferenceUtils("show_reading_action", false).value = true
        assertEquals(true, SharePreferenceUtils("show_reading_action", false).value)
        // Clearing the key makes the next read fall back to its default of -1.
        SharePreferenceUtils.clearPreference("screen_dir")
        assertEquals(-1, SharePreferenceUtils("screen_dir", -1).value)
    }

    @Test
    fun aesDecryptsWhatWasEncryptedWithTheSameKeyAndRejectsABadKey() {
        val key = "0123456789abcdef"
        val iv = "fedcba9876543210"
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key and IV are each 16 ASCII bytes, which gives AES-128 in CBC mode with PKCS5
        // padding, Base64-encoded below as decrypt expects.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        val encrypted = Base64.getEncoder().encodeToString(cipher.doFinal("{\"pages\":[]}".toByteArray()))
        assertEquals("{\"pages\":[]}", AESCrypt.decrypt(encrypted, key, iv))
        // A 5-byte key is not a valid AES key length, and decrypt is expected to return null
        // rather than throw.
        assertNull(AESCrypt.decrypt(encrypted, "short", iv))
    }

    @Test
    fun aNewDownloadStartsFromAnEmptyBookFolderAndReplacesAFileWhereItWasSaved() {
        val book = DownloadGO.getBookListFile2("b9")
        // Writes a stale picture into the book's folder. The test expects the call below to leave
        // the folder empty.
        File(book, "pic/old.png").apply { parentFile!!.mkdirs(); writeText("old") }
        assertEquals(emptyList<String>(), DownloadGO.getBookListParentFile("b9").list()!!.toList())

        val dir = Files.createTempDirectory("book").toString()
        val saved = File(dir, "pic/p1.png").apply { parentFile!!.mkdirs(); writeText("old") }
        // For an image descriptor, the expected target is the pic subfolder of the given
        // directory, and the existing p1.png there must be removed.
        assertEquals(File(dir, "pic"), DownloadGO.getBookListSubFile(dir, "image::p1::$baseUrl/files/p1.png"))
        assertFalse("the old copy is deleted so that the download writes it again", saved.exists())
    }

    @Test
    fun allFilesAccessRunsTheCallbackOnceGrantedAndOtherwiseOpensItsSettingsPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sets the app-op mode for all-files storage access for this app's uid and package, so
        // that each call below sees access granted or refused.
        fun allFiles(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, mode)
        // Registers an external storage directory, so the storage checks have a volume to look at.
        ShadowEnvironment.addExternalDir("sdcard")
        var ran = 0
        allFiles(AppOpsManager.MODE_ALLOWED)
        PermissionUtils.readRAndWrite(activity) { ran++ }
        assertEquals(1, ran)
        allFiles(AppOpsManager.MODE_ERRORED)
        PermissionUtils.readAndWriteAllFile(activity) { ran++ }
        // With access refused, the callback is not run again, so the count stays at 1, and the
        // all-files access settings page is opened instead.
        assertEquals(1, ran)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }
}
