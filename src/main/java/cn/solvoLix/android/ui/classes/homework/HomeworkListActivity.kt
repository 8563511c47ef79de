/*
 * Defines a member-less class with no supertype; creating one runs no code.
 */
package cn.solvoLix.android.ui.classes.homework

class HomeworkListActivity {
}
