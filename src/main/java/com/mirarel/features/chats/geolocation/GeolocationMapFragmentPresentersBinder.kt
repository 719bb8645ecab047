/*
 * Tells the MVP library which presenter fields GeolocationMapFragment has and how to fill them.
 * For each field descriptor, the library calls providePresenter on the fragment to create the
 * instance and then bind to store it in the matching lateinit property. Both fields are LOCAL with
 * a null tag.
 */
package com.mirarel.features.chats.geolocation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

internal class `GeolocationMapFragment$$PresentersBinder` : PresenterBinder<GeolocationMapFragment>() {

    /**
     * Builds a new list on each call: first the geolocation presenter, then the location
     * presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<GeolocationMapFragment>> {
        return ArrayList<PresenterField<GeolocationMapFragment>>().apply {
            add(geolocationPresenterBinder())
            add(locationPresenterBinder())
        }
    }

    /**
     * The string is the target property name and the class is the presenter type it expects.
     */
    inner class geolocationPresenterBinder : PresenterField<GeolocationMapFragment>("geolocationPresenter", PresenterType.LOCAL, null, GeolocationMapPresenter::class.java) {

        override fun bind(target: GeolocationMapFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails this cast with a ClassCastException.
            target.geolocationPresenter = presenter as GeolocationMapPresenter
        }

        override fun providePresenter(delegateProvider: GeolocationMapFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }

    }

    inner class locationPresenterBinder : PresenterField<GeolocationMapFragment>("locationPresenter", PresenterType.LOCAL, null, LocationPresenter::class.java) {

        override fun bind(target: GeolocationMapFragment, presenter: MvpPresenter<*>) {
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegateProvider: GeolocationMapFragment): MvpPresenter<*> {
            // Delegates to the fragment, which resolves the instance from its scope.
            return delegateProvider.provideLocationPresenter()
        }
    }
}
