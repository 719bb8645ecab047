/*
 * A card block that shows a non-interactive, unclustered map with markers and swaps it for a
 * screenshot once the map reports it has loaded. init inflates the layout, applies the
 * title-visibility attribute and configures the inner MapView. showMarkers sets the camera and
 * fills the map, and fitBounds can then frame the markers. hideMap copies the map's screenshot
 * into the image view and hides the map; it also runs on detach before the map is stopped.
 */
package com.quararo.map.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.R
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.google.android.material.card.MaterialCardView

class StaticMapBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mapContainer: MaterialCardView
    private val staticMapTitle: TextView
    private val map: MapView
    private val mapSnapshot: ImageView
    private val progressContainer: LinearLayout

    init {
        inflate(context, R.layout.view_static_map_block, this)
        orientation = VERTICAL
        mapContainer = findViewById(R.id.staticMapContainer)
        staticMapTitle = findViewById(R.id.staticMapTitle)
        map = findViewById(R.id.map)
        mapSnapshot = findViewById(R.id.mapSnapshotIv)
        progressContainer = findViewById(R.id.staticMapProgressContainer)
        // The styled attributes are recycled in finally, so they are released even if reading one
        // throws.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.StaticMapBlockView,
            defStyleAttr,
            defStyleRes
        )
        try {
            // The title stays visible unless the attribute is set to false.
            setTitleVisible(
                isVisible = a.getBoolean(
                    com.veltario.uikit.R.styleable.StaticMapBlockView_titleIsVisible,
                    true
                )
            )
        } finally {
            a.recycle()
        }
        map.disable()
        map.disableClustering()
        // An empty listener makes the map clickable without doing anything until onMapClick
        // replaces it.
        map.setOnClickListener { }
        map.setMapLoadedListener {
            // Posting defers the screenshot until after the load callback returns, running it from
            // the view's message queue.
            post {
                hideMap()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        map.onStart()
    }

    override fun onDetachedFromWindow() {
        // The screenshot is taken before onStop, while the map is still running.
        hideMap()
        map.onStop()
        super.onDetachedFromWindow()
    }

    fun showMarker(marker: YandexMapPoint, radius: Float? = null) {
        showMarkers(listOf(marker), radius)
    }

    fun showMarkers(markers: List<YandexMapPoint>, radius: Float? = null) {
        if (markers.isEmpty()) {
            // An empty list only logs a warning and leaves the current configuration and markers
            // in place.
            Log.w(map::class.java.name, "Drawing empty markers on map")
            return
        }
        val firstMarker = markers.first()
        // The camera is configured around the first marker at zoom 13. Any later markers are only
        // reached by fitBounds.
        map.initialize(
            MapConfiguration(
                startPoint = firstMarker.point,
                startZoom = 13f
            )
        )
        // Old markers are cleared first, so each call replaces the previous set rather than adding
        // to it.
        map.removeMarkers()
        // A null or zero radius skips the circle. A radius of 500f draws a circle of that radius
        // around the first marker and shows it unselected.
        if (!radius.isNullOrZero() && radius != null) {
            map.drawCircle(firstMarker.point, radius)
            map.showCircle(false, radius)
        }
        map.addMarkers(markers)
    }

    /**
     * By default the fit is capped at zoom 16.
     */
    fun fitBounds(maxZoom: Float = 16f, withExtraZoom: Boolean = false) {
        map.fitBoundsOfMarkers(maxZoom, withExtraZoom)
    }

    fun onMapClick(action: () -> Unit) {
        // Both views get the same action, because after hideMap the map is hidden and taps land on
        // the snapshot instead.
        map.setOnClickListener { action.invoke() }
        mapSnapshot.setOnClickListener { action.invoke() }
    }

    fun hideMap() {
        // When no screenshot is available, the image view keeps whatever it showed before, but the
        // map is still hidden.
        map.screenshot?.let { bitmap ->
            mapSnapshot.setImageBitmap(bitmap)
        }
        map.setVisible(isVisible = false)
    }

    fun setTitleAppearance(@StyleRes styleRes: Int) {
        staticMapTitle.applyTextAppearance(styleRes)
    }

    fun setTitleVisible(isVisible: Boolean) {
        staticMapTitle.setGone(!isVisible)
    }
}
