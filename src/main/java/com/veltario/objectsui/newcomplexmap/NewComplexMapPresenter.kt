/*
 * Drives the new-complex map. On construction it reads the complex's houses from the cache and
 * turns those with coordinates into markers. It centres the map on the first marker at zoom 13,
 * shows the markers, and loads the complex name asynchronously for the title. Cluster events look
 * up the matching cached house to show or hide its card. Choosing a house forwards to its flat
 * list, carrying the stored isSearchByFilter flag.
 */
package com.veltario.objectsui.newcomplexmap

import com.core.models.data.coordinates.LatLng
import com.core.models.data.flat.list.FlatListByNewHouse
import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.toPoint
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.yandex.mapkit.geometry.Point
import javax.inject.Inject

/**
 * The houses are the ones the new complex screen stored under this complex id before it opened the
 * map (only houses with flats and coordinates); a house opens its flat list.
 */
class NewComplexMapPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    @IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    private val fragmentRouter: FragmentRouter,
    private val objectsNavigator: ObjectsNavigator,
    newComplexInteractor: NewComplexInteractor,
    newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
) : RxMvpPresenter<NewComplexMapView>() {

    private val isSearchByFilter = isSearchByFilter.value
    /**
     * Read once at construction. It is empty when the cache holds nothing for this id, and
     * initializeMap checks for that case.
     */
    private val newHouses = newHouseInNewComplexInteractor.getByIdFromCache(newComplexId.value)

    init {
        val markers = newHouses.mapNotNull { house ->
            house.coordinates?.let { YandexMapPoint(house.id.toLong(), it.toPoint()) }
        }
        // If no house has coordinates, the map starts at DEFAULT_CITY_LOCATION instead.
        viewState.initializeMap(
            MapConfiguration(markers.firstOrNull()?.point ?: DEFAULT_CITY_LOCATION.toPoint(), 13f)
        )
        showMarkers(markers)
        bindSubscriptionAsync(newComplexInteractor.getById(newComplexId.value)) { newComplex ->
            newComplex.name?.let { viewState.showTitle(it) }
        }
    }

    /**
     * Markers the fragment saved; they are shown only when the houses were lost with the process.
     */
    fun initializeMap(points: List<Pair<Long, LatLng>>) {
        // Skipped when the cache supplied houses, because init has already shown their markers.
        if (newHouses.isEmpty()) {
            showMarkers(points.map { (id, latLng) -> YandexMapPoint(id, latLng.toPoint()) })
        }
    }

    fun restoreSelectedNewHouse(newHouse: NewComplexGeneralPlans) {
        newHouse.coordinates?.let { viewState.showNewHouse(newHouse, it.toPoint()) }
    }

    fun onClusterSelected(ids: List<Long>, centerPoint: Point) {
        // Cluster ids are Long, so each house id goes through toLong before the membership check.
        // Only the first matching house is shown, and it is placed at the cluster's centre, not at
        // the house's own coordinates.
        newHouses.firstOrNull { it.id.toLong() in ids }?.let { viewState.showNewHouse(it, centerPoint) }
    }

    fun onClusterUnselected() {
        viewState.hideSelection()
    }

    fun onSelectEstateClick(newHouse: NewComplexGeneralPlans) {
        objectsNavigator.forwardToFlatsListNewComplexScreen(
            FlatListByNewHouse(newHouse.id.toLong(), newHouse.name, isSearchByFilter)
        )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private fun showMarkers(markers: List<YandexMapPoint>) {
        // An empty list sends nothing at all, so fitBounds is never asked to fit zero markers.
        if (markers.isEmpty()) return
        viewState.showMarkers(markers)
        viewState.fitBounds()
    }
}
