/*
 * Reads the display to give sizes in dp and in physical inches, decides whether the device counts
 * as a tablet, and manages the Activity's requested screen orientation. Tablet detection runs
 * three checks in turn: a system property, the screen-layout size class and a diagonal of at least
 * 7 inches. getPortRomSize and getRomSize combine the tablet check with the requested orientation
 * to pick a count from 3 to 8; getRomSize also uses the screen diagonal kept in BaseApp.
 * setCurOriLand uses the same checks to decide whether to change the requested orientation at all.
 */
package cn.solvoLix.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager
import cn.solvoLix.lib_base.BaseApp
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Gives the same width in dp as getDisplayWidthDP.
 */
fun getDisplayDP(context: Context): Int {
    val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
    val density: Float = dm.density //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
    val screenWidth: Int = dm.widthPixels //屏幕宽（像素，如：480px）
    // Example: a density of 2.0 gives a dpi of 320. 320/160 gives a scale of 2.0.
    val dpi = (160 * density).toInt()
    // dpi / 160f keeps fractional densities: 2.75 becomes 440/160 = 2.75, and a density below 1.0
    // gives a scale below 1.0.
    var dp = (screenWidth / (dpi / 160f)).toInt()
    Log.d("getDisplayDP", "dpi==$dpi ,dp==$dp")
    return dp
}


/**
 * Example: 2340 px high at density 2.625 gives dpi 420 and a scale of 2.625, and 2340 / 2.625 =
 * 891.4, truncated to 891 dp.
 */
fun getDisplayHeightDP(context: Context): Int {
    val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
    val density: Float = dm.density //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
    val screenHeight: Int = dm.heightPixels //屏幕高（像素）
    val dpi = (160 * density).toInt()
    var dp = (screenHeight / (dpi / 160f)).toInt()
    Log.d("getDisplayHeightDP", "dpi==$dpi ,dp==$dp")
    return dp
}


fun getDisplayWidthDP(context: Context): Int {
    val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
    val density: Float = dm.density //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
    val screenWidth: Int = dm.widthPixels //屏幕宽（像素，如：480px）
    // toInt truncates dpi, so density 1.33 gives 212 rather than 212.8, and the scale becomes
    // 1.325.
    val dpi = (160 * density).toInt()
    var dp = (screenWidth / (dpi / 160f)).toInt()
    Log.d("getDisplayWidthDP", "dpi==$dpi ,dp==$dp")
    return dp
}

/**
 * currentCurOriLand holds the tablet check and screenSizePad holds whether landscape is requested:
 * a tablet gives 7 with landscape requested and 5 otherwise, a phone gives 5 or 3.
 */
fun getPortRomSize(context: Activity): Int {
    var currentCurOriLand = isTabletDevice(context)
    var screenSizePad = isCurrentCurOriLand(context)

    if (currentCurOriLand) {
        return if (screenSizePad) 7 else 5
    } else {
        return if (screenSizePad) 5 else 3
    }
}

fun getRomSize(context: Activity): Int {
    // A screenSize of 0 triggers a computation through BaseApp. The value is read again
    // afterwards, and if it is still 0 every tablet case takes the smaller count.
    if (BaseApp.screenSize == 0f) {
        BaseApp.instance?.getAppScreenSize()
    }
    var screenSize = BaseApp.screenSize
    var currentCurOriLand = isTabletDevice(context)
    var screenSizePad = isCurrentCurOriLand(context)

    // Example: a tablet with landscape requested and a 12.9 inch screen gets 7, and at 13.0 inches
    // it gets 8; phones ignore the screen size.
    if (currentCurOriLand) {
        if (screenSizePad) {
            return if (screenSize >= 13) 8 else 7
        } else {
            return if (screenSize >= 13) 6 else 5
        }
    } else {
        return if (screenSizePad) 5 else 3
    }
}

fun getScreenSize(context: Context): Float {
    val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.defaultDisplay

    //创建一个DisplayMetrics对象
    val dm = DisplayMetrics()
    //将当前窗口的信息保存到dm对象中
    display.getMetrics(dm)
    // Each axis is converted to inches by its own dpi, and the two are combined by Pythagoras.
    // Example: 1080 x 2400 px at 400 dpi on both axes gives 2.7 and 6.0 inches, so sqrt(7.29 + 36)
    // = 6.58 inches.
    return sqrt(((dm.widthPixels / dm.xdpi).toDouble().pow(2.0).toFloat() + (dm.heightPixels / dm.ydpi).toDouble().pow(2.0).toFloat()).toDouble()).toFloat()
}

