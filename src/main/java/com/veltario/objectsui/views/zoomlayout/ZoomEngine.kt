/*
 * Turns the layout's touch events into zoom and pan changes. process feeds each event to the scale
 * detector, and to the scroll detector only while no pinch is running. Pinches, scrolls, the
 * public setters and moveTo all go through apply, which clamps zoom and pan, builds the Matrix for
 * the listener and redraws the container. Pan clamping depends on setContainer having been called
 * with a laid-out view and on setContentSize; until both sizes are non-zero the pan is taken as
 * given.
 */
package com.veltario.objectsui.views.zoomlayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.core.stuffs.data.Point

/**
 * Pinch-zoom and pan state of ZoomLayout's single child. The content is drawn scaled by [zoom] and
 * moved by the pan (in content coordinates, so the translation is pan * zoom); each change is handed
 * to the listener as a Matrix. Zoom stays between [minDefaultZoom] and [maxDefaultZoom], and the pan
 * keeps the content covering the container (or centred when it is smaller).
 */
internal class ZoomEngine(context: Context) {

    interface Listener {
        fun onUpdate(engine: ZoomEngine, matrix: Matrix)
        fun onZoomedIn()
        fun onZoomedOut()
    }

    private var container: View? = null
    private var listener: Listener? = null
    private var contentWidth = 0f
    private var contentHeight = 0f
    private var animator: ValueAnimator? = null
    /**
     * A pinch start or a scroll sets this flag, and each ACTION_DOWN clears it.
     * onInterceptTouchEvent returns it, so the layout takes over the event stream only once a
     * gesture has begun.
     */
    private var isGestureInProgress = false

    var zoom = 1f
        private set
    val realZoom: Float get() = zoom
    var panX = 0f
        private set
    var panY = 0f
        private set
    val pan: Point get() = Point(panX, panY)
    var minDefaultZoom = 1f
        private set
    var maxDefaultZoom = 2.5f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isGestureInProgress = true
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The content point under the focus stays under it.
            val newZoom = (zoom * detector.scaleFactor).coerceIn(minDefaultZoom, maxDefaultZoom)
            // The finger's position converted to content coordinates at the old zoom. For example,
            // at zoom 1 with pan 0, focus 100 and scale 2: the content point is 100 and the new
            // pan is 100/2 - 100 = -50. That gives a screen position of (100 - 50) * 2 = 100, so
            // the point stays under the finger, before clamping.
            val focusX = detector.focusX / zoom - panX
            val focusY = detector.focusY / zoom - panY
            // This compares against the zoom before apply. At a limit, newZoom equals zoom and
            // onZoomedOut is reported.
            val zoomedIn = newZoom > zoom
            apply(newZoom, detector.focusX / newZoom - focusX, detector.focusY / newZoom - focusY)
            if (zoomedIn) listener?.onZoomedIn() else listener?.onZoomedOut()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            isGestureInProgress = true
            // distanceX is in screen pixels and runs opposite to the finger's motion. Dividing by
            // zoom turns it into content units, and subtracting makes the content follow the
            // finger.
            apply(zoom, panX - distanceX / zoom, panY - distanceY / zoom)
            return true
        }
    })

    fun setContainer(container: View) {
        this.container = container
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setContentSize(width: Int, height: Int) {
        contentWidth = width.toFloat()
        contentHeight = height.toFloat()
        apply(zoom, panX, panY)
    }

    /**
     * The maximum is raised if needed so the range never inverts, and the current zoom is then
     * re-clamped.
     */
    fun setMinDefaultZoom(zoom: Float) {
        minDefaultZoom = zoom
        maxDefaultZoom = maxOf(maxDefaultZoom, zoom)
        apply(this.zoom, panX, panY)
    }

    fun setMaxDefaultZoom(zoom: Float) {
        // A maximum below the current minimum is raised to the minimum.
        maxDefaultZoom = maxOf(zoom, minDefaultZoom)
        apply(this.zoom, panX, panY)
    }

    /**
     * For example, zoom 2 with factor 2 asks for 4, which apply clamps to 2.5 under the default
     * limits.
     */
    fun zoomBy(factor: Float, animate: Boolean) = moveTo(zoom * factor, panX, panY, animate)

    fun moveTo(zoom: Float, x: Float, y: Float, animate: Boolean) {
        // Any running animation is cancelled first, so the newest target wins.
        animator?.cancel()
        if (!animate) {
            apply(zoom, x, y)
            return
        }
        val startZoom = this.zoom
        val startX = panX
        val startY = panY
        // Zoom and pan are interpolated linearly from their values at the moment of the call.
        // Every frame goes through apply, so intermediate values are clamped as well.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val f = it.animatedValue as Float
                apply(startZoom + (zoom - startZoom) * f, startX + (x - startX) * f, startY + (y - startY) * f)
            }
            start()
        }
    }

    fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        process(ev)
        return isGestureInProgress
    }

    fun onTouchEvent(ev: MotionEvent): Boolean {
        process(ev)
        // Returning true keeps the rest of the gesture coming here after the DOWN.
        return true
    }

    fun onDetachedFromWindow() {
        animator?.cancel()
    }

    /**
     * Scroll values are in screen pixels: pan and content size multiplied by zoom. A clamped pan
     * on large content is zero or negative, which is why the sign is flipped.
     */
    fun computeHorizontalScrollOffset(): Int = (-panX * zoom).toInt()

    fun computeHorizontalScrollRange(): Int = (contentWidth * zoom).toInt()

    fun computeVerticalScrollOffset(): Int = (-panY * zoom).toInt()

    fun computeVerticalScrollRange(): Int = (contentHeight * zoom).toInt()

    private fun process(ev: MotionEvent) {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) isGestureInProgress = false
        scaleDetector.onTouchEvent(ev)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(ev)
    }

    private fun apply(newZoom: Float, x: Float, y: Float) {
        // Zoom is clamped before the pan because clampPan reads the new zoom.
        zoom = newZoom.coerceIn(minDefaultZoom, maxDefaultZoom)
        panX = clampPan(x, container?.width ?: 0, contentWidth)
        panY = clampPan(y, container?.height ?: 0, contentHeight)
        val matrix = Matrix().apply {
            setScale(zoom, zoom)
            // With the scale set first and the translation applied after it, a content point p
            // lands on screen at (p + pan) * zoom.
            postTranslate(panX * zoom, panY * zoom)
        }
        listener?.onUpdate(this, matrix)
        container?.invalidate()
    }

    // A content larger than the container can move until its edge meets the container's edge; a
    // smaller one is centred.
    private fun clampPan(pan: Float, containerSize: Int, contentSize: Float): Float {
        if (containerSize == 0 || contentSize == 0f) return pan
        val visible = containerSize / zoom
        // For example, a container of 1000 at zoom 2 shows 500 content units. Content of 800 can
        // pan from -300 to 0, while content of 400 is centred at pan 50.
        return if (contentSize >= visible) pan.coerceIn(visible - contentSize, 0f) else (visible - contentSize) / 2
    }
}
