/*
 * Tells the MVP library how to attach a presenter to MortgageTicketFragment. It lists one LOCAL
 * field named "presenter", gets the instance from the fragment's providePresenter, and writes it
 * into the fragment's lateinit field.
 */
package com.quararo.ticketsries.mortgageticketold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `MortgageTicketFragment$$PresentersBinder` : PresenterBinder<MortgageTicketFragment>() {
    override fun getPresenterFields(): List<PresenterField<MortgageTicketFragment>> {
        val presenters = ArrayList<PresenterField<MortgageTicketFragment>>()

        val presenter = presenterBinder()
        presenters.add(presenter)

        return presenters
    }

    inner class presenterBinder : PresenterField<MortgageTicketFragment>("presenter", PresenterType.LOCAL, null, MortgageTicketPresenter::class.java) {
        override fun bind(target: MortgageTicketFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with MortgageTicketPresenter as its
            // presenter class.
            target.presenter = presenter as MortgageTicketPresenter
        }

        override fun providePresenter(delegateMvpView: MortgageTicketFragment) = delegateMvpView.providePresenter()
    }
}