/** 当前设备的屏幕 是否是横屏 */
fun isCurOriLand(context: Activity): Boolean {
    try {
        val configuration = context.resources.configuration // 获取设置的配置信息
        val ori = configuration.orientation // 获取屏幕方向
        // Reads the orientation actually in force, unlike isCurrentCurOriLand, which reads the
        // requested one.
        return ori == Configuration.ORIENTATION_LANDSCAPE
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/** 当前请求的屏幕方向 是否是横屏 */
fun isCurrentCurOriLand(context: Activity): Boolean {
    try {
        // Only SCREEN_ORIENTATION_LANDSCAPE matches; other landscape modes such as sensor
        // landscape count as false.
        return context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}


/** 当前设备的屏幕方向 */
fun isCurOrScreen(context: Activity): Int {
    try {
        val configuration = context.resources.configuration // 获取设置的配置信息
        // Returns Configuration constants, while isCurrentScreenDir returns ActivityInfo
        // constants; the two sets are not interchangeable.
        return configuration.orientation
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ORIENTATION_PORTRAIT
}

fun isCurrentScreenDir(context: Activity): Int {
    try {
        return context.requestedOrientation
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return SCREEN_ORIENTATION_PORTRAIT
}


fun isTabletDevice(context: Context): Boolean {
    // Each later check runs only if the ones before it found no tablet. A missing property gives
    // null, which the == true comparison turns into false.
    var isPad =
        SystemPropertyReader.getSystemProperty(context, "ro.build.characteristics")?.contains(
            "tablet"
        ) == true
    if (!isPad) isPad = isPadDevice(context);
    if (!isPad) isPad = isScreenPad(context)
    return isPad
}

fun isScreenPad(context: Context): Boolean {
    val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.defaultDisplay
    val dm = DisplayMetrics()
    display.getMetrics(dm)
    val x = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0).toFloat()
    val y = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0).toFloat()
    val screenInches = sqrt((x + y).toDouble()).toFloat() // 屏幕尺寸
    // Example: the 6.58 inch screen from getScreenSize falls below the threshold, so that device
    // does not count as a tablet here.
    return screenInches >= 7.0f
}


/**
 * 是否为平板
 */
fun isPadDevice(context: Context): Boolean {
    try {
        // Infix and binds tighter than >=, so the masked size class is what gets compared, and
        // only xlarge and above count.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_XLARGE
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * value: 2 = 横屏, 1 = 竖屏, 0 = 按设备默认（平板横屏，手机竖屏）
 */
fun setCurOriLand(context: Activity, value: Int) {
    val isPad = isTabletDevice(context)
    val currentCurOriLand = isCurrentCurOriLand(context)
    val currentCurOriLand2 = isCurOriLand(context)
    val currentScreenDir = isCurrentScreenDir(context)
    val currentScreenDir2 = isCurOrScreen(context)
    Log.d("currentCurOriLand", "currentCurOriLand==${currentCurOriLand},currentScreenDir==$currentScreenDir" +
            ",currentCurOriLand2==${currentCurOriLand2},currentScreenDir2==${currentScreenDir2}" +
            ",value==${value}")
    // On a tablet, value 0 means landscape, so a landscape request already in place is kept. Value 1,
    // and on a phone value 0, is skipped only when portrait was explicitly requested.
    if (isPad) {
        // 横屏
        if (value == 2 && currentCurOriLand) return
        if (value == 1 && !currentCurOriLand && currentScreenDir == SCREEN_ORIENTATION_PORTRAIT) return
        if (value == 0 && currentCurOriLand) return
    } else {
        if (value == 2 && currentCurOriLand) return
        if (value == 1 && !currentCurOriLand && currentScreenDir == SCREEN_ORIENTATION_PORTRAIT) return
        if (value == 0 && !currentCurOriLand && currentScreenDir == SCREEN_ORIENTATION_PORTRAIT) return
    }
    // Each branch writes only when the requested value differs, and a value other than 0, 1 or 2
    // changes nothing. Example: a phone given value 0 with an unspecified requested orientation
    // passes the early returns, because portrait was not requested, and gets portrait here.
    if (value == 2 && context.requestedOrientation != SCREEN_ORIENTATION_LANDSCAPE) {
        context.requestedOrientation =
            SCREEN_ORIENTATION_LANDSCAPE
    } else if (value == 1 && context.requestedOrientation != SCREEN_ORIENTATION_PORTRAIT) {
        context.requestedOrientation =
            SCREEN_ORIENTATION_PORTRAIT
    } else if (value == 0) {
        if (isPad) {
            if (context.requestedOrientation != SCREEN_ORIENTATION_LANDSCAPE) {
                context.requestedOrientation =
                    SCREEN_ORIENTATION_LANDSCAPE
            }
        } else
            if (context.requestedOrientation != SCREEN_ORIENTATION_PORTRAIT) {
                context.requestedOrientation =
                    SCREEN_ORIENTATION_PORTRAIT
            }
    }
}

/**
 * The JvmName gives this extension its own JVM name, since it would otherwise share one signature
 * with the top-level getRomSize(Activity).
 */
@JvmName("getRomSizeOf")
fun Activity.getRomSize(): Int = getRomSize(this)
