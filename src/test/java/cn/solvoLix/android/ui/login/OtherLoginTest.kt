/*
 * Drives two logins that do not use a phone number through the real screens, using the JobTest
 * helpers and its server. The WeChat case goes from the welcome screen to the login screen. It
 * then starts WXEntryActivity with an intent laid out like a reply from the WeChat package,
 * carrying an auth code. The tablet case waits for the login screen's QR data, binds its check
 * value over HTTP with a second account's token, and then steps the main looper until the tablet
 * starts another screen. Both end by matching the stored login_userId against the server's user
 * for the token concerned.
 */
package cn.solvoLix.android.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.welcome.WelcomeActivity
import cn.solvoLix.android.wxapi.WXEntryActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** A2 (a first start's WeChat login, the WeChat app's answer delivered to WXEntryActivity) and A3 (tablet QR login). */
class OtherLoginTest : JobTest() {

    @Test
    fun a2WechatsAnswerLogsIn() {
        // No first_use value is set here, unlike in A3, so launch() is expected to land on the
        // welcome screen.
        val welcome = launch() as WelcomeActivity
        welcome.mBind.btnAgree.performClick()
        val login = next<LoginActivity>(welcome)
        // The agreement toggle is tapped before the WeChat button, in the order a user would take.
        login.mBind.ivAgree.performClick()
        login.mBind.btnWxLogin.performClick()

        // toBundle writes the response's code and state into the new Bundle, so the intent below
        // carries them as extras.
        val answer = Bundle().also { SendAuth.Resp().apply { code = "c1"; state = "app_wechat" }.toBundle(it) }
        val content = "weixin://sendresp"
        // The extras carry a token key, the content, SDK version 1 and the sending package, plus
        // WxChecksum.a computed from that same content, version and package. If any of these three
        // changes in one place, it has to change in the other as well.
        start<WXEntryActivity>(Intent(app, WXEntryActivity::class.java).putExtras(answer)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, 1, "com.tencent.mm")))
        next<HomeReadActivity>(login)
        // The token saved by the login flow and the stored login_userId must name the same user on
        // the server.
        assertEquals(server.userIdOfToken(SharePreferenceUtils("token", "").value), SharePreferenceUtils("login_userId", "").value)
    }

    /**
     * The xlarge-land qualifier selects the large landscape configuration, in which the login
     * screen shows layoutPad.
     */
    @Test
    @Config(qualifiers = "xlarge-land")
    fun a3TheQrCodeBoundFromAnotherPhoneLogsTheTabletIn() {
        // Marks the app as already used, so launch() returns LoginActivity directly.
        SharePreferenceUtils("first_use", "").value = "use"
        val login = launch() as LoginActivity
        assertEquals(View.VISIBLE, login.mBind.layoutPad.visibility)
        val model = ViewModelProvider(login).get(UserLoginViewModel::class.java)
        // Polls until the view model holds the QR login data; its check value is what the other
        // account binds.
        waitUntil { model.wxLoginBeanData.value?.data != null }
        val phoneToken = server.loginForTest("phone")
        // Binds the check as the "phone" account by sending its token in the authorization header.
        val bind = URL(server.baseUrl() + "user/qrLoginBind?check=" + model.wxLoginBeanData.value!!.data!!.check)
            .openConnection() as HttpURLConnection
        bind.setRequestProperty("authorization", phoneToken)
        // Reading the body makes the request actually go out and complete before the test moves
        // on.
        bind.inputStream.use { it.readBytes() }

        // Each poll moves the main looper forward by two seconds so delayed work posted there can
        // run. Polling stops once the login screen has started an activity.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); shadowOf(login).peekNextStartedActivity() != null }
        next<HomeReadActivity>(login)
        // After the bind, the tablet is logged in as the binding account, not as a new user.
        assertEquals(server.userIdOfToken(phoneToken), SharePreferenceUtils("login_userId", "").value)
    }
}
