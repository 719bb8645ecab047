/*
 * Loads one cottage village by the injected id as soon as the presenter is constructed, and turns
 * the result into view commands: a map with a single marker, then the title. Because the load
 * starts in init, results can arrive before any view attaches, and viewState holds them until one
 * does. The back action goes straight to the fragment router.
 */
package com.veltario.objectsui.cottagevillageold.map

import com.core.models.data.cottagevillage.CottageVillage
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.toPoint
import com.veltario.objectsui.di.CottageVillageId
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.cottagevillage.CottageVillageRepository

class CottageVillageMapPresenter(
    override val schedulers: SchedulersProvider,
    @CottageVillageId cottageVillageId: PrimitiveWrapper<Long>,
    private val cottageVillageRepository: CottageVillageRepository,
    private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<CottageVillageMapView>() {

    private val id = cottageVillageId.value

    /**
     * The request is issued once per presenter instance, and only a success handler is passed to
     * bindSubscriptionAsync here.
     */
    init {
        cottageVillageRepository.getById(id)
            .bindSubscriptionAsync(::onSuccess)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private fun onSuccess(cottageVillage: CottageVillage) {
        val coordinates = cottageVillage.coordinates
        // A village with null coordinates gets no map setup and no marker, but its title is still
        // shown.
        if (coordinates != null) {
            val startPoint = coordinates.toPoint()
            // The map is set up before the marker is added, and both use the same point, so the
            // camera opens at zoom 13 centred on the marker.
            viewState.initializeMap(
                MapConfiguration(
                    startPoint = startPoint,
                    startZoom = 13f
                )
            )
            viewState.showMarker(
                YandexMapPoint(
                    id = cottageVillage.id,
                    point = startPoint
                )
            )
        }
        viewState.showTitle(cottageVillage.name)
    }

    companion object
}
