/*
 * Covers the home tabs, logout, account deletion, profile editing, the paid-book gate and the
 * customer-service dialog, each after a phone login. Two private helpers do the shared steps. mine
 * selects tab 4 and returns its single MineFragment. profile opens the user-info screen and waits
 * until it has loaded. Logout is done through the 我的 tab's confirm dialog. State carries across
 * steps through the token and login_userId preferences, and through the server, which keeps
 * accounts keyed by phone.
 */
package cn.solvoLix.android.ui.me

import android.content.ClipboardManager
import android.content.Context
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.dialog.CustomDialog
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.dialog.HintDialog
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.lib_base.Constants
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.bookshelf.ChineseBookShelfFragment
import cn.solvoLix.android.ui.bookshelf.EnglishBookShelfFragment
import cn.solvoLix.android.ui.classes.ClassesFragment
import cn.solvoLix.android.ui.login.LoginActivity
import cn.solvoLix.android.ui.setting.SettingMainActivity
import cn.solvoLix.android.ui.study.StudyPlanFragment
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A5, A6, A7, A9, B1: the home tabs, the 我的 tab and the paid-book gate. */
class AccountJobsTest : JobTest() {

    @Test
    fun b1EachTabShowsItsPage() {
        val home = loginByPhone()
        val pages = listOf(EnglishBookShelfFragment::class, ChineseBookShelfFragment::class, StudyPlanFragment::class,
            ClassesFragment::class, MineFragment::class)
        // Walking from index 4 down to 0 means each step selects a different tab from the one
        // before.
        for (i in pages.indices.reversed()) {
            home.mBind.bottomNavigation.currentItem = i
            idle()
            assertEquals(i, home.mBind.viewPager.currentItem)
            // For each page class, this compares "is it the selected page" with "is its single
            // fragment resumed". At i = 2 the expected list is [false, false, true, false, false],
            // so only StudyPlanFragment may be resumed. single fails if a page has no fragment or
            // more than one.
            assertEquals(pages.map { it == pages[i] }, pages.map { p -> home.supportFragmentManager.fragments.single { p.isInstance(it) }.isResumed })
        }
    }

    @Test
    fun a5LogoutThenDeletingTheAccountGivesTheSamePhoneANewOne() {
        var home = loginByPhone()
        val id = SharePreferenceUtils("login_userId", "").value
        logout(home)
        // Logging out clears the stored token to an empty string.
        assertEquals("", SharePreferenceUtils("token", "").value)

        home = loginByPhone()
        // A plain logout keeps the account: the same phone logs back into the same user id.
        assertEquals(id, SharePreferenceUtils("login_userId", "").value)
        mine(home).mBind.layoutSetting.performClick()
        val settings = next<SettingMainActivity>(home)
        settings.mBind.tvDeleteAccount.performClick()
        (ShadowDialog.getLatestDialog() as DeleteDialog).mBind.okButton.performClick()
        next<LoginActivity>(home)
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号注销成功" }

        loginByPhone()
        // After deletion, the same phone number is given a different user id.
        assertNotEquals(id, SharePreferenceUtils("login_userId", "").value)
    }

    @Test
    fun a6NameAndWechatIdAreSavedAndAnEmptyNameKeepsTheOld() {
        var home = loginByPhone()
        val id = SharePreferenceUtils("login_userId", "").value
        var info = profile(home)
        info.mBind.nicknameEdit.setText("小明")
        info.mBind.phoneEdit.setText("xiaoming_wx")
        info.mBind.btnSave.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Remembers the toast count so the next wait catches the reply to the empty-name save,
        // whatever its text.
        val toasts = ShadowToast.shownToastCount()
        info.mBind.nicknameEdit.setText("")
        info.mBind.btnSave.performClick()
        waitUntil { ShadowToast.shownToastCount() > toasts }

        logout(home)
        home = loginByPhone()
        assertEquals(id, SharePreferenceUtils("login_userId", "").value)
        info = profile(home)
        // After logging in again, the earlier name is still there, so the empty-name save did not
        // overwrite it.
        assertEquals("小明", info.mBind.nicknameEdit.text.toString())
        assertEquals("xiaoming_wx", info.mBind.phoneEdit.text.toString())
    }

    @Test
    fun a7APaidBookLeadsANonMemberToThePurchasePageAndMembershipShows() {
        val home = loginByPhone()
        home.click("Colours")
        val list = next<BookListActivity>(home)
        list.click("Red and Blue")
        val reader = next<BookReadingActivity>(list)
        // The HintDialog appears once the reader has learned the book is paid; its OK button leads
        // to the purchase page.
        waitUntil { ShadowDialog.getLatestDialog() is HintDialog }
        (ShadowDialog.getLatestDialog() as HintDialog).mBind.okButton.performClick()
        assertEquals(Constants.buyVipUrl, next<WebActivity>(reader).intent.getStringExtra("url"))
        // The reader closes itself when it hands over to the purchase page.
        assertTrue(reader.isFinishing)

        waitUntil { mine(home).mBind.tvVipTime.text == "会员: 未开通" }
        // Makes the account a member on the server, without going through the app.
        server.setMember(SharePreferenceUtils("login_userId", "").value!!, true)
        home.mBind.bottomNavigation.currentItem = 0
        // Switching away and back to tab 4 lets the wait below see the membership fetched after
        // setMember.
        home.mBind.bottomNavigation.currentItem = 4
        // A member's text shows an expiry year, so it starts with "会员: 20".
        waitUntil { mine(home).mBind.tvVipTime.text.startsWith("会员: 20") }
    }

    @Test
    fun a9CustomerServiceShowsTheWechatIdAndCopiesIt() {
        val home = loginByPhone()
        val mine = mine(home)
        // The click is repeated on every poll until a CustomDialog is the latest dialog.
        waitUntil { mine.mBind.layoutCustomerService.performClick(); ShadowDialog.getLatestDialog() is CustomDialog }
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        val wechat = dialog.mBind.tvCustomWechat.text.toString()
        assertTrue(wechat.isNotEmpty())
        dialog.mBind.tvCustomCopy.performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts exactly the shown WeChat id into the clipboard's first item.
        assertEquals(wechat, clip.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast())
        dialog.mBind.icCustomClose.performClick()
        assertFalse(dialog.isShowing)
    }

    private fun logout(home: HomeReadActivity) {
        // Logout asks for confirmation in a DeleteDialog, and confirming leads to LoginActivity.
        mine(home).mBind.layoutLogout.performClick()
        (ShadowDialog.getLatestDialog() as DeleteDialog).mBind.okButton.performClick()
        next<LoginActivity>(home)
    }

    private fun profile(home: HomeReadActivity): UserInfoActivity {
        mine(home).mBind.layoutUserInfo.performClick()
        // Waits until the nickname field is filled, so callers read the loaded profile rather than
        // an empty form.
        return next<UserInfoActivity>(home).also { info -> waitUntil { info.mBind.nicknameEdit.text.isNotEmpty() } }
    }

    /** Opens the 我的 tab. */
    private fun mine(home: HomeReadActivity): MineFragment {
        // Index 4 is the 我的 tab. Idling lets its fragment attach before the lookup, and single
        // fails unless exactly one MineFragment exists.
        home.mBind.bottomNavigation.currentItem = 4
        idle()
        return home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }
}
