/*
 * Tells Moxy about the fragment's one presenter field: getPresenterFields returns a single field
 * describing "presenter" as a local CreateMortgageTicketPresenter. Moxy gets new instances through
 * the fragment's providePresenter, so they come from its injector scope, and then writes them into
 * the lateinit field.
 */
package com.quararo.ticketsries.internaltickets.create.mortgage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateMortgageTicketFragment$$PresentersBinder` :
    PresenterBinder<CreateMortgageTicketFragment>() {
    override fun getPresenterFields(): List<PresenterField<CreateMortgageTicketFragment>> {
        val presenters = ArrayList<PresenterField<CreateMortgageTicketFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<CreateMortgageTicketFragment>("presenter", PresenterType.LOCAL, null, CreateMortgageTicketPresenter::class.java) {
        override fun bind(
            target: CreateMortgageTicketFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws if a presenter of another type is passed.
            target.presenter = presenter as CreateMortgageTicketPresenter
        }

        override fun providePresenter(delegated: CreateMortgageTicketFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
