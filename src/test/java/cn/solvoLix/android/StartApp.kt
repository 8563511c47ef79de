/*
 * Runs as a single Robolectric test, so the app's own manifest, resources and Application start up
 * the way they do on a device. The StubServer address is set in the app.baseUrl system property
 * before any screen starts, so the app's network calls reach that server. Each screen is fully set
 * up and the main looper drained before its next started activity is read; this is how screens
 * that forward themselves at launch are followed to the last one. The finally block stops the
 * server and Koin even when a screen fails, so a later test can start Koin again.
 */
package cn.solvoLix.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see the README): brings up the server stand-in, launches the app from its
 * manifest's launcher under Robolectric, follows the screens it opens by itself, prints the texts
 * on the last one and saves a PNG of it as target/start.png.
 * -Dstart.consented=true starts as a user who already accepted the first-launch terms.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start()
        System.setProperty("app.baseUrl", server.baseUrl())
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            if (System.getProperty("start.consented") == "true") {
                SharePreferenceUtils("first_use", "").value = "use"
            }
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(screen, intent).setup().get()
                // Runs the work posted during setup, so that any startActivity it makes is
                // recorded before nextStartedActivity is read.
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(activity).nextStartedActivity
            }
            val root = activity!!.window.decorView
            println("screen: ${activity.javaClass.name}")
            printTexts(root)
            // The bitmap takes the decor view's laid-out size, which follows the screen set by the
            // qualifiers: 411 by 891 dp at xhdpi, a scale of 2.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/start.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
        } finally {
            server.stop()
            stopKoin()
        }
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped together with all its children, and INVISIBLE and GONE both
        // count as hidden.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
