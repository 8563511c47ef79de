/*
 * Declares a class with no members, supertype or state, so its instances do nothing.
 */
package cn.solvoLix.android.ui.classes

class ClassesInfoActivity {
}
