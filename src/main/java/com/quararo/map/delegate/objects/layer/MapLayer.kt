/*
 * Draws a list of map points on a Yandex MapKit map as clustered placemarks and tracks which
 * cluster or pin the user has selected. Points from addToMap are kept in listPoints. Each finished
 * camera move filters them to the visible region off the main thread, rebuilds a coordinate lookup
 * table and redraws either the plain count clusters or, at zoom 14.5 and above with zoomed
 * behaviour on, the title and price clusters. Taps either zoom the camera in or select points and
 * report them to the ClusterSelectionListener. The selection state is shared with the
 * selected-placemark markers. start registers the camera listener and stop removes it and disposes
 * pending work.
 */
package com.quararo.map.delegate.objects.layer

import com.core.stuffs.string.empty
import com.quararo.map.algorithm.CommonAlgorithm
import com.quararo.map.delegate.camera.CameraPositionDelegate
import com.quararo.map.providers.ClusterProvider
import com.quararo.map.providers.PlacemarkConfigurationV2
import com.quararo.map.providers.ZoomedClusterProvider
import com.quararo.map.view.ClusterSelectionListener
import com.quararo.map.view.MapData
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers

internal class MapLayer(
    private val mapView: MapView,
    private val placeMarkConfiguration: PlacemarkConfigurationV2,
    private val cameraPositionDelegate: CameraPositionDelegate,
) : ClusterListener, ClusterTapListener, CameraListener {

    /**
     * Selection is only reported when this is set; without it, pin taps move the camera instead of
     * selecting.
     */
    private var clusterSelectionListener: ClusterSelectionListener? = null
    /**
     * Switches drawing and selection to the zoomed collection and ZoomedSelectedPlaceMark, but
     * only at zoom 14.5 and above.
     */
    var isZoomedBehaviourEnabled: Boolean = false
    /**
     * Set through showCircle and read only by fitBoundsOfMarkers when circles are hidden.
     */
    private var radiusCircle = 0f
    var selectedClusterData: MapData? = null
        private set

    companion object {
        /**
         * Points outside these latitudes are dropped in addToMap before anything is drawn.
         */
        private val LATITUDE_BOUNDS = -89.3..89.3
    }

    /**
     * Central point and item count of the current selection, or null when nothing is selected.
     */
    private var selectedClusterPoint: Pair<Point, Int>? = null
    /**
     * Maps an exact latitude/longitude pair to the data of every visible point at that coordinate.
     * For example, two items both at (55.75, 37.61) share one key with a two-element list. It is
     * rebuilt on each finished camera move.
     */
    private val pointLookupTable =
        mutableMapOf<Pair<Double, Double>, List<MapData?>>()

    /**
     * Passed to clusterPlacemarks; disableClustering only changes it for later clustering calls.
     */
    private val clusterRadius: Double
        get() = if (isClustering) 60.0 else 25.0

    private val disposables = CompositeDisposable()
    private var listPoints = mutableListOf<YandexMapPoint>()

    /**
     * Points drawn by the last onPointsReceived; together with oldZoom it lets an unchanged view
     * skip the rebuild.
     */
    private var visibleItems: List<YandexMapPoint> = emptyList()
    /**
     * Starts at Float.MAX_VALUE so the first onPointsReceived always rebuilds.
     */
    private var oldZoom = Float.MAX_VALUE
    private var isClustering: Boolean = true

    /**
     * Cluster listener for the zoomed collection. Below zoom 14.5 it leaves the cluster's icon and
     * tap listener untouched. At 14.5 and above it shows the cheapest item's title and price with
     * the cluster size.
     */
    private val zoomedClusterListener = ClusterListener { cluster ->
        val zoom = cameraPositionDelegate.getZoom()
        if (zoom >= 14.5f) {
            val price = cluster.getMapDataByMinPrice()?.price?.getFormattedAsMultiple()
            val title = cluster.getMapDataByMinPrice()?.zoomedTitle

            cluster.appearance.setIcon(
                createZoomedClusterProvider(
                    title = title ?: String.empty(),
                    price = price ?: String.empty(),
                    size = cluster.size,
                )
            )
            cluster.addClusterTapListener(this)
        }
    }

    private var layerCluster: MapObjectCollection
    private var zoomedLayerCluster: MapObjectCollection

    private val clusteredCollection: ClusterizedPlacemarkCollection
    private val zoomedClusteredCollection: ClusterizedPlacemarkCollection

    /**
     * Each collection lives on its own named layer. The plain collection uses this class as its
     * ClusterListener (onClusterAdded); the zoomed one uses zoomedClusterListener.
     */
    init {
        layerCluster = mapView.map.addMapObjectLayer("cluster")
        zoomedLayerCluster = mapView.map.addMapObjectLayer("zoomed-cluster")

        clusteredCollection =
            layerCluster.addClusterizedPlacemarkCollection(this)
        zoomedClusteredCollection =
            zoomedLayerCluster.addClusterizedPlacemarkCollection(zoomedClusterListener)
    }

    private val selectedPlaceMark = SelectedPlaceMark(mapView, placeMarkConfiguration)
    private val zoomedSelectedPlaceMark = ZoomedSelectedPlaceMark(mapView, placeMarkConfiguration)

    private var showCircle = true

    /**
     * Reacts only when a camera move has finished, so intermediate frames of a gesture or
     * animation cause no work.
     */
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateSource: CameraUpdateReason,
        finished: Boolean,
    ) {
        val zoom = cameraPosition.zoom
        val visibleRegion = map.visibleRegion(cameraPosition)
        val topLatitude = visibleRegion.topLeft.latitude
        // This is the bottom edge latitude. Passing it as top and the top edge as bottom gives the
        // filter an ascending latitude range.
        val leftLatitude = visibleRegion.bottomLeft.latitude
        val topLongitude = visibleRegion.topLeft.longitude
        val bottomLongitude = visibleRegion.topRight.longitude
        if (finished) {
            // Cancels any filtering still running for an earlier camera position, so an older
            // result cannot overwrite a newer one.
            disposables.clear()
            disposables += updateMarkersToBoundsRx(
                top = leftLatitude,
                bottom = topLatitude,
                left = topLongitude,
                right = bottomLongitude,
                listPoints,
                zoom
            )
        }
    }

    /**
     * Consumes placemark taps and turns them into pin selection through the nearest known point.
     */
    private val tapListener =
        MapObjectTapListener { _: MapObject, point: Point ->
            onSelectPin(point)
            true // Event handled
        }

    /**
     * Fills the zoomed collection. Placemarks are only added when circles are shown, and at most
     * 10,000 are added. Each placemark's data is found by its exact coordinates in
     * pointLookupTable, which holds what the last camera update built. A match stores the whole
     * list as userData, which getMapDataByMinPrice reads later, and the icon uses the first item's
     * title and price. A placemark with no match keeps the size-0 cluster icon.
     */
    private fun addInfoMarkers(list: List<YandexMapPoint>) {
        if (showCircle) {
            zoomedClusteredCollection.addPlacemarks(
                list.take(10_000).map { it.point },
                createClusterProvider(size = 0),
                IconStyle()
            ).let { placeMarks ->
                placeMarks.forEachIndexed forEach@{ index, placeMark ->
                    val latitude = placeMark.geometry.latitude
                    val longitude = placeMark.geometry.longitude
                    val data = pointLookupTable[latitude to longitude]
                    if (data != null) {
                        placeMark.userData = data
                        val title = data.first()?.zoomedTitle ?: String.empty()
                        val price = data.first()?.price?.formatted ?: String.empty()
                        placeMark.setIcon(
                            createZoomedClusterProvider(
                                title = title,
                                price = price,
                                size = 0,
                            )
                        )
                    }
                }
            }
        }
        // Clustering is always requested, even when nothing was added. The tap listener is removed
        // before it is added so that repeated calls leave one registration.
        zoomedClusteredCollection.clusterPlacemarks(clusterRadius, 21)
        zoomedClusteredCollection.removeTapListener(tapListener)
        zoomedClusteredCollection.addTapListener(tapListener)
    }

    /**
     * Filtering runs on the computation scheduler. The lookup table is built and the view updated
     * on the main thread, because the map objects are changed there. Errors are only printed.
     */
    private fun updateMarkersToBoundsRx(
        top: Double,
        bottom: Double,
        left: Double,
        right: Double,
        list: List<YandexMapPoint>,
        zoom: Float,
    ) = list.toObservable()
        .subscribeOn(Schedulers.computation())
        .filter { it.point.latitude in top..bottom && it.point.longitude in left..right }
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .map { createLookupTable(it) }
        .subscribe(
            { onPointsReceived(points = it, zoom = zoom) },
            { it.printStackTrace() }
        )

    /**
     * Clears the table first, so it only describes the points of the current visible region.
     * Returns the list unchanged so it can sit in the Rx chain.
     */
    private fun createLookupTable(list: List<YandexMapPoint>): List<YandexMapPoint> {
        pointLookupTable.clear()
        list.forEach {
            val key = it.point.latitude to it.point.longitude
            val listOfUserData = pointLookupTable[key].orEmpty()
            pointLookupTable[key] = listOfUserData + listOf(it.data)
        }
        return list
    }

    /**
     * Below zoom 14 a tap zooms in by 2 around the cluster. From 14 upward, the cluster is
     * selected when CommonAlgorithm.isSingleCluster reports true for its points, or when the
     * camera is exactly at zoom 19. Otherwise the camera zooms in by 1. Returning true marks the
     * tap as handled.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        val zoom = mapView.map.cameraPosition.zoom
        if (zoom < 14) {
            cameraPositionDelegate.move(
                point = cluster.appearance.geometry,
                zoom = zoom + 2,
                durationAnimation = cameraPositionDelegate.getSmoothAnimation(2f),
            )
        } else {
            if (CommonAlgorithm.isSingleCluster(CommonAlgorithm.getClusterPoints(cluster, listPoints))) {
                onSelectCluster(cluster)
            } else if (mapView.map.cameraPosition.zoom == 19.0f) {
                onSelectCluster(cluster)
            } else {
                cameraPositionDelegate.move(
                    point = cluster.appearance.geometry,
                    zoom = mapView.map.cameraPosition.zoom + 1,
                    durationAnimation = cameraPositionDelegate.getSmoothAnimation(2f),
                )
            }
        }
        return true
    }

    /**
     * Plain clusters show their item count and route taps to onClusterTap.
     */
    override fun onClusterAdded(cluster: Cluster) {
        cluster.appearance.setIcon(createClusterProvider(size = cluster.size))
        cluster.addClusterTapListener(this)
    }

    /**
     * Fits the camera to all points and then moves there without animation. The fitted zoom is
     * reduced by 2.5 or by 1. With circles shown, a single point uses zoom 16; otherwise maxZoom
     * caps the zoom when given. With circles hidden, the zoom comes from radiusCircle: for example
     * 450 gives 13.5, while 0 or 5000 give 10.5. Nothing happens when there are no points.
     */
    fun fitBoundsOfMarkers(maxZoom: Float?, withExtraZoom: Boolean) {
        val points = listPoints.map { it.point }
        if (points.isNotEmpty()) {
            val box = CommonAlgorithm.getBounds(points)
            val position = mapView.map.cameraPosition(box)
            var zoom = position.zoom - if (withExtraZoom) 2.5f else 1f

            if (showCircle) {
                if (points.size == 1) {
                    zoom = 16f
                } else maxZoom?.let { maxZoomValue ->
                    zoom = minOf(zoom, maxZoomValue)
                }
            } else {
                zoom = when (radiusCircle) {
                    in 1f..300f -> 14f
                    in 301f..500f -> 13.5f
                    in 501f..800f -> 13f
                    in 801f..1200f -> 12.5f
                    in 1201f..1500f -> 12f
                    in 1501f..2000f -> 11.5f
                    in 2001f..3000f -> 11f
                    else -> 10.5f
                }
            }
            cameraPositionDelegate.move(
                point = position.target,
                zoom = zoom,
                durationAnimation = 0f
            )
        }
    }

    /**
     * Replaces the stored points but does not clear placemarks already on the map; deleteToMap
     * does that. The starting zoom picks the collection: at 14.5 and above the info markers are
     * used even when zoomed behaviour is off.
     */
    fun addToMap(points: List<YandexMapPoint>) {
        val filteredPoints = points.filter { point -> (point.point.latitude in LATITUDE_BOUNDS) }
        listPoints = filteredPoints.toMutableList()
        if (cameraPositionDelegate.getZoom() >= 14.5f) {
            addInfoMarkers(filteredPoints)
        } else {
            if (showCircle) {
                clusteredCollection.addPlacemarks(
                    filteredPoints.map { it.point }, createClusterProvider(size = 1), IconStyle(),
                )
            }

            clusteredCollection.clusterPlacemarks(clusterRadius, 21)
            clusteredCollection.removeTapListener(tapListener)
            clusteredCollection.addTapListener(tapListener)
        }
    }

    /**
     * Removes the camera listener and disposes any filtering still in progress.
     */
    fun stop() {
        mapView.map.removeCameraListener(this)
        disposables.dispose()
    }

    /**
     * Until this is called, camera moves do not refresh the drawn points.
     */
    fun start() {
        mapView.map.addCameraListener(this)
    }

    fun deleteToMap() {
        listPoints.clear()
        pointLookupTable.clear()
        clusteredCollection.clear()
        zoomedClusteredCollection.clear()
    }

    /**
     * Records the selection, then draws it with the zoomed marker at zoom 14.5 and above with
     * zoomed behaviour on, or with the plain marker otherwise.
     */
    fun addSelectPlaceMark(point: Point, count: Int, data: MapData?) {
        selectedClusterPoint = point to count
        selectedClusterData = data
        if (cameraPositionDelegate.getZoom() >= 14.5f && isZoomedBehaviourEnabled) {
            zoomedSelectedPlaceMark.select(point, count, data)
        } else {
            selectedPlaceMark.select(point, count)
        }
    }

    /**
     * Clears the state, notifies the listener and unselects both markers, so it works whichever
     * marker was drawn.
     */
    fun removeSelectedPlaceMark() {
        selectedClusterData = null
        selectedClusterPoint = null
        clusterSelectionListener?.onUnselected()
        selectedPlaceMark.unselect()
        zoomedSelectedPlaceMark.unselect()

    }

    fun removeClusterSelectionListener() {
        this.clusterSelectionListener = null
    }

    fun setClusterSelectionListener(clusterSelectionListener: ClusterSelectionListener) {
        this.clusterSelectionListener = clusterSelectionListener
    }

    /**
     * Clears the selection only while a listener is set.
     */
    fun dispatchSelected() {
        if (clusterSelectionListener != null) {
            removeSelectedPlaceMark()
        }
    }

    fun disableClustering() {
        isClustering = false
    }

    fun getSelectedCluster(): Pair<Point, Int>? {
        return selectedClusterPoint
    }

    /**
     * Resolves the tap to the nearest stored point. With a listener, that point is selected unless
     * it is already the selected one. Without a listener, the camera zooms to it instead.
     */
    private fun onSelectPin(objectPoint: Point) {
        val findNearestPoint = CommonAlgorithm.findNearestPoint(objectPoint, listPoints)
        val activeListener = hasActiveSelectionListener()
        if (activeListener) {
            if (isNoSelectedPlaceMark(findNearestPoint.point)) {
                selectPlaceMarks(listOf(findNearestPoint.id), findNearestPoint.point, findNearestPoint.data)
            }
        } else {
            cameraPositionDelegate.moveToMaxZoomWithSmoothAnimation(findNearestPoint.point)
        }
    }

    private fun createClusterProvider(size: Int, isSelected: Boolean = false): ImageProvider =
        ClusterProvider(placeMarkConfiguration, size, isSelected)

    private fun createZoomedClusterProvider(
        title: String,
        price: String,
        size: Int,
        isSelected: Boolean = false,
    ): ImageProvider =
        ZoomedClusterProvider(placeMarkConfiguration, size, price, isSelected, title)

    /**
     * The reported data is the cheapest item in the placemarks' userData. When no placemark
     * carries data, as in the plain collection, it is the cheapest of the cluster's points matched
     * from listPoints. A repeated tap on the already selected cluster is ignored.
     */
    private fun onSelectCluster(cluster: Cluster) {
        val clusterPoints = CommonAlgorithm.getClusterPoints(cluster, listPoints)
        val cameraTarget = cluster.appearance.geometry
        val data = cluster.getMapDataByMinPrice() ?: clusterPoints
            .mapNotNull { it.data }
            .minByOrNull { it.price.raw }

        if (hasActiveSelectionListener() && isNoSelectedPlaceMark(cameraTarget)) {
            selectPlaceMarks(clusterPoints.map { it.id }, cameraTarget, data)
        }
    }

    /**
     * True when nothing is selected or the selected point differs from the given one.
     */
    private fun isNoSelectedPlaceMark(point: Point): Boolean {
        return selectedClusterPoint?.first != point
    }

    private fun hasActiveSelectionListener(): Boolean {
        return clusterSelectionListener != null
    }

    /**
     * The old selection is removed first, which also fires onUnselected, before the new one is
     * reported. In zoomed mode only the state is stored, and the next onPointsReceived draws the
     * zoomed marker from it. Otherwise the plain marker is drawn at once.
     */
    private fun selectPlaceMarks(list: List<Long>, centralPoint: Point, data: MapData?) {
        removeSelectedPlaceMark()

        if (isZoomedBehaviourEnabled) {
            selectedClusterPoint = centralPoint to list.size
            selectedClusterData = data
        } else {
            addSelectPlaceMark(centralPoint, list.size, data)
        }

        clusterSelectionListener?.onSelected(list, centralPoint)
    }

    /**
     * Hides the active collection, rebuilds it only if the visible points or the zoom changed,
     * then fades it back in over 0.3 seconds when circles are shown. Both collections are cleared
     * on a rebuild, so only one kind of cluster is on the map at a time. The tap listener is
     * attached again after each pass.
     */
    private fun onPointsReceived(points: List<YandexMapPoint>, zoom: Float) {
        val useZoomedBehaviour = zoom >= 14.5f && isZoomedBehaviourEnabled
        if (useZoomedBehaviour) {
            zoomedClusteredCollection.isVisible = false
            if (points != visibleItems || zoom != oldZoom) {
                clusteredCollection.clear()
                zoomedClusteredCollection.clear()

                addInfoMarkers(points)
            }
            zoomedClusteredCollection.setVisible(
                showCircle,
                Animation(Animation.Type.SMOOTH, 0.3f),
                null,
            )
        } else {
            clusteredCollection.isVisible = false
            if (points != visibleItems || zoom != oldZoom) {
                zoomedClusteredCollection.clear()
                clusteredCollection.clear()
                clusteredCollection.addPlacemarks(
                    points.map { it.point },
                    createClusterProvider(size = 1),
                    IconStyle(),
                )
                clusteredCollection.clusterPlacemarks(clusterRadius, 21)
            }
            clusteredCollection.removeTapListener(tapListener)
            clusteredCollection.addTapListener(tapListener)
            clusteredCollection.setVisible(
                showCircle,
                Animation(Animation.Type.SMOOTH, 0.3f),
                null,
            )
        }

        // repaint selected items
        if (isZoomedBehaviourEnabled) {
            // A rebuild removes the drawn marker context, so the stored selection is drawn again,
            // but only when its data is known.
            selectedClusterPoint?.let { selectedPoint ->
                if (selectedClusterData != null) {
                    addSelectPlaceMark(selectedPoint.first, selectedPoint.second, selectedClusterData)
                }
            }
        }

        // Stored after drawing so the next call can compare against this pass.
        visibleItems = points
        oldZoom = zoom
    }

    /**
     * Collects the MapData from every placemark whose userData is a list and returns the one with
     * the lowest raw price. Returns null when no placemark carries such data.
     */
    private fun Cluster.getMapDataByMinPrice() = placemarks
        .filter { it.userData != null }
        .mapNotNull { it.userData as? List<*> }
        .map { listOfData ->
            listOfData.map { item ->
                item as? MapData
            }.filterNotNull()
        }
        .flatten()
        .minByOrNull { it.price.raw }

    /**
     * Only stores the values; they take effect at the next addToMap, camera update or
     * fitBoundsOfMarkers call.
     */
    fun showCircle(isShowCircle: Boolean, radius: Float) {
        showCircle = isShowCircle
        radiusCircle = radius
    }
}
