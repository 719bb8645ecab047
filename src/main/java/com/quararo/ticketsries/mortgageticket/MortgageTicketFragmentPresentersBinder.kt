/*
 * Gives the MVP library the fragment's single presenter field, "presenter", which is local and has
 * no tag. It assigns the field through a cast and builds the instance through the fragment's
 * providePresenter, which takes it from the Toothpick scope.
 */
package com.quararo.ticketsries.mortgageticket

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MortgageTicketFragment$$PresentersBinder` : PresenterBinder<MortgageTicketFragment>() {

    override fun getPresenterFields(): List<PresenterField<MortgageTicketFragment>> {
        val presenterFields = ArrayList<PresenterField<MortgageTicketFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder :
            PresenterField<MortgageTicketFragment>("presenter", PresenterType.LOCAL, null, MortgageTicketPresenter::class.java) {

        override fun bind(delegated: MortgageTicketFragment, presenter: MvpPresenter<*>) {
            // The cast fails if the presenter passed in is not a MortgageTicketPresenter.
            delegated.presenter = presenter as MortgageTicketPresenter
        }

        override fun providePresenter(delegated: MortgageTicketFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
