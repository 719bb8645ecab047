/*
 * Tells the presenter library which presenter fields EstateMapFragment has and how to fill them.
 * Each inner class names one lateinit field and declares it LOCAL with no tag. It creates the
 * presenter by calling the fragment's matching @ProvidePresenter method and assigns the result
 * back with a cast. getPresenterFields returns both entries, estate presenter first.
 */
package com.veltario.objectsui.estatemapold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `EstateMapFragment$$PresentersBinder` : PresenterBinder<EstateMapFragment>() {

    inner class presenterBinder : PresenterField<EstateMapFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EstateMapPresenter::class.java
    ) {
        /**
         * The cast assumes the instance came from providePresenter below; a presenter of another
         * type throws ClassCastException.
         */
        override fun bind(target: EstateMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EstateMapPresenter
        }

        override fun providePresenter(target: EstateMapFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    inner class locationPresenterBinder : PresenterField<EstateMapFragment>(
        "locationPresenter",
        PresenterType.LOCAL,
        null,
        LocationPresenter::class.java
    ) {
        override fun bind(target: EstateMapFragment, presenter: MvpPresenter<*>) {
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(target: EstateMapFragment): MvpPresenter<*> {
            return target.provideLocationPresenter()
        }
    }

    /**
     * Builds a new list on each call, so adding a presenter field to the fragment needs a matching
     * entry here.
     */
    override fun getPresenterFields(): MutableList<PresenterField<EstateMapFragment>> {
        return ArrayList<PresenterField<EstateMapFragment>>().apply {
            add(presenterBinder())
            add(locationPresenterBinder())
        }
    }
}
