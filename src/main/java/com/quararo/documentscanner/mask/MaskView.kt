package com.quararo.documentscanner.mask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * The scan screen's mask mode: shows the document and lets the finger paint opaque strokes over
 * the parts to hide. croppedBitmap is the document with the strokes burnt in, at the bitmap's own
 * size.
 */
class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var rotateBitmap: MaskRotateBitmap? = null

    /** Maps the bitmap onto the view: centred and fitted inside. */
    private val baseMatrix = Matrix()
    private val inverseMatrix = Matrix()

    /** Strokes in bitmap coordinates, so they stay put whatever the view size. */
    private val strokes = mutableListOf<Path>()
    private var currentStroke: Path? = null

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = STROKE_WIDTH_DP * context.resources.displayMetrics.density
    }

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun setImageRotateBitmap(bitmap: MaskRotateBitmap) {
        rotateBitmap = bitmap
        strokes.clear()
        currentStroke = null
        setImageBitmap(bitmap.bitmap)
        resetBaseMatrix()
    }

    /** Fits the image into the view again and redraws it with the strokes. */
    fun resetBaseMatrix() {
        val image = rotateBitmap ?: return
        baseMatrix.set(image.rotateMatrix)
        if (width > 0 && height > 0 && image.width > 0 && image.height > 0) {
            val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
            baseMatrix.postScale(scale, scale)
            baseMatrix.postTranslate((width - image.width * scale) / 2f, (height - image.height * scale) / 2f)
        }
        baseMatrix.invert(inverseMatrix)
        imageMatrix = baseMatrix
        invalidate()
    }

    /** The document with every stroke painted in; null before an image is set. */
    val croppedBitmap: Bitmap?
        get() {
            val image = rotateBitmap ?: return null
            val result = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            Canvas(result).apply {
                drawBitmap(image.bitmap, image.rotateMatrix, null)
                // Strokes are kept in view-independent bitmap coordinates before rotation.
                concat(image.rotateMatrix)
                strokes.forEach { drawPath(it, strokePaint) }
            }
            return result
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetBaseMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.concat(baseMatrix)
        strokes.forEach { canvas.drawPath(it, strokePaint) }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (rotateBitmap == null) return false
        val point = floatArrayOf(event.x, event.y).also { inverseMatrix.mapPoints(it) }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentStroke = Path().apply { moveTo(point[0], point[1]) }.also { strokes.add(it) }
            }
            MotionEvent.ACTION_MOVE -> currentStroke?.lineTo(point[0], point[1])
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> currentStroke = null
        }
        invalidate()
        return true
    }

    private companion object {
        const val STROKE_WIDTH_DP = 24f
    }
}
