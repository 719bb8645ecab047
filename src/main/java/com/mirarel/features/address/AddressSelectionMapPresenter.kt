/*
 * Presenter for choosing an address on a map. It passes its collaborators to
 * BaseAddressSelectionMapPresenter, and at construction it queues a command on the view state to
 * show the injected coordinates as a point.
 */
package com.mirarel.features.address

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.dorroro.address.business.AddressInteractor
import com.dorroro.address.business.SearchYandexAddressInteractor
import com.dorroro.address.data.toPoint
import com.dorroro.address.selectonmap.BaseAddressSelectionMapPresenter
import com.mirarel.di.Coordinates

@InjectViewState
class AddressSelectionMapPresenter(
	@Coordinates coordinates: com.core.models.data.coordinates.LatLng,
	override protected val schedulers: SchedulersProvider,
	private val fragmentRouter: FragmentRouter,
	private val searchYandexAddressInteractor: SearchYandexAddressInteractor,
	private val addressInteractor: AddressInteractor,
	private val loaderOverlayInteractor: LoaderOverlayInteractor) :
	BaseAddressSelectionMapPresenter(
		schedulers,
		fragmentRouter,
		searchYandexAddressInteractor,
		addressInteractor,
		loaderOverlayInteractor) {

	/**
	 * Runs after the base constructor, so viewState already exists. Moxy's view state records the
	 * command and applies it when a view attaches, so the map centres on the starting coordinates.
	 */
	init {
		viewState.showLocation(coordinates.toPoint())
	}

	private val coordinatesValue = coordinates
}
