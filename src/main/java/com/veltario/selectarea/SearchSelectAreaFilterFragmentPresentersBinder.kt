/*
 * Lists the fragment's two presenter fields to the MVP library, so it can create the presenters
 * and put them into the fragment. getPresenterFields returns one PresenterField for each field.
 * Each field is LOCAL and has a null tag. Each makes its presenter through the fragment's matching
 * provide method and, in bind, casts it and assigns it to the fragment property named in the
 * constructor.
 */
package com.veltario.selectarea

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `SearchSelectAreaFilterFragment$$PresentersBinder` :
    PresenterBinder<SearchSelectAreaFilterFragment>() {
    /**
     * A fresh list is returned on each call, with presenter added first and locationPresenter
     * second.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SearchSelectAreaFilterFragment>> {
        val binders: MutableList<PresenterField<SearchSelectAreaFilterFragment>> = ArrayList()
        binders.add(presenterBinder())
        binders.add(locationPresenterBinder())
        return binders
    }

    inner class presenterBinder : PresenterField<SearchSelectAreaFilterFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SearchSelectAreaFilterPresenter::class.java
    ) {
        override fun bind(
            target: SearchSelectAreaFilterFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if the library passes a presenter of some other class.
            target.presenter = presenter as SearchSelectAreaFilterPresenter
        }

        override fun providePresenter(
            delegated: SearchSelectAreaFilterFragment
        ):
                MvpPresenter<*> {
            // Creation goes to the fragment, which resolves the presenter from its scope.
            return delegated.providePresenter()
        }
    }

    inner class locationPresenterBinder : PresenterField<SearchSelectAreaFilterFragment>(
        "locationPresenter",
        PresenterType.LOCAL,
        null,
        LocationPresenter::class.java
    ) {
        override fun bind(
            target: SearchSelectAreaFilterFragment,
            presenter: MvpPresenter<*>
        ) {
            // Assigns the fragment's lateinit locationPresenter, after which its location calls
            // can be made.
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(
            delegated: SearchSelectAreaFilterFragment
        ): MvpPresenter<*> {
            // Creation goes to the fragment, which resolves the presenter from its scope.
            return delegated.provideLocationPresenter()
        }
    }
}
