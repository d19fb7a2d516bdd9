/*
 * Caps a view's height at 680.dp. On each global layout of the tree it is registered with, it
 * shrinks the view's layout params height to that value whenever the view is taller.
 */
package com.belderex.technicalsupervision.ext

import android.view.View
import android.view.ViewTreeObserver
import com.belderex.technicalsupervision.ext.ui.dp

/**
 * Слушатель изменения размера контейнера.
 * При превышении максимальной высоты устанавливает её принудительно
 */
internal class OnViewGlobalLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        
        val maxHeight = 680.dp
        
        if (view.height > maxHeight) {
            // Assigning layoutParams requests another layout, which calls this listener again. The
            // height then equals maxHeight, so no further change happens.
            view.layoutParams = view.layoutParams.apply { height = maxHeight }
        }
    }
}
