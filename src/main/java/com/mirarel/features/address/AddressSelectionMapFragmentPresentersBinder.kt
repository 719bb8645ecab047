/*
 * Moxy binder for AddressSelectionMapFragment. It lists the fragment's two presenter fields, and
 * for each one Moxy calls providePresenter to get an instance and bind to store it in the matching
 * lateinit field. Both fields use the LOCAL type with a null tag, and the field names passed to
 * PresenterField match the properties they set.
 */
package com.mirarel.features.address

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `AddressSelectionMapFragment$$PresentersBinder` : PresenterBinder<AddressSelectionMapFragment>() {
    /**
     * Returns the geolocation binder before the location binder. Each call builds a new list with
     * new binder objects.
     */
    override fun getPresenterFields(): List<PresenterField<AddressSelectionMapFragment>> {
        val arrayList: ArrayList<PresenterField<AddressSelectionMapFragment>> = ArrayList()

        arrayList.add(geolocationPresenterBinder())
        arrayList.add(locationPresenterBinder())
        return arrayList
    }

    /**
     *  Binder for AddressSelectionMapFragment.locationPresenter
     */
    inner class locationPresenterBinder : PresenterField<AddressSelectionMapFragment>(
        "locationPresenter", PresenterType.LOCAL, null, LocationPresenter::class.java
    ) {
        /**
         * Casts to LocationPresenter. A presenter of any other type throws ClassCastException
         * here.
         */
        override fun bind(AddressSelectionMapFragment: AddressSelectionMapFragment, presenter: MvpPresenter<*>) {
            AddressSelectionMapFragment.locationPresenter = presenter as LocationPresenter
        }
        /**
         * Delegates creation to the fragment, which resolves the presenter from its own scope.
         */
        override fun providePresenter(AddressSelectionMapFragment: AddressSelectionMapFragment): MvpPresenter<*> {
            return AddressSelectionMapFragment.provideLocationPresenter()
        }
    }

    /**
     *  Binder for AddressSelectionMapFragment.geolocationPresenter
     */
    inner class geolocationPresenterBinder : PresenterField<AddressSelectionMapFragment>(
        "geolocationPresenter", PresenterType.LOCAL, null, AddressSelectionMapPresenter::class.java
    ) {
        /**
         * Assigns the field that the fragment's lazy presenter override reads, so it must run
         * before that property is first used.
         */
        override fun bind(AddressSelectionMapFragment: AddressSelectionMapFragment, presenter: MvpPresenter<*>) {
            AddressSelectionMapFragment.geolocationPresenter = presenter as AddressSelectionMapPresenter
        }
        /**
         * Uses the fragment's providePresenter, whose scope holds the Coordinates binding this
         * presenter's constructor needs.
         */
        override fun providePresenter(AddressSelectionMapFragment: AddressSelectionMapFragment): MvpPresenter<*> {
            return AddressSelectionMapFragment.providePresenter()
        }
    }
}
