/*
 * Declares a final class with no fields, methods or constructors.
 */
package cn.solvoLix.android.ui.setting;

public final class SettingKeys {
}
