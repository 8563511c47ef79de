/*
 * Declares an empty class with no members or behaviour.
 */
package cn.solvoLix.android.ui.classes.adapter

class ClassTransferAdapter
