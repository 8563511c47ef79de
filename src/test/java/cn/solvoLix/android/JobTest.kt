package cn.solvoLix.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.login.LoginActivity
import cn.solvoLix.android.ui.login.PhoneLoginActivity
import cn.solvoLix.lib_base.http.HttpManager
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import com.bumptech.glide.Glide
import cn.solvoLix.stub.StubServer
import okhttp3.OkHttpClient
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Shared by the job tests: starts the server stand-in and points the app at it, launches screens as
 * the app starts them, lets the main looper and the network run until a condition holds, logs in
 * by phone as a user does, and ends every screen and call before the stand-in stops.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    lateinit var server: StubServer
    val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Every screen that is launched; they are ended in reverse order after each test.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startServer() {
        server = StubServer.start()
        // Set before any screen starts, so they are in place when the app first builds its
        // requests.
        System.setProperty("app.baseUrl", server.baseUrl())
        System.setProperty("app.aesKey", AES_KEY)
        System.setProperty("app.aesIv", AES_IV)
    }

    @After
    fun endWork() {
        // Newest first. A failure is ignored, so one broken teardown does not skip the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        // The app's one OkHttp client outlives the test: let its calls end before the stand-in goes.
        val client = HttpManager::class.java.getDeclaredField("okHttpClient")
            .apply { isAccessible = true }.get(HttpManager) as OkHttpClient?
        client?.let { waitUntil { it.dispatcher.runningCallsCount() == 0 }; it.connectionPool.evictAll() }
        // Glide keeps one instance for the whole process; tearing it down gives the next test a
        // fresh one.
        Glide.tearDown()
        server.stop()
        // Koin's global context must end, or starting the app in the next test fails because Koin
        // is already running.
        stopKoin()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Creates, starts and resumes the screen that [intent] names, as the system would. */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup runs create, start, postCreate, resume and visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens += controller
        idle()
        return controller.get()
    }

    /** Starts the screen that [from] asked for last. */
    fun <T : Activity> next(from: Activity): T {
        // Waits, since a screen may start the next one only after a network answer.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return start(shadowOf(from).nextStartedActivity)
    }

    /** Launches the app from its launcher entry and follows each screen that opens the next by itself. */
    fun launch(): Activity {
        var screen: Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Stops at the first screen that starts nothing on its own and returns that screen.
        while (true) screen = start(shadowOf(screen).nextStartedActivity ?: return screen)
    }

    /** Runs the main looper while network work goes on, until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            // The condition is checked before the clock, so a last pass after the deadline can
            // still succeed.
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            // A real sleep gives OkHttp's own threads time to answer.
            Thread.sleep(20)
        }
    }

    /** Runs the main looper [ms] of looper time ahead, for timers. */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun View.all(): Sequence<View> =
        sequenceOf(this) + if (this is ViewGroup) (0 until childCount).asSequence().flatMap { getChildAt(it).all() } else emptySequence()

    /** The shown view whose text is [text], or null. */
    fun Activity.find(text: String): View? =
        window.decorView.all().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** Once [text] shows, clicks its view or the nearest clickable view holding it. */
    fun Activity.click(text: String) {
        waitUntil { find(text) != null }
        // Walks up from the text to the first ancestor with a click listener; if none has one,
        // first throws.
        generateSequence(find(text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /** Lays a list out on a tall screen, so that its rows are bound. */
    fun RecyclerView.laidOut() = apply {
        // Exactly 1080 by 8000 pixels, so the rows near the top get view holders without
        // scrolling.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
    }

    fun RecyclerView.row(pos: Int): View = laidOut().findViewHolderForAdapterPosition(pos)!!.itemView

    fun myToken() = SharePreferenceUtils("token", "").value as String

    /** The stand-in's own answer to [path] (query included) for [token], the logged-in user's by default. */
    fun ask(path: String, token: String = myToken()): String {
        val c = URL(server.baseUrl() + path).openConnection()
        c.setRequestProperty("authorization", token)
        // Bypasses the app: the raw token goes into the authorization header unchanged.
        return c.getInputStream().reader().readText()
    }

    /** [path] with the parameters [p], as the user of [token]; the answer must be a success. */
    fun call(token: String, path: String, vararg p: Pair<String, String>): JSONObject =
        JSONObject(ask(path + "?" + p.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }, token))
            .also { assertEquals(it.toString(), 0, it.getInt("code")) }

    /** From the launcher (consent given before) by phone login with the code the stand-in sent. */
    fun loginByPhone(phone: String = "13800138000"): HomeReadActivity {
        // Marks the first-launch terms as accepted, so launch does not stop at them.
        SharePreferenceUtils("first_use", "").value = "use"
        val login = launch() as LoginActivity
        login.mBind.tvPhoneLogin.performClick()
        val screen = next<PhoneLoginActivity>(login)
        screen.mBind.etPhone.setText(phone)
        screen.mBind.btnGetCode.performClick()
        waitUntil { server.lastSmsCode(phone) != null }
        screen.mBind.etCode.setText(server.lastSmsCode(phone))
        screen.mBind.ivAgree.performClick()
        screen.mBind.btnLogin.performClick()
        return next(screen)
    }

    companion object {
        /**
         * Key and IV are 16 characters each, 16 bytes in UTF-8, the size of one AES block.
         */
        const val AES_KEY = "test-aes-key-16b"
        const val AES_IV = "test-aes-iv-16by"
    }
}
