/*
 * Presenter for a map of one builder's new complexes. At construction it reads the complexes from
 * cache, turns those with coordinates into markers, sets the starting camera and shows the
 * builder's cached title. Afterwards the fragment calls back with saved points, restored
 * selections and cluster taps, and all of these work against that one cached list.
 */
package com.veltario.objectsui.buildermap

import com.core.models.data.coordinates.LatLng
import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.toPoint
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractor
import com.yandex.mapkit.geometry.Point
import javax.inject.Inject

/**
 * The complexes are the ones the builder screen stored under this builder id before it opened the
 * map; a complex with coordinates gets a marker and opens its new complex screen.
 */
class BuilderMapPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @BuilderId builderId: PrimitiveWrapper<Long>,
    @IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    private val fragmentRouter: FragmentRouter,
    private val objectsNavigator: ObjectsNavigator,
    builderInteractor: BuilderInteractor,
    newComplexInBuilderInteractor: NewComplexInBuilderInteractor,
) : RxMvpPresenter<BuilderMapView>() {

    private val isSearchByFilter = isSearchByFilter.value
    /**
     * Declared above the init block so it is filled before init reads it; Kotlin runs property
     * initializers and init blocks in source order.
     */
    private val newComplexes = newComplexInBuilderInteractor.getByBuilderIdFromCache(builderId.value)

    init {
        // Complexes without coordinates are skipped. For A (with coordinates), B (without) and C
        // (with), the markers are A and C, and the camera starts on A.
        val markers = newComplexes.mapNotNull { complex ->
            complex.coordinates?.let { YandexMapPoint(complex.id, it.toPoint()) }
        }
        viewState.initializeMap(
            MapConfiguration(markers.firstOrNull()?.point ?: DEFAULT_CITY_LOCATION.toPoint(), 13f)
        )
        showMarkers(markers)
        // No title is shown when the builder id has no entry in the cache map.
        builderInteractor.getBuilderCacheMap()[builderId.value]?.let { showTitle(it.title) }
    }

    fun showTitle(title: String) {
        viewState.showTitle(title)
    }

    /**
     * Markers the fragment saved; they are shown only when the complexes were lost with the process.
     */
    fun initializeMap(points: List<Pair<Long, LatLng>>) {
        // An empty cached list also means onClusterSelected finds nothing, so saved markers can be
        // shown but not selected.
        if (newComplexes.isEmpty()) {
            showMarkers(points.map { (id, latLng) -> YandexMapPoint(id, latLng.toPoint()) })
        }
    }

    fun restoreSelectedNewComplex(newComplex: NewComplexesInBuilder) {
        newComplex.coordinates?.let { viewState.showNewComplex(newComplex, it.toPoint()) }
    }

    fun onClusterSelected(ids: List<Long>, centerPoint: Point) {
        // Picks the first cached complex, in list order, whose id is in the cluster. The view is
        // centred on the cluster point, not on the complex's own coordinates.
        newComplexes.firstOrNull { it.id in ids }?.let { viewState.showNewComplex(it, centerPoint) }
    }

    fun onClusterUnselected() {
        viewState.hideSelection()
    }

    fun onSelectEstateClick(newComplexId: Long) {
        objectsNavigator.forwardToNewComplex(newComplexId, isSearchByFilter)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private fun showMarkers(markers: List<YandexMapPoint>) {
        // With no markers, neither command is sent, so the map keeps its initial camera.
        if (markers.isEmpty()) return
        viewState.showMarkers(markers)
        viewState.fitBounds()
    }
}
