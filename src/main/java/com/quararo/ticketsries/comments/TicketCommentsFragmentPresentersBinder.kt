/*
 * Tells Moxy that TicketCommentsFragment has exactly one presenter field, named presenter, local
 * and untagged, and how to create and assign it.
 */
package com.quararo.ticketsries.comments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketCommentsFragment$$PresentersBinder` : PresenterBinder<TicketCommentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TicketCommentsFragment>> {
        val presenters = ArrayList<PresenterField<TicketCommentsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Moxy gets the presenter from the fragment's providePresenter and then passes it to bind. The
     * cast in bind fails if a presenter of another class is supplied.
     */
    inner class presenterBinder : PresenterField<TicketCommentsFragment>(
        "presenter", PresenterType.LOCAL, null, TicketCommentsPresenter::class.java
    ) {

        override fun bind(fragment: TicketCommentsFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as TicketCommentsPresenter
        }

        override fun providePresenter(fragment: TicketCommentsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
