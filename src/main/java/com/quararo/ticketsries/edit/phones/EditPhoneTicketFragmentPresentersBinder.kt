/*
 * Tells the Moxy MVP library that EditPhoneTicketFragment has one presenter field, "presenter", of
 * type EditPhoneTicketPresenter, marked LOCAL with a null tag. Moxy gets the instance through the
 * fragment's own providePresenter and writes it back through bind.
 */
package com.quararo.ticketsries.edit.phones

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `EditPhoneTicketFragment$$PresentersBinder` : PresenterBinder<EditPhoneTicketFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EditPhoneTicketFragment>> {
        val presentersList = ArrayList<PresenterField<EditPhoneTicketFragment>>()
        presentersList.add(presenterBinder())
        return presentersList
    }

    inner class presenterBinder : PresenterField<EditPhoneTicketFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditPhoneTicketPresenter::class.java
    ) {
        override fun bind(fragment: EditPhoneTicketFragment, presenter: MvpPresenter<*>) {
            // The cast matches the EditPhoneTicketPresenter class declared in the PresenterField
            // constructor above.
            fragment.presenter = presenter as EditPhoneTicketPresenter
        }
        override fun providePresenter(fragment: EditPhoneTicketFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
