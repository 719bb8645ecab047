/*
 * Shows a plan bitmap at its own pixel size, draws count markers over land areas and turns taps
 * into selection callbacks. setImage has to come before setMarkers, because setImage sets the
 * percent-to-pixel factors that mapToMarkerBitmap bakes into each marker's centre and area points.
 * On touch-up the first marker whose area bounding box holds the point is highlighted with a
 * selected bitmap and reported to the listener, and any move clears the selection. Marker bitmaps
 * are drawn around their centres, shrunk by zoom, through one reused Rect.
 */
package com.veltario.uikit.interactivegp

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.core.stuffs.numbers.orZero
import com.veltario.uikit.interactivegp.provider.InteractiveGp
import com.veltario.uikit.interactivegp.provider.InteractiveGpConfig
import com.veltario.uikit.interactivegp.provider.InteractiveGpProvider
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.interactivegp.provider.SelectedMarker

class InteractiveGpView : View {

    private val provider: InteractiveGpConfig
    private var imageMap: Bitmap? = null
    private var listener: InteractiveGpActions? = null
    private var markers: List<NewHouseLand> = listOf()
    private var selectedMarker: SelectedMarker? = null
    private var coefX = 1f
    private var coefY = 1f
    /**
     * Divisor for marker size: at 1.5 a 60px-wide marker bitmap is drawn 40px wide.
     */
    private var zoom = 1.5f

    private val interactiveProvider: InteractiveGpProvider

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        provider = InteractiveGpConfig(context)
        interactiveProvider = InteractiveGpProvider(provider)

        // drawMarkerRect is declared further down without an initializer, so it has to be assigned
        // in the constructor.
        drawMarkerRect = Rect()
    }

    /**
     * Once an image is set, the measure specs are ignored and the view takes the bitmap's pixel
     * size; before that the default measuring applies.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        imageMap?.run {
            setMeasuredDimension(width, height)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true.apply {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                clearSelectLand()
            }
            MotionEvent.ACTION_UP -> {
                // Touch coordinates are truncated to whole pixels before the hit test.
                findNewHouseLandByTouch(event.x.toLong(), event.y.toLong()).let{land ->
                    clearSelectLand()
                    land?.let {
                        // The selected marker is kept apart from the list and drawn last, so it
                        // covers the regular marker at the same centre.
                        selectedMarker = SelectedMarker(it.centerPoint, createMarkerBitmap(it.count, true))
                        invalidate()
                    }

                    // The callback fires even when no area was hit (land is null), but only when
                    // markers is not empty; scheme and cityId always come from the first marker.
                    markers.firstOrNull()?.run{
                        listener?.onClickGenplan(land, this.scheme, this.cityId)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        imageMap?.run {
            // Drawn unscaled at the origin, matching the size chosen in onMeasure.
            canvas.drawBitmap(this, 0f, 0f, null)
        }
        drawMarkers(canvas)
    }

    fun setImage(image: Bitmap, listener: InteractiveGpActions) {
        this.listener = listener
        imageMap = image
        // marker coordinates come in percent of the image size
        coefX = image.width / 100f
        // For an 800×600 image, coefX is 8 and coefY is 6, so a point at 25%, 50% maps to 200, 300
        // px.
        coefY = image.height / 100f
        requestLayout()
    }

    fun setMarkers(markers: List<NewHouseLand>) {
        // Scaling uses the factors current at this moment; markers set before any image keep
        // factors of 1 and stay in percent.
        this.markers = mapToMarkerBitmap(markers)
        requestLayout()
        invalidate()
    }

    fun getFirstPointX() = markers.firstOrNull()?.centerPoint?.x.orZero()

    /**
     * The new zoom takes effect on the redraw that clearSelectLand requests.
     */
    fun changeSizeMarkers(score: Float) {
        zoom = score
        clearSelectLand()
    }

    /**
     * The listener is told only when a selection existed, but layout and redraw are requested on
     * every call.
     */
    fun clearSelectLand() {
        if (selectedMarker != null) {
            selectedMarker = null
            listener?.onMarkerCleared()
        }
        requestLayout()
        invalidate()
    }

    private fun drawMarkers(canvas: Canvas) {
        markers.forEach { drawMarker(it, canvas) }
        selectedMarker?.let{ drawMarker(it, canvas) }
    }

    private var drawMarkerRect: Rect

    private fun drawMarker(marker: InteractiveGp, canvas: Canvas) {
        var centerX = marker.centerPoint?.x.orZero()
        var centerY = marker.centerPoint?.y.orZero()
        marker.bitmap?.let { bitmap ->
            fillDrawMarkerRect(centerX, centerY, bitmap.width / 2)

            canvas.drawBitmap(bitmap, null, drawMarkerRect, null)
        }
    }

    /**
     * Centre 100,100 with radius 30 at zoom 1.5 gives a half-size of 20 and the rect
     * 80,80,120,120.
     */
    private fun fillDrawMarkerRect(centerX: Float, centerY: Float, radius: Int) {
        drawMarkerRect.set(
            (centerX - radius/zoom).toInt(),
            (centerY - radius/zoom).toInt(),
            (centerX + radius/zoom).toInt(),
            (centerY + radius/zoom).toInt()
        )
    }

    /**
     * Builds a new list of copies with centre and area points moved from percent to pixels, each
     * carrying an unselected marker bitmap.
     */
    private fun mapToMarkerBitmap(markers: List<NewHouseLand>): List<NewHouseLand> {
        val newMarkers = mutableListOf<NewHouseLand>()
        for (it in markers) {
            val polygon = it.areaPoints?.map { areaPoint ->
                areaPoint.copy(areaPoint.x * coefX, areaPoint.y * coefY)
            }

            val point = it.centerPoint?.let { center -> center.copy(center.x * coefX, center.y * coefY) }
            val bitmap = createMarkerBitmap(it.count, false)
            val newMarker = it.copy(
                bitmap = bitmap, centerPoint = point, areaPoints = polygon
            )
            newMarkers.add(newMarker)
        }
        return newMarkers
    }

    private fun createMarkerBitmap(count: Int, isSelected: Boolean) = interactiveProvider.createMarker(count, isSelected)

    /**
     * Tests each area's axis-aligned bounding box rather than its polygon, with strict bounds so
     * edges do not count; the first match in list order wins.
     */
    private fun findNewHouseLandByTouch(x: Long, y: Long): NewHouseLand? {
        for (area in markers) {
            val xCoordinates = area.areaPoints?.map { it.x }
            val yCoordinates = area.areaPoints?.map { it.y }
            // With no area points, max falls to Float.MIN_VALUE (the smallest positive float) and
            // min to Float.MAX_VALUE, so the range is empty and that marker never matches.
            val maxX = xCoordinates?.maxOrNull() ?: Float.MIN_VALUE
            val minX = xCoordinates?.minOrNull() ?: Float.MAX_VALUE
            val maxY = yCoordinates?.maxOrNull() ?: Float.MIN_VALUE
            val minY = yCoordinates?.minOrNull() ?: Float.MAX_VALUE

            if (minX < x && x < maxX && minY < y && y < maxY) {
                return area
            }
        }
        return null
    }

    companion object
}
