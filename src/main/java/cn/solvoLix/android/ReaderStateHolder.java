package cn.solvoLix.android;

/**
 * Final class whose body is empty, so it declares no members.
 */
public final class ReaderStateHolder {}
