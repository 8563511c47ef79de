/*
 * Declares a non-final class with no members of its own.
 */
package cn.solvoLix.android.utils;

public class MiscUtils {
}
