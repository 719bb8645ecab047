/*
 * Lets the MVP library find and fill the fragment's presenter property. getPresenterFields reports
 * a single field, whose binder creates the presenter through the fragment's providePresenter and
 * then assigns it to the fragment.
 */
package com.quararo.ticketsries.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditTicketFragment$$PresentersBinder` : PresenterBinder<EditTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EditTicketFragment>> {
        val presenters = ArrayList<PresenterField<EditTicketFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    /**
     * Declares the field named presenter as a LOCAL EditTicketPresenter; bind casts the presenter
     * it is given to that type before assigning it.
     */
    inner class presenterBinder : PresenterField<EditTicketFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditTicketPresenter::class.java
    ) {
        override fun bind(target: EditTicketFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditTicketPresenter
        }

        override fun providePresenter(delegated: EditTicketFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
