/*
 * Runs as a started foreground service that shows one low-importance notification, with the app
 * name as its title and notificationText as its body, which subclasses override. startComponent
 * and stopComponent build an intent for the runtime class, so a subclass instance starts or stops
 * its own service. onStartCommand builds the notification and calls startForeground on every
 * start.
 */
package cn.solvoLix.android.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import cn.solvoLix.android.R

/**
 * Foreground service that keeps the app's audio playing while the screen is in the background
 * (background listening); the screen starts it with startComponent and stops it with stopComponent.
 */
open class ForeReadService : Service() {

    open val notificationText: String = "正在播放"

    fun startComponent(activity: Activity) {
        // javaClass is the runtime class, so ForeBookReadingService starts itself rather than this
        // base class.
        activity.startService(Intent(activity, javaClass))
    }

    fun stopComponent(activity: Activity) {
        activity.stopService(Intent(activity, javaClass))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later a channel must exist before posting. Creating it again with the
            // same id on each start is allowed.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        val notification = builder.setSmallIcon(R.mipmap.ic_logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationText)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service until it is started again.
        return START_NOT_STICKY
    }

    /**
     * Returning null means the service cannot be bound and is only started or stopped.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "audio_play"
        private const val NOTIFICATION_ID = 1001
    }
}
