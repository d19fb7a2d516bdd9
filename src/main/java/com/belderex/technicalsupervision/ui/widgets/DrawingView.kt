/*
 * A freehand drawing surface. Touch events extend a Path that is stroked into an offscreen bitmap
 * through drawCanvas. onDraw paints that bitmap with the live path on top. Erase mode swaps in a
 * paint with CLEAR transfer mode, so strokes wipe pixels instead of adding colour. The bitmap and
 * drawCanvas only exist once onSizeChanged has run with a nonzero size. A bitmap supplied through
 * setCurrentBimap or drawAfterRotate is adopted only at the next size change.
 */
package com.belderex.technicalsupervision.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DrawingView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var drawPath: Path? = null
    private var drawPaint: Paint? = null
    private var currentBimap: Bitmap? = null
    private var canvasPaint: Paint? = null
    private var paintColor = Color.parseColor("#FF4169E1")
    private var drawCanvas: Canvas? = null
    private var canvasBitmap: Bitmap? = null
    private var STROKE_WIDTH = 3f
    private var erase = false

    fun getDrawPath(): Path? {
        return drawPath
    }

    fun setDrawPath(drawPath: Path?) {
        this.drawPath = drawPath
    }

    fun getCurrentBimap(): Bitmap? {
        return currentBimap
    }

    fun setCurrentBimap(currentBimap: Bitmap?) {
        this.currentBimap = currentBimap
    }

    fun getPaintColor(): Int {
        return paintColor
    }

    fun setPaintColor(paintColor: Int) {
        this.paintColor = paintColor
        // Updates the live paint so that the next strokes use the new colour.
        drawPaint?.color = paintColor
    }

    fun getCanvasBitmap(): Bitmap? {
        return canvasBitmap
    }

    fun setCanvasBitmap(canvasBitmap: Bitmap?) {
        this.canvasBitmap = canvasBitmap
    }

    /**
     * Builds a fresh path and paint on every call, so any stroke still in progress is discarded.
     */
    private fun setupDrawing() {
        drawPath = Path()
        drawPaint = Paint()
        drawPaint!!.color = paintColor
        drawPaint!!.isAntiAlias = true
        drawPaint!!.strokeWidth = STROKE_WIDTH
        drawPaint!!.style = Paint.Style.STROKE
        drawPaint!!.strokeJoin = Paint.Join.ROUND
        drawPaint!!.strokeCap = Paint.Cap.ROUND
        canvasPaint = Paint(Paint.DITHER_FLAG)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bitmap.createBitmap rejects zero dimensions, so the previous bitmap and canvas are kept
        // instead.
        if (w == 0 || h == 0) {
            return
        }
        // Strokes then go straight into the supplied bitmap, which must be mutable for Canvas to
        // accept it.
        if (currentBimap != null) {
            canvasBitmap = currentBimap
        } else {
            // A new blank bitmap on each size change drops earlier strokes unless currentBimap was
            // set.
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        }
        drawCanvas = Canvas(canvasBitmap!!)
    }

    fun setErase(isErase: Boolean) {
        erase = isErase
        drawPaint = Paint()
        when (erase) {
            true -> {
                setupDrawing()
                val t = 0
                // CLEAR sets the destination pixels to fully transparent, so erase strokes cut
                // holes in canvasBitmap.
                drawPaint!!.colorFilter = PorterDuffColorFilter(t, PorterDuff.Mode.CLEAR)
                drawPaint!!.color = t
                drawPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            else ->
                setupDrawing()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The bitmap holds committed strokes, and the path drawn over it previews the stroke in
        // progress.
        canvas.drawBitmap(canvasBitmap!!, 0f, 0f, canvasPaint)
        canvas.drawPath(drawPath!!, drawPaint!!)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        canvasPaint!!.color = paintColor
        val touchX = event.x
        val touchY = event.y
        // Other actions, such as cancel, return false without a redraw.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                drawPath!!.moveTo(touchX, touchY)
            }
            MotionEvent.ACTION_MOVE -> {
                // The whole accumulated path is drawn into the bitmap on every move, before the
                // new point is added.
                drawCanvas!!.drawPath(drawPath!!, drawPaint!!)
                drawPath!!.lineTo(touchX, touchY)
            }
            MotionEvent.ACTION_UP -> {
                // The final segment is committed and the path is reset, so the next ACTION_DOWN
                // starts a separate stroke.
                drawPath?.lineTo(touchX, touchY)
                drawCanvas?.drawPath(drawPath!!, drawPaint!!)
                drawPath?.reset()
            }
            else -> return false
        }
        invalidate()
        return true
    }

    fun clearAll() {
        val clearPaint = Paint()
        // Drawing a full-size rectangle in CLEAR mode empties the bitmap, while the current path
        // and paint stay as they are.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        drawCanvas?.drawRect(0F, 0F, width.toFloat(), height.toFloat(), clearPaint)
        invalidate()
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun drawAfterRotate(bitmap: Bitmap) {
        // Only stored here; it replaces canvasBitmap at the next onSizeChanged.
        currentBimap = bitmap
    }

    init {
        // setErase(false) calls setupDrawing again, leaving a normal stroke paint.
        setupDrawing()
        setErase(erase)
    }
}
