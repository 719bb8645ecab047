/*
 * Tells Moxy how to fill RefuseRegionalFragment's presenter field. The single LOCAL
 * PresenterField, with no tag, gets its instance from the fragment's providePresenter and then
 * assigns it to the fragment's presenter property.
 */
package com.quararo.ticketsries.detailed.regionalbanner.refuseregional

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RefuseRegionalFragment$$PresentersBinder` : PresenterBinder<RefuseRegionalFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RefuseRegionalFragment>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<RefuseRegionalFragment>(
        "presenter", PresenterType.LOCAL, null, RefuseRegionalPresenter::class.java
    ) {
        override fun providePresenter(delegateView: RefuseRegionalFragment): MvpPresenter<*> =
            delegateView.providePresenter()

        override fun bind(delegateView: RefuseRegionalFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter is declared to return
            // RefuseRegionalPresenter.
            delegateView.presenter = (presenter as RefuseRegionalPresenter)
        }
    }
}
