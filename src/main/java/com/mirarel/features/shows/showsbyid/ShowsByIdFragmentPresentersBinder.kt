/*
 * Connects the fragment to Moxy by listing one local presenter field named "presenter", building
 * its instance through the fragment's providePresenter, and assigning it to the fragment's field.
 */
package com.mirarel.features.shows.showsbyid

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ShowsByIdFragment$$PresentersBinder` : PresenterBinder<ShowsByIdFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ShowsByIdFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<ShowsByIdFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ShowsByIdPresenter::class.java
    ) {
        override fun bind(target: ShowsByIdFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as ShowsByIdPresenter
        }

        override fun providePresenter(delegateTarget: ShowsByIdFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
