@file:JvmName("AutoFitPreviewBuilderKt")

package com.belderex.technicalsupervision.ui.custom

import android.util.Size
import androidx.camera.core.AspectRatio
import kotlin.math.roundToInt

const val RATIO_4_3_VALUE = 4.0 / 3.0
const val RATIO_16_9_VALUE = 16.0 / 9.0

/** Helper function that returns the center width of a size */
internal val Size.centerWidth get() = width / 2f

/** Helper function that returns the center height of a size */
internal val Size.centerHeight get() = height / 2f

/** Helper function that returns a new size that fills a minimum bound */
internal fun Size.scaledToViewFinder(
    viewFinderSize: Size,
    rotation: Int
): Pair<Int, Int> {
    val bufferRatio = width.toFloat() / height
    // At 90 or 270 degrees the view finder's width and height are swapped.
    val (w, h) = when (rotation % 180 == 0) {
        true -> viewFinderSize.width to viewFinderSize.height
        else -> viewFinderSize.height to viewFinderSize.width
    }
    val viewFinderRatio = h.toFloat() / w
    return when {
        // The larger fit wins, so the buffer covers the view finder and crops: buffer 1440x1080
        // (1.333) into 1080x1920 (1.778) gives 1440x1920.
        bufferRatio > viewFinderRatio -> w to (w * bufferRatio).roundToInt()
        else -> (h / bufferRatio).roundToInt() to h
    }
}

/** Helper function that returns the aspect ratio used for the camera preview */
internal fun aspectRatio(width: Int, height: Int): Int {
    val previewRatio = width.coerceAtLeast(height).toDouble() / height.coerceAtMost(width)
    // The result is always RATIO_4_3, whatever the width and height.
    return AspectRatio.RATIO_4_3
}
