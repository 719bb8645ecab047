/*
 * A MapKit map view that sets fixed display options on creation and passes most of its public
 * calls to four delegates: area selection, camera position, map objects and user location. The
 * object and location delegates are built around the camera delegate, so they share one camera
 * controller. Attaching and detaching start and stop the object handlers and MapKit. Saving and
 * restoring state round-trips the camera, zoom mode, location and selected cluster through
 * StateMapHelper.
 */
package com.quararo.map.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import com.veltario.uikit.extensions.isDarkMode
import com.quararo.map.delegate.area.OnPaintingEndedListener
import com.quararo.map.delegate.area.SelectAreaDelegate
import com.quararo.map.delegate.camera.CameraPositionDelegate
import com.quararo.map.delegate.location.UserLocationDelegate
import com.quararo.map.delegate.objects.ObjectMapDelegate
import com.quararo.map.delegate.objects.slider.BottomSliderListener
import com.quararo.map.state.StateMapHelper
import com.quararo.map.view.ClusterSelectionListener
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.MapData
import com.quararo.map.view.MapInterface
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.MapLoadedListener

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.yandex.mapkit.mapview.MapView(context, attrs, defStyleAttr), MapInterface {

    /**
     * These defaults exist so the camera delegate has a configuration at construction. Reassigning
     * this field later does not change the instance that delegate was handed.
     */
    private var mapConfiguration = MapConfiguration()
    private val selectAreaDelegate = SelectAreaDelegate(this)
    /**
     * This must stay declared above the object and location delegates, which take it as a
     * constructor argument, because property initializers run top to bottom.
     */
    private val cameraPositionDelegate = CameraPositionDelegate(this, mapConfiguration)
    private val objectMapDelegate = ObjectMapDelegate(this, cameraPositionDelegate)
    private val userLocationDelegate = UserLocationDelegate(this, cameraPositionDelegate)

    init {
        map.logo.setAlignment(
            Alignment(
                HorizontalAlignment.RIGHT,
                VerticalAlignment.TOP
            )
        )
        // Rotation gestures are switched off, so users cannot turn the map with two fingers.
        mapWindow.map.isRotateGesturesEnabled = false
        // Night mode is set once here, from the theme current at construction.
        map.isNightModeEnabled = context.isDarkMode
    }

    /**
     * The delegates keep the configuration object they were given at construction, so the zoom
     * limits are copied into it.
     */
    fun initialize(mapConfiguration: MapConfiguration) {
        // Only the minimum and maximum zoom from the new configuration are passed on to the camera
        // delegate here.
        this.mapConfiguration = mapConfiguration
        setMinZoom(mapConfiguration.minZoom)
        setMaxZoom(mapConfiguration.maxZoom)
    }

    fun moveToCurrentLocation() {
        userLocationDelegate.moveToCurrentLocation()
    }

    fun setCurrentLocation(point: Point) {
        userLocationDelegate.setCurrentLocation(point)
    }

    override fun fitBoundsOfMarkers(maxZoom: Float?, withExtraZoom: Boolean) {
        objectMapDelegate.fitBoundsOfMarkers(maxZoom, withExtraZoom)
    }

    fun disableClustering() {
        objectMapDelegate.disableClustering()
    }

    fun enableZoomedBehaviour() {
        objectMapDelegate.enableZoomedBehaviour()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the area delegate claims the event for drawing, it is consumed and never reaches
        // the map. Panning and zooming therefore do not react to those touches.
        return if (selectAreaDelegate.isDrawing(event)) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    fun unselectCluster() {
        objectMapDelegate.deleteSelectedPlaceMark()
    }

    fun removePolygon() {
        selectAreaDelegate.clearPolygon()
    }

    fun cancelPaint() {
        selectAreaDelegate.endDrawing()
    }

    fun paint() {
        selectAreaDelegate.startDrawing()
    }

    fun disable() {
        // This turns off user interaction with the map. Nothing in this class turns it back on.
        isNoninteractive = true
    }

    override fun move(point: Point?, zoom: Float?, durationAnimation: Float) {
        cameraPositionDelegate.move(point, zoom, durationAnimation)
    }

    fun setClusterSelectionListener(clusterSelectionListener: ClusterSelectionListener) {
        objectMapDelegate.setClusterSelectionListener(clusterSelectionListener)
    }

    fun removeClusterSelectionListener() {
        objectMapDelegate.removeClusterSelectionListener()
    }

    fun setOnPaintingEndedListener(onPaintingEndedListener: OnPaintingEndedListener) {
        selectAreaDelegate.setOnPaintingEndedListener(onPaintingEndedListener)
    }

    fun removeOnPaintingEndedListener() {
        selectAreaDelegate.removeOnPaintingEndedListener()
    }

    fun setMinZoom(zoom: Float) {
        cameraPositionDelegate.setMinZoom(zoom)
    }

    fun setMaxZoom(zoom: Float) {
        cameraPositionDelegate.setMaxZoom(zoom)
    }

    fun zoomIn() {
        cameraPositionDelegate.zoomIn()
    }

    fun zoomOut() {
        cameraPositionDelegate.zoomOut()
    }

    fun addMarkers(points: List<YandexMapPoint>) {
        objectMapDelegate.addMarkers(points)
    }

    fun removeMarkers() {
        objectMapDelegate.removeMarkers()
    }

    fun drawPolygon(points: List<Point>) {
        selectAreaDelegate.drawPolygon(points)
    }

    fun setBottomSliderListener(bottomSliderListener: BottomSliderListener) {
        objectMapDelegate.setBottomSliderListener(bottomSliderListener)
    }

    /**
     * This goes straight to the MapKit map rather than through a delegate.
     */
    fun setMapLoadedListener(mapLoadedListener: MapLoadedListener) {
        map.setMapLoadedListener(mapLoadedListener)
    }

    override fun onAttachedToWindow() {
        // Object handlers start before the view attaches and MapKit starts. onDetachedFromWindow
        // stops them first, in the reverse order.
        objectMapDelegate.startHandlers()
        super.onAttachedToWindow()
        MapKitFactory.getInstance().onStart()
    }

    override fun onDetachedFromWindow() {
        objectMapDelegate.stopHandlers()
        // MapKit is stopped before super detaches the view, mirroring the attach order.
        MapKitFactory.getInstance().onStop()
        super.onDetachedFromWindow()
    }

    fun moveToCenterScreen(centerPoint: Point) {
        objectMapDelegate.moveToCenterScreenOne(centerPoint)
    }

    fun moveToCenterScreenWithBottomSlider(
        centerPoint: Point,
        paddingBottom: Float,
        withZoom: Boolean
    ) {
        objectMapDelegate.moveToCenterScreenWithBottomSlider(
            centerPoint,
            paddingBottom,
            withZoom
        )
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = StateMapHelper(superState)
        ss.cameraZoom = map.cameraPosition.zoom
        ss.cameraPoint = map.cameraPosition.target
        ss.isZoomedBehaviourEnabled = objectMapDelegate.isZoomedBehaviourEnabled()
        // The selected cluster's data is saved separately from its point. It is restored with it
        // by showSelectedMarker.
        ss.data = objectMapDelegate.getSelectedClusterData()
        ss.currentLocation = userLocationDelegate.currentLocation
        // The default zero point is only replaced when a cluster is selected, so no selection is
        // saved as (0,0) with count 0.
        objectMapDelegate.getSelectedClusterPoint()?.let { ss.selectedCluster = it }
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the state built by onSaveInstanceState above. A null or any other
        // Parcelable throws here.
        val savedState = (state as StateMapHelper)
        // The superclass receives its own nested state before this view's fields are applied.
        super.onRestoreInstanceState(savedState.superState)
        // Zoom mode is set explicitly either way, so restoring also clears a mode enabled earlier
        // on this instance.
        if (savedState.isZoomedBehaviourEnabled) {
            objectMapDelegate.enableZoomedBehaviour()
        } else {
            objectMapDelegate.disableZoomedBehaviour()
        }
        val cameraPoint = savedState.cameraPoint
        val selectedCluster = savedState.selectedCluster.first
        val selectedClusterSize = savedState.selectedCluster.second
        val data = savedState.data
        userLocationDelegate.setCurrentLocation(savedState.currentLocation)
        // A duration of 0 jumps straight to the saved camera instead of animating there.
        cameraPositionDelegate.move(
            point = cameraPoint,
            zoom = savedState.cameraZoom,
            durationAnimation = 0f
        )
        showSelectedMarker(
            point = selectedCluster,
            clusterSize = selectedClusterSize,
            selectedClusterData = data
        )
    }

    private fun showSelectedMarker(
        point: Point,
        clusterSize: Int,
        selectedClusterData: MapData?
    ) {
        // Both coordinates must be nonzero. The (0,0) default is skipped, and so is a point lying
        // on latitude 0 or longitude 0, for example (0.0, 37.6).
        if (point.latitude != 0.0 && point.longitude != 0.0) {
            objectMapDelegate.showSelectedPlaceMark(
                clusterPoint = point,
                count = clusterSize,
                data = selectedClusterData
            )
        }
    }

    fun showCircle(isSelected: Boolean, radius: Float) {
        objectMapDelegate.showCircle(isSelected, radius)
    }

    /**
     * Drawing the circle is handled by the area delegate, while showCircle goes to the object
     * delegate. StaticMapBlockView calls both for one radius.
     */
    fun drawCircle(point: Point, radius: Float) {
        selectAreaDelegate.drawCircle(point, radius)
    }

    fun clearCircle() {
        selectAreaDelegate.clearCircle()
    }
}
