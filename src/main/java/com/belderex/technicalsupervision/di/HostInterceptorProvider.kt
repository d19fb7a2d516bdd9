/*
 * Supplies one HostSelectionInterceptor, created by initInstance only when lazyInstance is first
 * read.
 */
package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.HostSelectionInterceptor

object HostInterceptorProvider: IndependentProvider<HostSelectionInterceptor>() {
    override fun initInstance(): HostSelectionInterceptor {
        return HostSelectionInterceptor()
    }
}
