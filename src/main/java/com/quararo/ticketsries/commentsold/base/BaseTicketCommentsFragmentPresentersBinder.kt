/*
 * Connects the fragment's presenter property to Moxy. It declares a single LOCAL presenter field
 * of type TicketCommentsPresenter with a null tag, creates the presenter through the fragment's
 * providePresenter, and writes the result back into the fragment's presenter property.
 */
package com.quararo.ticketsries.commentsold.base

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.commentsold.TicketCommentsPresenter

class `BaseTicketCommentsFragment$$PresentersBinder` :
    PresenterBinder<BaseTicketCommentsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BaseTicketCommentsFragment>> {
        val presenterBinders =
            ArrayList<PresenterField<BaseTicketCommentsFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<BaseTicketCommentsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketCommentsPresenter::class.java
    ) {
        override fun bind(
            `object`: BaseTicketCommentsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast relies on the presenter having come from providePresenter, which returns a
            // TicketCommentsPresenter.
            `object`.presenter = presenter as TicketCommentsPresenter
        }

        override fun providePresenter(`object`: BaseTicketCommentsFragment): MvpPresenter<*> {
            return `object`.providePresenter()
        }
    }
}
