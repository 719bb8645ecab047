/*
 * Connects the fragment's two @InjectPresenter fields to Moxy. getPresenterFields lists one
 * PresenterField for each field, and each field gets its presenter from the matching
 * @ProvidePresenter method on the fragment. Moxy then hands the presenter to bind, which casts it
 * and assigns it to that fragment field. Both fields are LOCAL presenters with no tag.
 */
package com.veltario.objectsui.newcomplexmap

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `NewComplexMapFragment$$PresentersBinder` : PresenterBinder<NewComplexMapFragment>() {

    override fun getPresenterFields(): List<PresenterField<NewComplexMapFragment>> {
        val presenters = ArrayList<PresenterField<NewComplexMapFragment>>()
        presenters.add(presenterBinder());
        presenters.add(locationPresenterBinder());
        return presenters
    }

    /**
     * The name "presenter" and the class must match the fragment's field, and bind casts, so a
     * presenter of another type throws ClassCastException.
     */
    inner class presenterBinder : PresenterField<NewComplexMapFragment>(
            "presenter", PresenterType.LOCAL, null,
            NewComplexMapPresenter::class.java
    ) {

        override fun bind(target: NewComplexMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewComplexMapPresenter
        }

        override fun providePresenter(delegate: NewComplexMapFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }

    /**
     * Same pattern as above, but for locationPresenter and provideLocationPresenter.
     */
    inner class locationPresenterBinder : PresenterField<NewComplexMapFragment>(
            "locationPresenter", PresenterType.LOCAL, null,
            LocationPresenter::class.java
    ) {

        override fun bind(target: NewComplexMapFragment, presenter: MvpPresenter<*>) {
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegate: NewComplexMapFragment): MvpPresenter<*> {
            return delegate.provideLocationPresenter()
        }
    }
}
