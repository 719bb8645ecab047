/*
 * Tells the Moxy presenter machinery which presenter fields EstateMapFragment has.
 * getPresenterFields returns one PresenterField for each field. Each field names the fragment
 * property, marks it LOCAL with no tag and gives its class. It gets the instance from the
 * fragment's matching provide method and writes it back in bind.
 */
package com.veltario.objectsui.estatemap

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `EstateMapFragment$$PresentersBinder` : PresenterBinder<EstateMapFragment>() {

    /**
     * Builds a new list with new field objects on every call, in the order presenter, then
     * locationPresenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<EstateMapFragment>> =
        mutableListOf(presenterBinder(), locationPresenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<EstateMapFragment>("presenter", PresenterType.LOCAL, null, EstateMapPresenter::class.java) {

        override fun bind(target: EstateMapFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance made by providePresenter below. A presenter of any
            // other type throws ClassCastException here.
            target.presenter = presenter as EstateMapPresenter
        }

        override fun providePresenter(delegateTarget: EstateMapFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }

    /**
     * Binds locationPresenter as a LOCAL presenter with no tag, made by the fragment's provideLocationPresenter.
     */
    inner class locationPresenterBinder :
        PresenterField<EstateMapFragment>("locationPresenter", PresenterType.LOCAL, null, LocationPresenter::class.java) {

        override fun bind(target: EstateMapFragment, presenter: MvpPresenter<*>) {
            // Same contract as above. Anything other than a LocationPresenter throws
            // ClassCastException.
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegateTarget: EstateMapFragment): MvpPresenter<*> =
            delegateTarget.provideLocationPresenter()
    }
}
