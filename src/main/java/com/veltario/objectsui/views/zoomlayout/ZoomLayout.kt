/*
 * Hosts a single child and lets ZoomEngine pan and zoom it by copying each engine matrix into the
 * child's translation and scale. Touches go to the engine first, and the engine reports back
 * through onUpdate, onZoomedIn and onZoomedOut, which forward to optional callbacks. A
 * layout-change listener on the child passes the child's size to the engine as content size.
 * initZoom must run before the engine is attached to this container or sends callbacks. Zoom and
 * pan are also saved and restored with the view's instance state.
 */
package com.veltario.objectsui.views.zoomlayout

import android.content.Context
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.core.stuffs.data.Point

/**
 * A view container that takes a single View as child and lets the user pan and zoom into it.
 */
internal class ZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ZoomEngine.Listener {
    val engine: ZoomEngine = ZoomEngine(context)
    private var _onZoomInListener: (() -> Unit)? = null
    private var _onZoomOutListener: (() -> Unit)? = null
    private var _onUpdateListener: ((engine: ZoomEngine, changes: Matrix) -> Unit)? = null

    /**
     * Added to the child in addView and removed in onDetachedFromWindow; it passes the child's
     * current width and height on every layout change.
     */
    private val onLayoutListener =
        OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> engine.setContentSize(v.width, v.height) }

    /**
     * setWillNotDraw(false) turns off the ViewGroup's default of skipping its own draw pass.
     */
    fun initZoom() {
        engine.setContainer(this)
        engine.setListener(this)
        setWillNotDraw(false)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), engine.zoom, engine.panX, engine.panY)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The move is posted, so it runs on a later turn of the message loop instead of during the
        // restore call itself.
        post { moveTo(state.zoom, state.panX, state.panY, true) }
    }

    /**
     * The constructor that reads the Parcel must read zoom, panX and panY in the same order that
     * writeToParcel writes them.
     */
    internal class SavedState : BaseSavedState {
        val zoom: Float
        val panX: Float
        val panY: Float

        constructor(superState: Parcelable?, zoom: Float, panX: Float, panY: Float) : super(superState) {
            this.zoom = zoom
            this.panX = panX
            this.panY = panY
        }

        private constructor(source: Parcel) : super(source) {
            zoom = source.readFloat()
            panX = source.readFloat()
            panY = source.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(zoom)
            out.writeFloat(panX)
            out.writeFloat(panY)
        }

        /**
         * Parcelable looks up a CREATOR field to rebuild instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel) = SavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }

    }

    override fun onDetachedFromWindow() {
        for (i in 0 until childCount) {
            getChildAt(i).removeOnLayoutChangeListener(onLayoutListener)
        }
        engine.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        // Needs real bounds from the parent, because pan and zoom are measured against the visible
        // area.
        if (wMode == MeasureSpec.UNSPECIFIED || hMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("$this must be used with fixed dimensions (e.g. match_parent)")
        }
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
        )

        // Measure children ONLY after this container has been measured.
        val w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Children get an unspecified size so they measure to their natural size, which can be
        // larger than the container and then panned.
        val h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        measureChildren(w, h)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // This rule lets onUpdate treat getChildAt(0) as the only content.
        if (childCount != 0) {
            throw RuntimeException("$this accepts only a single child.")
        }
        child.addOnLayoutChangeListener(onLayoutListener)
        super.addView(child, index, params)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The engine gets the first chance to claim a gesture, and the normal FrameLayout handling
        // runs only if the engine does not take it.
        return if (engine.onInterceptTouchEvent(ev)) true else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (engine.onTouchEvent(ev)) true else super.onTouchEvent(ev)
    }

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        val m = Matrix()
        val values = FloatArray(9)

        // Apply the matrix onto the child.
        m.set(matrix)
        if (childCount > 0) {
            val child = getChildAt(0)
            // Only translation and scale are used, so any skew or perspective in the matrix is
            // dropped. With the pivot at 0, a scale of 2 and a translation of -100 put the child's
            // left edge at -100 and draw it twice as large from that corner.
            m.getValues(values)
            child.pivotX = 0f
            child.pivotY = 0f
            child.translationX = values[Matrix.MTRANS_X]
            child.translationY = values[Matrix.MTRANS_Y]
            child.scaleX = values[Matrix.MSCALE_X]
            child.scaleY = values[Matrix.MSCALE_Y]
        }

        // Listeners get the engine's matrix itself, not the local copy m.
        this._onUpdateListener?.invoke(engine, matrix)
    }

    /**
     * Scroll indicator positions and ranges come from the engine's pan and zoom, not from the
     * view's scroll values.
     */
    override fun computeHorizontalScrollOffset(): Int {
        return engine.computeHorizontalScrollOffset()
    }

    override fun computeHorizontalScrollRange(): Int {
        return engine.computeHorizontalScrollRange()
    }

    override fun computeVerticalScrollOffset(): Int {
        return engine.computeVerticalScrollOffset()
    }

    override fun computeVerticalScrollRange(): Int {
        return engine.computeVerticalScrollRange()
    }

    override fun onZoomedIn() {
        this._onZoomInListener?.invoke()
    }

    override fun onZoomedOut() {
        this._onZoomOutListener?.invoke()
    }

    /**
     * Each setter replaces any earlier callback of the same kind.
     */
    fun setOnZoomInListener(onZoomInListener: () -> Unit) {
        this._onZoomInListener = onZoomInListener;
    }

    fun setOnZoomOutListener(onZoomOutListener: () -> Unit) {
        this._onZoomOutListener = onZoomOutListener;
    }

    fun setOnUpdateListener(onUpdateListener: (engine: ZoomEngine, changes: Matrix) -> Unit) {
        this._onUpdateListener = onUpdateListener;
    }

    fun getMaxDefaultZoom(): Float {
        return engine.maxDefaultZoom
    }

    fun getMinDefaultZoom(): Float {
        return engine.minDefaultZoom
    }

    fun getPan(): Point {
        return engine.pan
    }

    fun getPanX(): Float {
        return engine.panX
    }

    fun getPanY(): Float {
        return engine.panY
    }

    fun getRealZoom(): Float {
        return engine.realZoom
    }

    fun getZoom(): Float {
        return engine.zoom
    }

    fun moveTo(zoom: Float, x: Float, y: Float, animate: Boolean) {
        engine.moveTo(zoom, x, y, animate)
    }
}
