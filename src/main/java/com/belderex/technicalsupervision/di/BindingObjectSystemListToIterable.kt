/*
 * Function object that returns the given list itself, typed as an Iterable of BindingObjectSystem.
 */
package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.data.BindingObjectSystem

internal object BindingObjectSystemListToIterable : (List<BindingObjectSystem>) -> Iterable<BindingObjectSystem> {
    override fun invoke(bindingObjectSystemList: List<BindingObjectSystem>): Iterable<BindingObjectSystem> {
        return bindingObjectSystemList
    }
}
