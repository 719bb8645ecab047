/*
 * Loads one estate by the injected id and pushes it to the map view: a marker with its radius, its
 * short description as the title, then a fit of the bounds. A snackbar warns when the coordinates
 * are flagged as inaccurate. Back clicks exit through the fragment router.
 */
package com.veltario.objectsui.estatemapold

import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.Estate
import com.core.models.data.estate.getMiniDescription
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.toPoint
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.estate.EstateInteractor

/** Презентер карты объекта. */
class EstateMapPresenter(
    override val schedulers: SchedulersProvider,
    @EstateObjectId private val id: PrimitiveWrapper<Long>,
    estateInteractor: EstateInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
) : RxMvpPresenter<EstateMapView>() {

    /**
     * The load is subscribed in the constructor. Commands issued to viewState before a view
     * attaches are kept by their strategies and replayed later.
     */
    init {
        bindSubscriptionAsync(estateInteractor.getById(id.value), ::onSuccess)
    }


    private fun onSuccess(estate: Estate) {
        val miniDescription = estate.getMiniDescription(resourceManager)
        // The flag is compared with true, so a null flag shows no warning.
        if (estate.coordsInnacurate == true) {
            snackBarInteractor.showSnackbarV2(SnackbarData(messageRes = R.string.search_map_object_location_is_in_center))
        }
        val latitude = estate.latitude
        val longitude = estate.longitude
        // A marker needs both coordinates. With latitude 55.7 and a null longitude no marker is
        // shown, yet the title and the bounds fit still follow.
        if (latitude != null && longitude != null) {
            val marker = YandexMapPoint(id = estate.id, point = LatLng(latitude, longitude).toPoint())
            viewState.showMarker(marker, estate.radius)
        }
        viewState.showTitle(miniDescription)
        viewState.fitBounds()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }
}
