/*
 * Tells the presenter framework about the fragment's two presenter fields, presenter and
 * locationPresenter, so it can obtain each one and assign it to the fragment. Each inner field
 * class gets its instance from the matching provide method on the fragment and writes it back with
 * a cast, which throws if a presenter of another type is handed over. Both are registered as LOCAL
 * with a null tag.
 */
package com.veltario.objectsui.newcomplexmaphalfold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

public class `NewComplexMapFragment$$PresentersBinder` : PresenterBinder<NewComplexMapFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NewComplexMapFragment>> {
        // The fields are listed in a fixed order: the map presenter first, then the location
        // presenter.
        val presenters = mutableListOf<PresenterField<NewComplexMapFragment>>()
        presenters += presenterBinder()
        presenters += locationPresenterBinder()
        return presenters
    }

    inner class presenterBinder :
        PresenterField<NewComplexMapFragment>("presenter", PresenterType.LOCAL, null, NewComplexMapPresenter::class.java) {
        public override fun bind(target: NewComplexMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewComplexMapPresenter
        }

        public override fun providePresenter(delegated: NewComplexMapFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    inner class locationPresenterBinder :
        PresenterField<NewComplexMapFragment>("locationPresenter", PresenterType.LOCAL, null,
            LocationPresenter::class.java) {
        public override fun bind(target: NewComplexMapFragment, presenter: MvpPresenter<*>) {
            target.locationPresenter = presenter as LocationPresenter
        }

        public override fun providePresenter(delegated: NewComplexMapFragment): MvpPresenter<*> {
            return delegated.provideLocationPresenter()
        }
    }
}
