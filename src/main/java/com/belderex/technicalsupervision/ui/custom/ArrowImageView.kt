/*
 * Draws red arrows over an image: each committed Arrow in arrows, plus one in-progress arrow held
 * in x1, y1, x2, y2. Callers set the in-progress endpoints and invalidate, then call saveArrow to
 * commit them. removeArrow and clearArrows undo arrows and reset the in-progress endpoints to
 * zero. saveArrow and removeArrow report the new count to arrowCounterListener, but clearArrows
 * does not. saveBitmap writes the rendered view to a JPEG under FILE_PATH.
 */
package com.belderex.technicalsupervision.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Arrow
import com.belderex.technicalsupervision.ext.getBitmapFromView
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class ArrowImageView : androidx.appcompat.widget.AppCompatImageView {
    private var paint = Paint()
    var arrows = ArrayList<Arrow>()
    private var tint: ColorStateList? = null
    /**
     * Endpoints of the in-progress arrow, which onDraw shows only while x2 and y2 are both
     * non-zero.
     */
    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f
    var arrowCounterListener : ArrowCounterListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()

        }

    fun startDraw(x : Int, y: Int){

    }
    /**
     * One paint is shared by every arrow: red, with a 25 px stroke for the shaft.
     */
    fun init() {
        paint.color = Color.RED
        paint.strokeWidth = 25f
    }

    override fun onDraw(canvas: Canvas?) {

        super.onDraw(canvas)
        for( arrow  in arrows) {
            drawArrow(paint, canvas, arrow.x1, arrow.y1, arrow.x2, arrow.y2)
        }

        // A zero in either end coordinate hides the pending arrow, so resetting the endpoints to
        // 0f clears it.
        if (x2 != 0f && y2 != 0f) {
            drawArrow(paint, canvas, x1, y1, x2, y2)
        }


    }

    /**
     * 给定起点和终点坐标画箭头
     * @param paint 画笔
     * @param canvas 画布
     * @param from_x 起点x坐标
     * @param from_y 起点y坐标
     * @param to_x   终点x坐标
     * @param to_y   终点y坐标
     */
    private fun drawArrow(paint: Paint, canvas: Canvas?, from_x: Float, from_y: Float, to_x: Float, to_y: Float) {
        val radius = 80f //箭头顶点到箭尾的距离。 关键在于如何求出箭头两翼的坐标，通过一次旋转来解决问题

        val angle = 60f //箭头两翼的顶点分别与箭头的顶点和箭尾的顶点的夹角

        val anglerad: Float= (PI * angle / 180.0f).toFloat()

        // Direction of the shaft in radians; for example, from (0,0) to (100,0) it is 0.
        val lineangle = atan2(
            (to_y - from_y).toDouble(),
            (to_x - from_x).toDouble()
        ).toFloat()

//画线
        paint.strokeCap = Paint.Cap.ROUND
        canvas?.drawLine(from_x, from_y, to_x, to_y, paint)


        //画箭头
        paint.strokeCap = Paint.Cap.BUTT
        val start_x_new = to_x
        val start_y_new = to_y
        // The head's tip sits 40 px beyond to_x/to_y along the shaft, for example at (140,0) for a
        // shaft ending at (100,0).
        val end_x_new = start_x_new + 40 * cos(lineangle)
        val end_y_new = start_y_new + 40 * sin(lineangle)
        val p = Path()
        p.setFillType(Path.FillType.EVEN_ODD)
        p.moveTo(end_x_new, end_y_new)
        // Each wing lies radius back from the tip, turned 30° to either side. With angle 0, the
        // wings are (70.7,40) and (70.7,-40), and the paint's default fill style fills the
        // triangle.
        p.lineTo(
            (end_x_new - radius * Math.cos(lineangle - anglerad / 2.0)).toFloat(),
            (end_y_new - radius * Math.sin(lineangle - anglerad / 2.0)).toFloat()
        )
        p.lineTo(
            (end_x_new - radius * Math.cos(lineangle + anglerad / 2.0)).toFloat(),
            (end_y_new - radius * Math.sin(lineangle + anglerad / 2.0)).toFloat()
        )
        p.close()
        canvas?.drawPath(p, paint)
    }

    /**
     * 确定箭头的两个端点
     */
    fun saveArrow() {
        // Copies the current endpoints into a new Arrow; the in-progress coordinates stay as they
        // are, and no redraw is requested here.
        val arrow = Arrow(x1, x2, y1, y2)
        arrows.add(arrow)
        arrowCounterListener?.onArrowCountChanged(arrows.size)


    }

    fun clearArrows() {
        arrows.clear()
        x1 = 0f
        y1 = 0f
        x2 = 0f
        y2 = 0f
        invalidate()
    }

    fun saveBitmap(fileName:String): File? {
        val bitmap = getBitmapFromView(Color.WHITE)
        val file = File(FILE_PATH.path + "/"  + fileName)
        val bitmapDirectory = File(FILE_PATH.path)
        if (!bitmapDirectory.exists()) {
            bitmapDirectory.mkdirs()
        }
        // Any exception, including a null bitmap reaching !!, prints its stack trace and returns
        // null; an existing file with this name is overwritten.
        return try {
            file.createNewFile()
            val ostream: OutputStream = FileOutputStream(file)
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
            ostream.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }


    fun removeArrow() {
        if(arrows.isNotEmpty()) {
            // Builds a new list without the last arrow instead of removing it in place.
            arrows = ArrayList(arrows.dropLast(1))
            x1 = 0f
            y1 = 0f
            x2 = 0f
            y2 = 0f
            invalidate()
            arrowCounterListener?.onArrowCountChanged(arrows.size)
        }
    }

    fun checkButton() {
        arrowCounterListener?.onArrowCountChanged(arrows.size)
    }

    interface ArrowCounterListener {
        fun onArrowCountChanged(count: Int)
    }

}
