/*
 * Registers the fragment's two presenter fields with the MVP framework. For each field it gives
 * the field name, the LOCAL type and the presenter class, creates the presenter through the
 * fragment's provide method and stores it in the lateinit field. getPresenterFields lists the
 * location presenter first.
 */
package searchmap.halfold.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

@SuppressWarnings("unused")
class `SearchMapFragment$$PresentersBinder` : PresenterBinder<SearchMapFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<SearchMapFragment>>(
        locationPresenterBinder(), presenterBinder()
    )

    inner class presenterBinder : PresenterField<SearchMapFragment>(
        "presenter", PresenterType.LOCAL, null, SearchMapPresenter::class.java
    ) {

        @SuppressWarnings("unchecked")
        override fun bind(fragment: SearchMapFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class given to this field. The lateinit presenter field stays
            // unset until bind runs.
            fragment.presenter = presenter as SearchMapPresenter
        }

        override fun providePresenter(fragment: SearchMapFragment)
                : MvpPresenter<*> = fragment.providePresenter()
    }

    inner class locationPresenterBinder : PresenterField<SearchMapFragment>(
        "locationPresenter", PresenterType.LOCAL, null, LocationPresenter::class.java
    ) {

        @SuppressWarnings("unchecked")
        override fun bind(fragment: SearchMapFragment, presenter: MvpPresenter<*>) {
            fragment.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(fragment: SearchMapFragment)
                : MvpPresenter<*> = fragment.provideLocationPresenter()
    }
}
