/*
 * Connects the fragment's two presenter properties to the MVP library. getPresenterFields returns
 * one field descriptor for each presenter, with the location presenter first. Each descriptor
 * creates its presenter through the fragment's matching provide method. bind then writes that
 * instance into the fragment's lateinit property.
 */
package searchmap.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `SearchMapFragment$$PresentersBinder` : PresenterBinder<SearchMapFragment>() {
    override fun getPresenterFields(): List<PresenterField<SearchMapFragment>> = arrayListOf(
        locationPresenterBinder(),
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<SearchMapFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        SearchMapPresenter::class.java
    ) {
        // Casts to SearchMapPresenter; a presenter of another type throws ClassCastException here.
        override fun bind(target: SearchMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchMapPresenter
        }

        override fun providePresenter(delegate: SearchMapFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }

    inner class locationPresenterBinder : PresenterField<SearchMapFragment>(
        "locationPresenter",
        PresenterType.LOCAL, null,
        LocationPresenter::class.java
    ) {
        /**
         * Same as presenterBinder.bind, but fills locationPresenter, which
         * onRequestPermissionsResult and requestLocationPermission use.
         */
        override fun bind(target: SearchMapFragment, presenter: MvpPresenter<*>) {
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegate: SearchMapFragment): MvpPresenter<*> {
            return delegate.provideLocationPresenter()
        }
    }

}
