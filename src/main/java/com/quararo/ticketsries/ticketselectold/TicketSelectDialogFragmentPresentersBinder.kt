/*
 * Connects TicketSelectDialogFragment to the MVP library's presenter handling. The library asks
 * getPresenterFields for the fragment's presenter fields. Each field creates its presenter through
 * the fragment's providePresenter and writes it back with bind.
 */
package com.quararo.ticketsries.ticketselectold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketSelectDialogFragment$$PresentersBinder` : PresenterBinder<TicketSelectDialogFragment>() {

    /**
     * Describes the fragment's "presenter" property as LOCAL, with a null tag and type
     * TicketSelectDialogPresenter.
     */
    inner class presenterBinder : PresenterField<TicketSelectDialogFragment>("presenter",
        PresenterType.LOCAL,
        null,
        TicketSelectDialogPresenter::class.java) {


        override fun bind(fragment: TicketSelectDialogFragment, presenter: MvpPresenter<*>) {
            // Any presenter of another type fails at this cast.
            fragment.presenter = presenter as TicketSelectDialogPresenter
        }

        override fun providePresenter(fragment: TicketSelectDialogFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<TicketSelectDialogFragment>> {
        return mutableListOf<PresenterField<TicketSelectDialogFragment>>().apply {
            // A new field object is created on each call.
            add(presenterBinder())
        }
    }

}
