/*
 * Address-selection map screen that starts at coordinates passed in through its arguments.
 * newInstance stores the coordinates in a Bundle, the lazy property reads them back, and the
 * injector binds them into the fragment's scope under the Coordinates name so the presenter can
 * receive them. Two Moxy presenters are created from that scope through the @ProvidePresenter
 * methods, and the presenters binder assigns them to the lateinit fields. Lazy overrides then hand
 * those fields to the base class.
 */
package com.mirarel.features.address

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.coordinates.LatLng
import com.veltario.location.LocationPresenter
import com.dorroro.address.selectonmap.BaseAddressSelectionMapFragment
import com.dorroro.address.selectonmap.BaseAddressSelectionMapPresenter
import com.mirarel.di.Coordinates
import toothpick.config.Module

class AddressSelectionMapFragment : BaseAddressSelectionMapFragment() {
	
	/**
	 * Set by the presenters binder. The lazy presenter below must not be read before that
	 * assignment, or the lateinit access throws.
	 */
	lateinit var geolocationPresenter: AddressSelectionMapPresenter
	
	@ProvidePresenter
	fun providePresenter(): AddressSelectionMapPresenter {
		return scope.getInstance(AddressSelectionMapPresenter::class.java)
	}
	
	/**
	 * Lazy so the lateinit field is read on first use rather than at construction, when the binder
	 * hasn't assigned it yet.
	 */
	override val presenter: BaseAddressSelectionMapPresenter by lazy { geolocationPresenter }

	
	lateinit var locationPresenter: LocationPresenter
	
	@ProvidePresenter
	fun provideLocationPresenter(): LocationPresenter {
		return scope.getInstance(LocationPresenter::class.java)
	}
	
	override val baseLocationPresenter: LocationPresenter by lazy { locationPresenter }

	
	companion object {
		private const val ADDRESS_SELECTION_MAP_COORDINATES = "ADDRESS_SELECTION_MAP_COORDINATES"
		
		/**
		 * The coordinates travel in the arguments Bundle as a Parcelable, so they are available
		 * again from the arguments when the fragment is recreated.
		 */
		fun newInstance(coordinates: com.core.models.data.coordinates.LatLng) = AddressSelectionMapFragment().apply {
            val arguments = Bundle()

            arguments.putParcelable(ADDRESS_SELECTION_MAP_COORDINATES, coordinates)
            this.arguments = arguments
        }
	}
	
	/**
	 * Throws NullPointerException with the key and class name if the argument is missing. A value
	 * of another type fails the cast.
	 */
	val coordinates: com.core.models.data.coordinates.LatLng by lazy { (arguments?.get(ADDRESS_SELECTION_MAP_COORDINATES) ?: throw NullPointerException("No argument for key [$ADDRESS_SELECTION_MAP_COORDINATES] in ${this.javaClass.simpleName}")) as com.core.models.data.coordinates.LatLng }

	
	/**
	 * Makes the coordinates injectable under the Coordinates name. Reading them here requires the
	 * arguments to have been set, as newInstance does.
	 */
	override val injector: ToothpickInjector = ToothpickInjector {
		installModules(Module().apply {
			bind(com.core.models.data.coordinates.LatLng::class.java).withName(Coordinates::class.java).toInstance(coordinates)
		})
	}
}
