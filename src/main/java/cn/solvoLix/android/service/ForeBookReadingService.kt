package cn.solvoLix.android.service

/**
 * Foreground service that keeps a book's audio playing while the reading screen is in the background.
 */
class ForeBookReadingService : ForeReadService() {
    /**
     * Only the notification text changes. The channel, notification id and start handling come
     * from ForeReadService.
     */
    override val notificationText: String = "正在阅读"
}
