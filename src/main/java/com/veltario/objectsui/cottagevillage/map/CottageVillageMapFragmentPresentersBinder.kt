/*
 * Tells the MVP library about the fragment's two presenter fields. For each field,
 * providePresenter calls the fragment's matching @ProvidePresenter method, and bind casts the
 * instance and assigns it to the lateinit property. Both fields are LOCAL with a null tag.
 */
package com.veltario.objectsui.cottagevillage.map

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `CottageVillageMapFragment$$PresentersBinder` : PresenterBinder<CottageVillageMapFragment>() {

    override fun getPresenterFields(): List<PresenterField<CottageVillageMapFragment>> {
        // Lists the main presenter first and the location presenter second.
        return listOf(presenterBinder(), locationPresenterBinder())
    }

    inner class presenterBinder : PresenterField<CottageVillageMapFragment>(
        "presenter", PresenterType.LOCAL, null, CottageVillageMapPresenter::class.java
    ) {
        override fun bind(fragment: CottageVillageMapFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library supplies a presenter of another type.
            fragment.presenter = presenter as CottageVillageMapPresenter
        }

        override fun providePresenter(fragment: CottageVillageMapFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    inner class locationPresenterBinder : PresenterField<CottageVillageMapFragment>(
        "locationPresenter", PresenterType.LOCAL, null, LocationPresenter::class.java
    ) {
        override fun bind(fragment: CottageVillageMapFragment, presenter: MvpPresenter<*>) {
            fragment.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(fragment: CottageVillageMapFragment): MvpPresenter<*> {
            return fragment.provideLocationPresenter()
        }
    }
}
