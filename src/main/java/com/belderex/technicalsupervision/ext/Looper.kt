package com.belderex.technicalsupervision.ext

import android.os.Handler
import android.os.Looper

/**
 * Posts action to the main thread, so background streams can update views; it runs later even
 * when called on the main thread.
 */
fun runOnMainLooper(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post { action() }
}
