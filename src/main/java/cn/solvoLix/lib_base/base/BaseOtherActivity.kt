package cn.solvoLix.lib_base.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the screens outside the main flow (the listening test); the same life cycle as BaseActivity.
 */
abstract class BaseOtherActivity<T : ViewDataBinding> : BaseActivity<T>()
