/*
 * Invoking a provider returns its Lazy holder, not the value itself.
 */
package com.belderex.technicalsupervision.di

import kotlin.Lazy

abstract class Provider<out T> {
    operator fun invoke(): Lazy<T> = lazyInstance

    protected abstract val lazyInstance: Lazy<T>
}
