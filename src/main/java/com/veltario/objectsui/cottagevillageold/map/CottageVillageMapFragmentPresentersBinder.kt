/*
 * Tells Moxy how to create and inject the two presenters of the map fragment. getPresenterFields
 * returns one LOCAL field per presenter. Each field obtains its instance from the fragment's
 * matching provide method and writes it into the fragment's lateinit property.
 */
package com.veltario.objectsui.cottagevillageold.map

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `CottageVillageMapFragment$$PresentersBinder` : PresenterBinder<CottageVillageMapFragment>() {

    /**
     * The map presenter field comes first, then the location presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CottageVillageMapFragment>> {
        val presenters = mutableListOf<PresenterField<CottageVillageMapFragment>>()
        presenters.add(presenterBinder())
        presenters.add(locationPresenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<CottageVillageMapFragment>(
            "presenter", PresenterType.LOCAL, null, CottageVillageMapPresenter::class.java) {

        override fun bind(tartget: CottageVillageMapFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            tartget.presenter = presenter as CottageVillageMapPresenter
        }

        override fun providePresenter(delegateTarget: CottageVillageMapFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    /**
     * Mirrors presenterBinder for the locationPresenter property, resolving its instance through
     * provideLocationPresenter.
     */
    inner class locationPresenterBinder : PresenterField<CottageVillageMapFragment>(
            "locationPresenter",
            PresenterType.LOCAL,
            null,
            LocationPresenter::class.java) {

        override fun bind(tartget: CottageVillageMapFragment, presenter: MvpPresenter<*>) {
            tartget.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegateTarget: CottageVillageMapFragment): MvpPresenter<*> {
            return delegateTarget.provideLocationPresenter()
        }
    }
}
