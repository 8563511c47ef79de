/*
 * Declares an empty class with no members, arguments or behavior.
 */
package cn.solvoLix.android

class DatabindAdapter
