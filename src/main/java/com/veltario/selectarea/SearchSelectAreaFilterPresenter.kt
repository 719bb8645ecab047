/*
 * The presenter lets the user draw an area on a map for a space filter and returns the chosen area
 * when the dialog closes. On creation it loads the starting area from the filter into `current`.
 * It starts an async lookup of the city of the address's first (or default) office to centre the
 * map. It then shows either the existing outline or the empty create state. The click handlers
 * move the view between the create, cancel and clear paint states, onPaintingEnded replaces
 * `current` with the drawn outline, and onDoneClick closes the dialog and broadcasts `current`
 * inside a PolygonWrapper.
 */
package com.veltario.selectarea

import com.core.models.data.city.CitySpace
import com.core.models.data.coordinates.LatLng
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.models.data.address.getFirstOrDefault
import com.quararo.map.view.MapConfiguration
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.yandex.mapkit.geometry.Point

class SearchSelectAreaFilterPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    filterHolder: SpaceFilterHolder,
    citySpaceInteractor: CitySpaceInteractor,
) : RxMvpPresenter<SearchSelectAreaFilterView>() {

    /**
     * The area that onDoneClick sends. It is set in init, replaced when a drawing is accepted and
     * reset when the user clears.
     */
    private var current: PolygonStates

    init {
        // Disabled starts from the filter's saved polygon, with null becoming an empty list.
        // Enabled builds an area from the near-me settings, and any other value starts with no
        // area.
        current = when (val objects = filterHolder.filter.objectsNearWithMe) {
            is ObjectsNearWithMe.Disabled -> PolygonStates.Polygon(filterHolder.filter.polygon.orEmpty())
            is ObjectsNearWithMe.Enabled -> PolygonStates.AreaNearWithMe(objects.buildArea())
            else -> PolygonStates.EmptyPolygon
        }
        // The map is initialised only once the city lookup emits, so the view may already show the
        // paint state before the map is set up.
        bindSubscriptionAsync(
            citySpaceInteractor.singleById(filterHolder.filter.address.offices.getFirstOrDefault().cityId).map { it.toLatLng() },
            { viewState.initializeMap(MapConfiguration(Point(it.latitude.toDouble(), it.longitude.toDouble()), 10f, 17f, 5f)) },
        )
        // Both polygon kinds carry coordinates; only whether they are empty decides the starting
        // paint state.
        val coordinates = when (val c = current) {
            is PolygonStates.Polygon -> c.coordinates
            is PolygonStates.AreaNearWithMe -> c.coordinates
            is PolygonStates.EmptyPolygon -> emptyList()
        }
        // For example, a saved 4-point polygon is drawn with the clear control active, while an
        // empty one leaves the user in create state.
        if (coordinates.isNotEmpty()) {
            viewState.run {
                enableClearPaintState()
                showPaint(coordinates)
            }
        } else {
            viewState.enableCreatePaintState()
        }
    }

    private fun CitySpace.toLatLng(): LatLng {
        // A city without coordinates fails the map set-up (the map can't be centred).
        val coordinates = requireNotNull(coordinates)
        return LatLng(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        )
    }

    fun onCreatePaintClick() {
        viewState.enableCancelPaintState()
    }

    fun onCancelPaintClick() {
        viewState.enableCreatePaintState()
    }

    /**
     * Clearing drops the area entirely, so a later onDoneClick sends EmptyPolygon.
     */
    fun onClearPaintClick() {
        current = PolygonStates.EmptyPolygon
        viewState.run {
            enableCreatePaintState()
            removePaint()
        }
    }

    /**
     * Repeated points count once: the stroke [A, B, A, B] has 2 distinct points and is rejected.
     * `current` is then left unchanged and the view goes back to cancel state so the user can draw
     * again.
     */
    fun onPaintingEnded(dots: List<Point>) {
        if (dots.toSet().size < 3) {
            viewState.removePaint()
            viewState.enableCancelPaintState()
            return
        }
        // Map points hold Double values, while LatLng takes Float, so the stored coordinates lose
        // precision.
        val latLng = dots.map { LatLng(latitude = it.latitude.toFloat(), longitude = it.longitude.toFloat()) }
        current = PolygonStates.Polygon(latLng)
        viewState.run {
            showPaint(latLng)
            enableClearPaintState()
        }
    }

    /**
     * The dialog exits before the result is broadcast.
     */
    fun onDoneClick() {
        dialogRouter.exit()
        // An empty Polygon, such as one from a filter without a saved polygon, is sent as
        // EmptyPolygon, so "no area" always arrives in one form.
        val state = when (val c = current) {
            is PolygonStates.Polygon -> if (c.coordinates.isEmpty()) PolygonStates.EmptyPolygon else c
            else -> c
        }
        ResultBroadcasters.sendResult(8277, PolygonWrapper(state))
    }
}
