/*
 * Robolectric tests for WelcomeActivity. Each test launches it with fresh preferences, and a test
 * may launch it again to see what the first launch stored. The tests check whether the consent
 * layout shows, what the agree and exit views write under "first_use", "token" and "login_time",
 * and which activity is started next. tearDown stops the global Koin context so that no context is
 * left running into the next test.
 */
package cn.solvoLix.android.ui.welcome

import android.view.View
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.login.LoginActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A1: the first-launch consent and where the app goes from the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * setup() takes the activity through create, start and resume before returning it, so the
     * next-screen decision has already run. A second call inside the same test builds a new
     * activity that reads whatever the first one stored.
     */
    private fun launch() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    @Test
    fun firstLaunchAsksForConsentAndAgreeingOpensLoginFromThenOn() {
        val first = launch()
        assertEquals(View.VISIBLE, first.mBind.layoutWelcome.visibility)
        first.mBind.btnAgree.performClick()
        assertEquals("use", SharePreferenceUtils("first_use", "").value)
        assertEquals(LoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        // Consent is now stored as "use" and no token was saved, so the layout stays hidden and
        // login opens at once.
        val second = launch()
        assertEquals(View.GONE, second.mBind.layoutWelcome.visibility)
        assertEquals(LoginActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingClosesTheAppWithoutStoringConsent() {
        val activity = launch()
        activity.mBind.tvExit.performClick()
        assertTrue(activity.isFinishing)
        // A null next intent shows that refusing starts no screen at all.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", SharePreferenceUtils("first_use", "").value)
    }

    @Test
    fun aLoginOpensHomeForThirtyDaysOnly() {
        SharePreferenceUtils("first_use", "").value = "use"
        SharePreferenceUtils("token", "").value = "tok"
        SharePreferenceUtils("login_time", -1L).value = System.currentTimeMillis()
        // A token with a login time of just now leads straight to the home screen.
        assertEquals(HomeReadActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)

        // Thirty-one days is 31 * 24 * 3600 * 1000 = 2,678,400,000 ms. The leading 31L makes this
        // Long arithmetic, because the product does not fit in an Int, whose maximum is
        // 2,147,483,647.
        SharePreferenceUtils("login_time", -1L).value = System.currentTimeMillis() - 31L * 24 * 3600 * 1000
        assertEquals(LoginActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
        // An expired login also clears the stored token, and does not only route to login.
        assertEquals("", SharePreferenceUtils("token", "").value)
    }
}
