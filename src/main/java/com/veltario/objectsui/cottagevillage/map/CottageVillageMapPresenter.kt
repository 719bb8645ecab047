/*
 * Turns the injected cottage village id, named coordinates and name into map markers and sends the
 * whole initial map setup to the view state once, while the presenter is being constructed. After
 * that it keeps only those values and reacts to nothing but back clicks, which exit through the
 * fragment router.
 */
package com.veltario.objectsui.cottagevillage.map

import com.core.models.data.coordinates.LatLng
import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.toPoint
import com.veltario.objectsui.di.CottageVillageCoordinates
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.CottageVillageName
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.MapData
import com.quararo.map.view.YandexMapPoint

class CottageVillageMapPresenter(
    override val schedulers: SchedulersProvider,
    @CottageVillageId cottageVillageId: PrimitiveWrapper<Long>,
    @CottageVillageCoordinates cottageVillageCoordinates: PrimitiveWrapper<Array<CottageVillageMapFragment.Point>>,
    @CottageVillageName cottageVillageName: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<CottageVillageMapView>() {


    private val id: Long
    private val points: List<Pair<String, LatLng>>
    private val name: String

    init {
        id = cottageVillageId.value
        // Each array element becomes a (name, coordinates) pair; an empty array gives no pairs and
        // so no markers.
        points = cottageVillageCoordinates.value.map { it.name to it.coords }
        name = cottageVillageName.value

        // Every marker gets the village id rather than a per-point id, and the point name goes
        // into the price label. The map centres on the first marker, or on DEFAULT_CITY_LOCATION
        // when the list is empty, in which case showMarkers receives an empty list.
        points.map { item ->
            YandexMapPoint(
                this.id,
                item.second.toPoint(),
                MapData(MapData.Price(Double.MIN_VALUE, item.first, String.empty()))
            )
        }
            .also { markers ->
                viewState.initializeMap(
                    MapConfiguration(
                        markers.firstOrNull()?.point ?: DEFAULT_CITY_LOCATION.toPoint(),
                        13f
                    )
                )
                // These view commands use the add-to-end-single strategy, so replay follows this
                // call order and a reattached view gets the map configuration before the markers
                // and title.
                viewState.enableZoomedBehaviour()
                viewState.showMarkers(markers)
                viewState.showTitle(name)
            }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    companion object
}
