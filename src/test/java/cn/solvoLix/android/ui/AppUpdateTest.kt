/*
 * Logs in by phone, waits for the update dialog to appear over the home screen, and reads its
 * version line from the dialog's binding. After the install tap, the one file in MyDownload must
 * match the bytes the StubServer serves for update.apk. The package manager shadow is then given
 * install permission and an activity that handles APK views, because Robolectric resolves no
 * installer otherwise. The permission result is fed back, and the viewing intent's content URI
 * must read back the same bytes.
 */
package cn.solvoLix.android.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.dialog.UpdateAppDialog
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** B2: the newer version is offered; one tap downloads it and leads to the installer. */
class AppUpdateTest : JobTest() {

    @Test
    fun oneTapDownloadsTheNewVersionAndOpensTheInstaller() {
        val home = loginByPhone()
        waitUntil { ShadowDialog.getShownDialogs().any { it is UpdateAppDialog } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpdateAppDialog>().single()
        assertEquals("版本: 1.1.0", dialog.mBind.tvVersion.text.toString())

        dialog.mBind.btnInstall.performClick()
        waitUntil { !dialog.isShowing }
        val apk = File(getInnerSDCardPath(app), "MyDownload").listFiles()!!.single()
        assertArrayEquals(URL(server.fileUrl("update.apk")).readBytes(), apk.readBytes())
        // Unknown sources are off at first: the app asks for them, then installs once they are on.
        val ask = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.action)
        val pm = shadowOf(app.packageManager)
        pm.setCanRequestPackageInstalls(true)
        val installer = ComponentName("com.android.packageinstaller", "InstallStart")
        pm.addActivityIfNotPresent(installer)
        pm.addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType(APK) })
        // Clears earlier starts, so the next start read is the installer intent.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(home).receiveResult(ask.intent, 0, null)

        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(APK, install.type)
        assertArrayEquals(apk.readBytes(), app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }

    private companion object { const val APK = "application/vnd.android.package-archive" }
}
