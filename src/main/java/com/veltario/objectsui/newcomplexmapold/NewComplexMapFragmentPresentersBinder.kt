/*
 * Connects the fragment to its two presenters. getPresenterFields lists one field for presenter
 * and one for locationPresenter, both of LOCAL type. For each field, providePresenter asks the
 * fragment to build the instance through its provide method, and bind casts the result and stores
 * it in the matching lateinit property of the fragment.
 */
package com.veltario.objectsui.newcomplexmapold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `NewComplexMapFragment$$PresentersBinder` : PresenterBinder<NewComplexMapFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewComplexMapFragment>> {
        return mutableListOf<PresenterField<NewComplexMapFragment>>().apply {
            add(presenterBinder())
            add(locationPresenterBinder())
        }
    }
    inner class presenterBinder : PresenterField<NewComplexMapFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NewComplexMapPresenter::class.java
    ) {
        override fun bind(target: NewComplexMapFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter in this field returns the fragment's
            // NewComplexMapPresenter.
            target.presenter = presenter as NewComplexMapPresenter
        }

        override fun providePresenter(delegateFragment: NewComplexMapFragment): MvpPresenter<*> {
            return delegateFragment.providePresenter()
        }
    }

    inner class locationPresenterBinder : PresenterField<NewComplexMapFragment>(
        "locationPresenter",
        PresenterType.LOCAL,
        null,
        LocationPresenter::class.java
    ) {
        override fun bind(target: NewComplexMapFragment, presenter: MvpPresenter<*>) {
            // Fills the fragment's lateinit locationPresenter, which the permission and location
            // callbacks rely on.
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegateFragment: NewComplexMapFragment): MvpPresenter<*> {
            return delegateFragment.provideLocationPresenter()
        }
    }
}
