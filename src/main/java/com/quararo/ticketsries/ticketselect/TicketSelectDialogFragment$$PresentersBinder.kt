/*
 * Lets Moxy fill the dialog's presenter field: getPresenterFields reports one LOCAL field with no
 * tag, whose providePresenter asks the fragment to build the presenter and whose bind stores the
 * result back in the fragment.
 */
package com.quararo.ticketsries.ticketselect

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * The dialog's one presenter field for Moxy (as its annotation processor would write it): LOCAL, no tag.
 */
class `TicketSelectDialogFragment$$PresentersBinder` : PresenterBinder<TicketSelectDialogFragment>() {

    inner class presenterBinder : PresenterField<TicketSelectDialogFragment>("presenter",
        PresenterType.LOCAL, null, TicketSelectDialogPresenter::class.java) {

        override fun bind(fragment: TicketSelectDialogFragment, presenter: MvpPresenter<*>) {
            // Fills the fragment's lateinit presenter, which the fragment must not read before
            // this has run.
            fragment.presenter = presenter as TicketSelectDialogPresenter
        }

        override fun providePresenter(fragment: TicketSelectDialogFragment): MvpPresenter<*> = fragment.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<TicketSelectDialogFragment>> = mutableListOf(presenterBinder())
}
