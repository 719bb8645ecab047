/*
 * Tells the Moxy delegate of CancelTicketFragment which presenter field to fill: one field, named
 * presenter, of type LOCAL with no tag, so each fragment instance keeps its own
 * CancelTicketPresenter.
 */
package com.quararo.ticketsries.detailedold.cancel

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CancelTicketFragment$$PresentersBinder` : PresenterBinder<CancelTicketFragment>() {

    override fun getPresenterFields(): List<PresenterField<CancelTicketFragment>> {
        val presentersList = ArrayList<PresenterField<CancelTicketFragment>>()
        presentersList.add(presenterBinder())
        return presentersList
    }

    inner class presenterBinder : PresenterField<CancelTicketFragment>("presenter", PresenterType.LOCAL, null, CancelTicketPresenter::class.java) {

        override fun bind(thisFragment: CancelTicketFragment, presenter: MvpPresenter<*>) {
            thisFragment.presenter = presenter as CancelTicketPresenter
        }

        /**
         * Moxy gets a new presenter here from the fragment's own providePresenter, and bind then
         * casts it to CancelTicketPresenter.
         */
        override fun providePresenter(delegateThis: CancelTicketFragment): MvpPresenter<*> {
            return delegateThis.providePresenter()
        }
    }
}
