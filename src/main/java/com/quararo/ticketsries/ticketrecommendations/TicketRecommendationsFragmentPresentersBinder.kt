/*
 * Lets the MVP library create and assign the presenter field of TicketRecommendationsFragment. Its
 * single field entry asks the fragment to provide the presenter and then writes that instance back
 * into the fragment.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketRecommendationsFragment$$PresentersBinder` :
    PresenterBinder<TicketRecommendationsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TicketRecommendationsFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Describes the field named "presenter" as a LOCAL presenter with no tag, typed
     * TicketRecommendationsPresenter.
     */
    inner class presenterBinder : PresenterField<TicketRecommendationsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketRecommendationsPresenter::class.java
    ) {

        // Delegates to the fragment's providePresenter, so the instance comes from the fragment's
        // injection scope.
        override fun providePresenter(delegateTarget: TicketRecommendationsFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()

        override fun bind(delegateTarget: TicketRecommendationsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter for this field being the one providePresenter
            // returned.
            delegateTarget.presenter = presenter as TicketRecommendationsPresenter
        }
    }
}
