package com.belderex.technicalsupervision.di

// works when there are no external dependencies
abstract class IndependentProvider<T>: Provider<T>() {
    /**
     * Built on first access; Kotlin's default lazy is synchronized, so only one instance is
     * created.
     */
    final override val lazyInstance = lazy { initInstance() }

    protected abstract fun initInstance(): T
}
