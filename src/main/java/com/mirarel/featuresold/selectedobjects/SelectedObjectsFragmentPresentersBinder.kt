/*
 * Connects SelectedObjectsFragment to its presenter for the Moxy MVP library. It reports a single
 * local presenter field; its instance comes from the fragment's providePresenter and is written
 * into the fragment's presenter property.
 */
package com.mirarel.featuresold.selectedobjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectedObjectsFragment$$PresentersBinder` : PresenterBinder<SelectedObjectsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectedObjectsFragment>> {
        val presenters = mutableListOf<PresenterField<SelectedObjectsFragment>>()
        presenters += presenterBinder()
        return presenters
    }


    /**
     * Describes the presenter property as LOCAL with a null tag.
     */
    inner class presenterBinder() : PresenterField<SelectedObjectsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SelectedObjectsPresenter::class.java
    ) {

        override fun bind(target: SelectedObjectsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is passed in.
            target.presenter = presenter as SelectedObjectsPresenter
        }

        override fun providePresenter(target: SelectedObjectsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
