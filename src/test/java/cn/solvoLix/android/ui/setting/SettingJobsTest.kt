/*
 * Checks settings after a phone login. Orientation, reading mode and the Chinese-shelf switch are
 * reached through 我的 → 设置 via the settings helper. The share and reading-time screens are started
 * straight from intents. Each test then reads the stored result back where it lives: in
 * SharePreferenceUtils, in the view model's LiveData after server round trips, in the clipboard,
 * in a saved picture file, or by reopening the screen.
 */
package cn.solvoLix.android.ui.setting

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Environment
import android.view.View
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.bookshelf.ChineseBookShelfFragment
import cn.solvoLix.android.ui.me.MineFragment
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** B3, B4, B6 through 设置; A8 and B5 from their intents (they have no caller). */
class SettingJobsTest : JobTest() {

    @Test
    fun b3OrientationIsStoredAndApplied() {
        val home = loginByPhone()
        // apply taps the orientation entry on the settings screen, and next returns the
        // ScreenActivity that this tap started.
        val screen = next<ScreenActivity>(settings(home).apply { mBind.tvScreen.performClick() })
        screen.mBind.tvScreenLand.performClick()
        idle()
        // Choosing landscape stores 2 under screen_dir; the default of -1 shows the key was not
        // written before.
        assertEquals(2, SharePreferenceUtils("screen_dir", -1).value)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        // Home, already open behind the settings screens, also switches to landscape, not only the
        // screen where the choice was made.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.requestedOrientation)
    }

    @Test
    fun b4ModeIsStoredOnTheServer() {
        val home = loginByPhone()
        val mode = next<ReadModeActivity>(settings(home).apply { mBind.tvReadMode.performClick() })
        // The mode starts at 1 from the server. Each tap is checked by waiting for readModeData to
        // reach the new value: 2 for challenge mode, then 1 again for read mode.
        waitUntil { mode.mBind.viewModel!!.readModeData.value == 1 }
        mode.mBind.tvChallengeMode.performClick()
        waitUntil { mode.mBind.viewModel!!.readModeData.value == 2 }
        mode.mBind.tvReadMode.performClick()
        waitUntil { mode.mBind.viewModel!!.readModeData.value == 1 }
    }

    @Test
    fun b6HidingTheChineseShelf() {
        val home = loginByPhone()
        val settings = settings(home)
        // The Chinese shelf is shown by default.
        assertTrue(settings.mBind.switchShowCn.isChecked)
        settings.mBind.switchShowCn.performClick()
        idle()
        val token = SharePreferenceUtils("token", "").value
        // The preference key is the current token followed by "show_cn_ralrario", so the choice is
        // stored per login token; its default is true.
        assertEquals(false, SharePreferenceUtils(token + "show_cn_ralrario", true).value)
        val cn = home.supportFragmentManager.fragments.filterIsInstance<ChineseBookShelfFragment>().single()
        assertEquals(View.VISIBLE, cn.mBind.cnHiddenText.visibility)
        // When hidden, the shelf fragment shows its hidden text and removes the book list from
        // layout.
        assertEquals(View.GONE, cn.mBind.cnBookshelfList.visibility)
    }

    @Test
    fun a8ShareShowsTheInviteRuleCopiesAndSavesTheQrCode() {
        loginByPhone()
        val share = start<ShareVipActivity>(Intent(app, ShareVipActivity::class.java))
        // Waits for the invite rule loaded from the server before checking the other fields.
        waitUntil { share.mBind.tvLongVipUsers.text == "10新人" }
        // The deadline is expected as a yyyy-MM-dd date followed by the rule's text.
        assertTrue(share.mBind.tvLongVipEndTime.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d前邀请超过")))
        assertEquals("0天会员，补差价购买>", share.mBind.tvVipStatus.text.toString())

        share.mBind.tvCopyText.performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.startsWith("这个绘本阅读器小程序不错"))

        // Grants READ_MEDIA_IMAGES before the save, so the save can go ahead without asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        share.mBind.btnSaveQrCode.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "图片保存成功" }
        // The QR code is written as three.jpg under MyAppImages in the public Pictures directory,
        // and must not be empty.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyAppImages/three.jpg")
        assertTrue(saved.length() > 0)
    }

    @Test
    fun b5AnEmptyLimitIsRefusedAndALimitIsStored() {
        loginByPhone()
        val time = start<ReadTimeActivity>(Intent(app, ReadTimeActivity::class.java))
        // A new limit starts at "0" once loaded.
        waitUntil { time.mBind.etReadTime.text.toString() == "0" }
        time.mBind.etReadTime.setText("")
        time.mBind.btnUpload.performClick()
        // An empty field is refused with a toast before any upload.
        assertEquals("请填写阅读时间!", ShadowToast.getTextOfLatestToast())
        time.mBind.etReadTime.setText("30")
        time.mBind.btnUpload.performClick()
        waitUntil { time.isFinishing }
        val again = start<ReadTimeActivity>(Intent(app, ReadTimeActivity::class.java))
        // Opening the screen again loads 30 back, so the upload was stored and is not just shown
        // locally.
        waitUntil { again.mBind.etReadTime.text.toString() == "30" }
    }

    /** 我的 → 设置. */
    private fun settings(home: HomeReadActivity): SettingMainActivity {
        home.mBind.bottomNavigation.currentItem = 4
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mBind.layoutSetting.performClick()
        // next's type argument comes from the return type, SettingMainActivity.
        return next(home)
    }
}
