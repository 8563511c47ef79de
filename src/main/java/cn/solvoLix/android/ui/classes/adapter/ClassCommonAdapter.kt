/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package cn.solvoLix.android.ui.classes.adapter

class ClassCommonAdapter {

}
