/*
 * Declares a final class that has no members and no behavior.
 */
package cn.solvoLix.android.utils;

public final class ColorUtils {
}
