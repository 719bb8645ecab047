/*
 * Connects PickTicketFragment to the MVP library's presenter handling. The binder describes one
 * LOCAL field, takes its instance from fragment.providePresenter() and writes it into
 * fragment.presenter.
 */
package com.quararo.ticketsries.internaltickets.pickticket

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PickTicketFragment$$PresentersBinder` : PresenterBinder<PickTicketFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PickTicketFragment>> {
        return mutableListOf(
            presenterBinder()
        )
    }

    /**
     * The name "presenter" and the PickTicketPresenter class describe the fragment field this
     * descriptor fills.
     */
    inner class presenterBinder : PresenterField<PickTicketFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PickTicketPresenter::class.java)
    {
        override fun bind(fragment: PickTicketFragment, presenter: MvpPresenter<*>) {
            // The cast fails if the library hands over any other presenter type.
            fragment.presenter = presenter as PickTicketPresenter
        }

        override fun providePresenter(fragment: PickTicketFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
