/*
 * Function that accepts a String and ignores it, passed to fetchStages.
 */
package com.belderex.technicalsupervision.di

internal object NoOpStringConsumerFirst : (String) -> Unit {
    override fun invoke(string: String) {}
}
