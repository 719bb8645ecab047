/*
 * Puts map-object behaviour behind one facade. Markers, clusters, circles and selection go to
 * MapLayer, slider timing goes to SliderHandler, and gestures go to UserGestureHandler. MapLayer
 * shares the camera delegate, and the two handlers receive this delegate. Camera moves check
 * whether the view is already at zoom 19. If a zoom is still needed, the slider is queued to show
 * after it instead of at once. startHandlers and stopHandlers start and stop all three in the same
 * order.
 */
package com.quararo.map.delegate.objects

import com.quararo.map.delegate.camera.CameraPositionDelegate
import com.quararo.map.delegate.camera.UserGestureHandler
import com.quararo.map.delegate.objects.layer.MapLayer
import com.quararo.map.delegate.objects.slider.BottomSliderListener
import com.quararo.map.delegate.objects.slider.SliderHandler
import com.quararo.map.providers.PlacemarkConfigurationV2
import com.quararo.map.view.ClusterSelectionListener
import com.quararo.map.view.MapData
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView

class ObjectMapDelegate(
    val mapView: MapView,
    val cameraPositionDelegate: CameraPositionDelegate
) {
    /**
     * Lazy, but read during construction anyway, because the mapLayer initializer below passes it
     * in.
     */
    private val placeMarkConfiguration: PlacemarkConfigurationV2 by lazy {
        PlacemarkConfigurationV2(context = mapView.context)
    }

    /**
     * Both handlers receive this delegate before mapLayer is assigned.
     */
    private val sliderHandler = SliderHandler(objectMapDelegate = this)

    private val userGestureHandler = UserGestureHandler(objectMapDelegate = this)

    private val mapLayer = MapLayer(
        mapView = mapView,
        placeMarkConfiguration = placeMarkConfiguration,
        cameraPositionDelegate = cameraPositionDelegate
    )

    fun isZoomedBehaviourEnabled(): Boolean {
        return mapLayer.isZoomedBehaviourEnabled
    }

    fun getSelectedClusterData(): MapData? {
        return mapLayer.selectedClusterData
    }

    fun showSelectedPlaceMark(clusterPoint: Point, count: Int, data: MapData?) {
        mapLayer.addSelectPlaceMark(clusterPoint, count, data)
    }

    fun deleteSelectedPlaceMark() {
        // Also calls cancelShow on the slider handler, so clearing a selection always clears
        // pending slider state.
        mapLayer.removeSelectedPlaceMark()
        sliderHandler.cancelShow()
    }

    fun moveToCenterScreenOne(centerPoint: Point) {
        val zoom = 19.0f
        // This is exact float equality. Already at 19, the move uses a 0.3 duration, while any
        // other zoom, such as 18.99, uses moveToMaxZoom's default.
        if (mapView.map.cameraPosition.zoom == zoom) {
            cameraPositionDelegate.moveToMaxZoom(
                centerPoint = centerPoint,
                durationAnimation = 0.3f
            )
        } else {
            cameraPositionDelegate.moveToMaxZoom(centerPoint = centerPoint)
        }
    }

    fun moveToCenterScreenWithBottomSlider(
        centerPoint: Point,
        paddingBottom: Float,
        withZoom: Boolean
    ) {
        val zoom = 19.0f

        // At zoom 15 with withZoom true, the slider is queued via showAfterZoom and the camera
        // zooms to max. At zoom 19, or whenever withZoom is false, the slider is shown at once and
        // the camera is centered with bottom padding.
        if (mapView.map.cameraPosition.zoom != zoom && withZoom) {
            sliderHandler.showAfterZoom(centerPoint = centerPoint, paddingBottom = paddingBottom)
            // showAfterZoom is registered before the zoom move starts.
            cameraPositionDelegate.moveToMaxZoom(centerPoint = centerPoint)
        } else {
            sliderHandler.show()
            cameraPositionDelegate.moveToCenterScreenWithVerticalPadding(
                centerPoint = centerPoint,
                paddingBottom = paddingBottom,
                withZoom = withZoom
            )
        }
    }

    fun addMarkers(points: List<YandexMapPoint>) {
        mapLayer.addToMap(points = points)
    }

    fun removeMarkers() {
        mapLayer.deleteToMap()
    }

    fun fitBoundsOfMarkers(
        maxZoom: Float?,
        withExtraZoom: Boolean
    ) {
        mapLayer.fitBoundsOfMarkers(maxZoom = maxZoom, withExtraZoom = withExtraZoom)
    }

    fun setClusterSelectionListener(clusterSelectionListener: ClusterSelectionListener) {
        mapLayer.setClusterSelectionListener(clusterSelectionListener)
    }

    fun removeClusterSelectionListener() {
        mapLayer.removeClusterSelectionListener()
    }

    fun setBottomSliderListener(bottomSliderListener: BottomSliderListener) {
        sliderHandler.setBottomSliderListener(bottomSliderListener)
    }

    fun disableClustering() {
        mapLayer.disableClustering()
    }

    fun enableZoomedBehaviour() {
        mapLayer.isZoomedBehaviourEnabled = true
    }

    fun disableZoomedBehaviour() {
        mapLayer.isZoomedBehaviourEnabled = false
    }

    fun getSelectedClusterPoint(): Pair<Point, Int>? {
        return mapLayer.getSelectedCluster()
    }

    fun dispatchSelected() {
        // The pending slider show is cancelled before the layer dispatches the selection.
        sliderHandler.cancelShow()
        mapLayer.dispatchSelected()
    }

    fun startHandlers() {
        // The layer starts before the handlers, and stopHandlers stops them in that same order.
        mapLayer.start()
        sliderHandler.start()
        userGestureHandler.start()
    }

    fun stopHandlers() {
        mapLayer.stop()
        sliderHandler.stop()
        userGestureHandler.stop()
    }

    fun showCircle(isSelected: Boolean, radius: Float) {
        mapLayer.showCircle(isSelected, radius)
    }
}
