/*
 * Declares a final class with no fields, methods or constructors.
 */
package cn.solvoLix.android.utils;

public final class FileUtils {
}
