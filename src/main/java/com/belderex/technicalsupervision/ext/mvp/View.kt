/*
 * Runs a block on the UI thread with the view as its receiver, by wrapping it in a Runnable for
 * the view's own runOnUiThread.
 */
package com.belderex.technicalsupervision.ext.mvp

import com.belderex.technicalsupervision.ui.base.BaseView

fun <V : BaseView> V.runOnUiThread(block: V.() -> Unit) {
    runOnUiThread(Runnable { block(this) })
}
