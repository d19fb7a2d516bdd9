package com.belderex.technicalsupervision.di

// works when there are external dependencies. It works with information that is received from outside, like Context
abstract class DependentProvider<T>: Provider<T>() {
    private var storedLazy: Lazy<T>? = null
    /**
     * Reading before inject or setLazyInstance throws, mimicking lateinit; callers must inject
     * first.
     */
    final override val lazyInstance: Lazy<T>
        get() = storedLazy ?: throw UninitializedPropertyAccessException("lateinit property lazyInstance has not been initialized")

    fun setLazyInstance(lazy: Lazy<T>) {
        storedLazy = lazy
    }

    /**
     * Wraps the initializer so it runs on first access, not at injection.
     */
    fun inject(initializer: () -> T ) {
        setLazyInstance(lazy(initializer))
    }
}
