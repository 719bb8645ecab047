/*
 * Tells the MVP library how to fill the two presenter fields of SearchMapFragment.
 * getPresenterFields lists one PresenterField per field, in a fixed order. The library asks each
 * field for an instance through the fragment's provide method, then hands it back to bind, which
 * casts it and assigns it to the matching lateinit property.
 */
package searchmap.old.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `SearchMapFragment$$PresentersBinder` : PresenterBinder<SearchMapFragment>() {

    /**
     * The location presenter comes before the search presenter. Both are registered as LOCAL with
     * no tag.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SearchMapFragment?>> {
        val presenterFields = ArrayList<PresenterField<SearchMapFragment?>>()
        presenterFields.add(locationPresenterBinder())
        presenterFields.add(presenterBinder())
        return presenterFields
    }


    inner class locationPresenterBinder : PresenterField<SearchMapFragment?>(
        "locationPresenter",
        PresenterType.LOCAL, null,
        LocationPresenter::class.java
    ) {

        override fun bind(location: SearchMapFragment?, presenter: MvpPresenter<*>?) {
            // The cast throws if the library hands over a presenter of another class.
            location!!.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(location: SearchMapFragment?): MvpPresenter<*> {
            return location!!.provideLocationPresenter()
        }
    }

    inner class presenterBinder : PresenterField<SearchMapFragment?>(
        "presenter",
        PresenterType.LOCAL, null,
        SearchMapPresenter::class.java
    ) {

        override fun bind(location: SearchMapFragment?, presenter: MvpPresenter<*>?) {
            location!!.presenter = presenter as SearchMapPresenter
        }

        override fun providePresenter(location: SearchMapFragment?): MvpPresenter<*> {
            return location!!.providePresenter()
        }
    }
}
