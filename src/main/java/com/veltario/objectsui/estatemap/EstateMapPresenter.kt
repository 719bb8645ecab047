/*
 * Loads one estate object by the injected id and fills the map screen from it. The view gets a
 * marker if the object has coordinates, then a title with the id, then a fitBounds call. All calls
 * go through viewState, so Moxy can replay them to a view that attaches later. Back clicks leave
 * the screen through the fragment router.
 */
package com.veltario.objectsui.estatemap

import com.arellomobile.mvp.InjectViewState
import com.core.models.space.data.objects.TicketObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.toPoint
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.`object`.ObjectInteractor
import javax.inject.Inject

@InjectViewState
class EstateMapPresenter @Inject constructor(
        override val schedulers: SchedulersProvider,
        @param:EstateObjectId private val id: PrimitiveWrapper<Long>,
        private val objectInteractor: ObjectInteractor,
        private val resourceManager: ResourceManager,
        private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<EstateMapView>() {

    init {
        // Loading starts at construction, before any view attaches; the viewState keeps the
        // results for views that attach afterwards.
        objectInteractor.getById(id.value).bindSubscriptionAsync(::onSuccess)
    }

    internal fun onSuccess(estate: TicketObject) {
        // With no address or no coordinates no marker is shown, but the title and fitBounds calls
        // still run.
        estate.address?.coordinates?.let {
            viewState.showMarker(
                    YandexMapPoint(id = estate.id, point = it.toPoint())
            )
        }
        viewState.showTitle(resourceManager.getString(R.string.shared_id, estate.id))
        // Runs last, after the marker call.
        viewState.fitBounds()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }
}
