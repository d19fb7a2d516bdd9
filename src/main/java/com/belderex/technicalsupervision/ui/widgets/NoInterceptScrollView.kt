/*
 * A ScrollView whose interception of child touch events is governed by the scrollLock flag.
 * enableScroll arms the lock, and isImage() switches to standard ScrollView interception for good.
 */
package com.belderex.technicalsupervision.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class NoInterceptScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    var scrollLock: Boolean = true
    var top: Boolean? = null
    var bottom: Boolean? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when {
            isImage -> super.onInterceptTouchEvent(ev)
            // An armed lock intercepts one event and then clears itself. With the lock clear,
            // events go to the children.
            scrollLock -> {
                scrollLock = false
                true
            }
            !canScrollVertically(1) -> {
                scrollLock = false
                false
            }
            else -> scrollLock

        }
    }

    fun enableScroll(value: Boolean, isTop: Boolean?, isBottom: Boolean?) {
        scrollLock = value
        top = isTop
        bottom = isBottom
        if (scrollLock) {
            performClick()
        }
    }

    var isImage: Boolean = false
    fun isImage() {
        isImage = true
    }

    var y0 = 0f
    var y1 = 0f

}
