/*
 * Tells Moxy how to create and assign the fragment's one presenter field. getPresenterFields
 * returns a single PresenterField for the presenter property. Moxy builds the instance through
 * providePresenter and then stores it on the fragment with bind.
 */
package com.mirarel.featuresold.compilations.flats

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

open class `NewHouseFlatsByCompilationFragment$$PresentersBinder` : PresenterBinder<NewHouseFlatsByCompilationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewHouseFlatsByCompilationFragment>> {
        val presenters = ArrayList<PresenterField<NewHouseFlatsByCompilationFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL type with a null tag and the presenter class ties this field to
     * NewHouseFlatsByCompilationPresenter.
     */
    open inner class presenterBinder : PresenterField<NewHouseFlatsByCompilationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NewHouseFlatsByCompilationPresenter::class.java)
    {
        override fun bind(target: NewHouseFlatsByCompilationFragment, presenter: MvpPresenter<*>?) {
            // The cast relies on the instance coming from providePresenter below, which always
            // returns this presenter type.
            target.presenter = presenter as NewHouseFlatsByCompilationPresenter
        }

        override fun providePresenter(delegateTarget: NewHouseFlatsByCompilationFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
