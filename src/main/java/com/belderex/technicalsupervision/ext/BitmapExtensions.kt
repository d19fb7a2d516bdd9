package com.belderex.technicalsupervision.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * Turns the bitmap upright by the EXIF orientation of the file it was decoded from; without a
 * rotation the same bitmap is returned.
 */
fun Bitmap.rotateImage(file: File): Bitmap {
    val degrees = when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return this
    }
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Draws the view over backgroundColor (0 keeps it transparent); null while the view has no size.
 */
fun View.getBitmapFromView(backgroundColor: Int): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(backgroundColor)
    draw(canvas)
    return bitmap
}
