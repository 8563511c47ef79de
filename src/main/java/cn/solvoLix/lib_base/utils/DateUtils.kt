package cn.solvoLix.lib_base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Expiry dates after this one mean a lifetime membership. */
private const val LIFETIME_DATE = "2099-01-01"

/** "yyyy-MM-dd" to milliseconds at the start of that day; 0 when it cannot be parsed. */
fun dateToms2(date: String): Long = parse(date, "yyyy-MM-dd")

/** A date with time ("yyyy-MM-dd HH:mm:ss") or without to milliseconds; 0 when it cannot be parsed. */
fun dateToms3(date: String): Long = parse(date, "yyyy-MM-dd HH:mm:ss").takeIf { it != 0L } ?: dateToms2(date)

/**
 * On the JVM both this and the top-level function would be dateToms3(String); the JvmName keeps
 * them apart.
 */
@JvmName("dateToms3Of")
fun String.dateToms3(): Long = dateToms3(this)

/** Milliseconds to "yyyy-MM-dd". */
fun ms2DateOnlyDay(ms: Long): String? = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(ms))

/**
 * Same clash as above, for ms2DateOnlyDay(long).
 */
@JvmName("ms2DateOnlyDayOf")
fun Long.ms2DateOnlyDay(): String? = ms2DateOnlyDay(this)

/** Milliseconds to "yyyy-MM-dd". */
fun dateYearAndDayAndMonth(ms: Long): String? = ms2DateOnlyDay(ms)

/** Milliseconds to "M月d日". */
fun dateOnlyDayAndMonth(ms: Long): String = SimpleDateFormat("M月d日", Locale.CHINA).format(Date(ms))

/** Day of the week today: 1 = Sunday ... 7 = Saturday. */
fun getWeekByCurrentTime(): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

/** Day of the week of a "yyyy-MM-dd" date: 1 = Sunday ... 7 = Saturday. */
fun getWeekByTime(date: String): Int =
    Calendar.getInstance().apply { timeInMillis = dateToms2(date) }.get(Calendar.DAY_OF_WEEK)

/** Whether the time lies after the lifetime-membership date. */
fun isAfterTargetTime(ms: Long): Boolean = ms > dateToms2(LIFETIME_DATE)

/**
 * A new SimpleDateFormat per call, since one instance is not thread-safe. Parsing is lenient and
 * ignores trailing text, so "2024-01-05 10:00:00" still parses as a plain date.
 */
private fun parse(date: String, pattern: String): Long = try {
    // Read in the device's default time zone, so the same text gives different milliseconds on
    // differently zoned devices.
    SimpleDateFormat(pattern, Locale.CHINA).parse(date)?.time ?: 0L
} catch (e: ParseException) {
    0L
}
