/*
 * Accepts a possibly null Throwable and discards it without acting.
 */
package com.belderex.technicalsupervision.work_manager

private object IgnoreThrowable : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {}
}
