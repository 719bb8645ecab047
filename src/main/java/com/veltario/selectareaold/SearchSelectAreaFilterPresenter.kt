/*
 * Lets the user draw an area on a map for the search filter. current holds the area as a
 * PolygonStates value taken from the filter at construction. The click and painting callbacks
 * change it and switch the view between create, cancel and clear modes. onDoneClick closes the
 * dialog and broadcasts it.
 */
package com.veltario.selectareaold

import com.core.models.data.city.City
import com.core.models.data.coordinates.LatLng
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.business.FilterHolder
import com.veltario.selectarea.PolygonStates
import com.veltario.selectarea.PolygonWrapper
import com.quararo.catalogs.city.CityInteractor
import com.quararo.map.view.MapConfiguration
import com.yandex.mapkit.geometry.Point

class SearchSelectAreaFilterPresenter(
    override val schedulers: SchedulersProvider,
    filterHolder: FilterHolder,
    private val dialogRouter: DialogRouter,
    cityInteractor: CityInteractor
) : RxMvpPresenter<SearchSelectAreaFilterView>() {

    /**
     * Disabled near-me uses the filter's saved polygon, or an empty list when that is null.
     * Enabled uses the area built around the user. Any other value starts as EmptyPolygon.
     */
    private var current = when (filterHolder.filter.objectsNearWithMe) {
        is ObjectsNearWithMe.Disabled -> PolygonStates.Polygon(filterHolder.filter.polygon ?: emptyList())
        is ObjectsNearWithMe.Enabled -> PolygonStates.AreaNearWithMe((filterHolder.filter.objectsNearWithMe as ObjectsNearWithMe.Enabled).buildArea())
        else -> PolygonStates.EmptyPolygon
    }

    init {
        // requireNotNull fails the chain if the city lookup yields null, and then the success
        // callback that sets up the map is not reached.
        val singleCityLatLng = cityInteractor.singleGetById(filterHolder.filter.address.city.id)
            .map { cityToLatLng(requireNotNull(it)) }
        bindSubscriptionAsync(singleCityLatLng, onSuccess = {
            viewState.initializeMap(
                MapConfiguration(
                    Point(it.latitude.toDouble(), it.longitude.toDouble()),
                    10f,
                    17f,
                    5f
                )
            )
        })

        val list = when (val state = current) {
            is PolygonStates.Polygon -> state.coordinates
            is PolygonStates.AreaNearWithMe -> state.coordinates
            PolygonStates.EmptyPolygon -> emptyList()
        }
        // An existing non-empty area is drawn at once with the clear button offered; otherwise the
        // user starts in create mode.
        if (list.isNotEmpty()) {
            viewState.enableClearPaintState()
            viewState.showPaint(list)
        } else {
            viewState.enableCreatePaintState()
        }
    }


    fun onCreatePaintClick() {
        viewState.enableCancelPaintState()
    }

    fun onCancelPaintClick() {
        viewState.enableCreatePaintState()
    }

    fun onClearPaintClick() {
        current = PolygonStates.EmptyPolygon
        viewState.enableCreatePaintState()
        viewState.removePaint()
    }

    fun onPaintingEnded(dots: List<Point>) {
        // At least three distinct points are needed. A stroke of [A, B, A, B] has two, so it is
        // discarded. The stored polygon still keeps every point, repeats included.
        if (dots.toSet().size >= 3) {
            val polygon = dots.map { LatLng(it.latitude.toFloat(), it.longitude.toFloat()) }
            current = PolygonStates.Polygon(polygon)
            viewState.showPaint(polygon)
            viewState.enableClearPaintState()
        } else {
            viewState.removePaint()
            viewState.enableCancelPaintState()
        }
    }

    fun onDoneClick() {
        dialogRouter.exit()
        // 8277 is the result code the selected area is delivered under
        ResultBroadcasters.sendResult(
            8277,
            PolygonWrapper(
                when (val polygon = current) {
                    is PolygonStates.Polygon -> if (polygon.coordinates.isEmpty()) {
                        // A Polygon with no coordinates is sent as EmptyPolygon; AreaNearWithMe
                        // and EmptyPolygon pass through unchanged.
                        PolygonStates.EmptyPolygon
                    } else {
                        polygon
                    }
                    else -> polygon
                }
            )
        )
    }

    companion object {
        private fun cityToLatLng(it: City): LatLng {
            // Throws if the city has no coordinates, which fails the lookup chain started in init.
            val coordinates = it.coordinates!!
            return LatLng(coordinates.latitude, coordinates.longitude)
        }
    }
}
