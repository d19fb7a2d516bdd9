/*
 * Strokes a set of rectangles in light blue over whatever lies beneath this view. drawBounds
 * replaces the stored list and requests a redraw, and onDraw then outlines each rectangle.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.doc_detector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

class DBoundsOverlay @JvmOverloads constructor(
  context: Context?, attributeSet: AttributeSet?
) :
  View(context, attributeSet) {

  private val paint = Paint().apply {
    style = Paint.Style.STROKE
    color = ContextCompat.getColor(context!!, android.R.color.holo_blue_light)
    strokeWidth = 4F
  }

  private val bounds: MutableList<RectF> = mutableListOf()

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    bounds.forEach { canvas.drawRect(it, paint) }
  }

  /**
   * Replaces the list rather than appending to it, so passing an empty list clears the overlay on
   * the next draw.
   */
  fun drawBounds(bounds: List<RectF>) {
    this.bounds.clear()
    this.bounds.addAll(bounds)
    invalidate()
  }
}
