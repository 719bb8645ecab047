/*
 * Lets the MVP library create and inject the presenter of TicketsWithRecommendationsFragment.
 * getPresenterFields returns one field describing the "presenter" property as a LOCAL
 * TicketsListPresenter with no tag. The library calls providePresenter on that field to get an
 * instance from the fragment, then calls bind to store it in the fragment.
 */
package com.quararo.ticketsries.tabsold.recommendations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `TicketsWithRecommendationsFragment$$PresentersBinder` : PresenterBinder<TicketsWithRecommendationsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<TicketsWithRecommendationsFragment>> {
        val presenters = mutableListOf<PresenterField<TicketsWithRecommendationsFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<TicketsWithRecommendationsFragment>(
        "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

        override fun bind(target: TicketsWithRecommendationsFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if the library passes any presenter
            // other than a TicketsListPresenter.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: TicketsWithRecommendationsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
