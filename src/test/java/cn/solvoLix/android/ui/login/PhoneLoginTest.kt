/*
 * Checks phone login from the launcher. A seven-digit number is refused with a toast, and the
 * server records no SMS code for it. A valid number gets a code from the server. A wrong code
 * leaves the screen open and starts nothing. The code the server sent opens home and stores a
 * login_userId that matches the saved token.
 */
package cn.solvoLix.android.ui.login

import cn.solvoLix.android.JobTest
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A4: phone login from the launcher. */
class PhoneLoginTest : JobTest() {

    @Test
    fun aBadNumberAndAWrongCodeAreRefusedAndTheSentCodeOpensHome() {
        SharePreferenceUtils("first_use", "").value = "use"
        val login = launch() as LoginActivity
        login.mBind.tvPhoneLogin.performClick()
        val screen = next<PhoneLoginActivity>(login)
        val phone = "13900139000"

        screen.mBind.etPhone.setText("1390013")
        screen.mBind.btnGetCode.performClick()
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast())
        // Refused locally: the server holds no code for the short number.
        assertNull(server.lastSmsCode("1390013"))

        screen.mBind.etPhone.setText(phone)
        screen.mBind.btnGetCode.performClick()
        waitUntil { server.lastSmsCode(phone) != null }
        screen.mBind.ivAgree.performClick()
        // Picks a code that cannot match: "000000", or "111111" if "000000" happens to be the code
        // that was sent.
        screen.mBind.etCode.setText("000000".takeIf { it != server.lastSmsCode(phone) } ?: "111111")
        screen.mBind.btnLogin.performClick()
        // The bad-number toast was the first one, so a count above 1 means the answer to the wrong
        // code has arrived.
        waitUntil { ShadowToast.shownToastCount() > 1 }
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).peekNextStartedActivity())

        // Entering the code the server actually sent for this number.
        screen.mBind.etCode.setText(server.lastSmsCode(phone))
        screen.mBind.btnLogin.performClick()
        val home = next<HomeReadActivity>(screen)
        val token = SharePreferenceUtils("token", "").value
        assertEquals(server.userIdOfToken(token), SharePreferenceUtils("login_userId", "").value)
        assertFalse(home.isFinishing)
    }
}
