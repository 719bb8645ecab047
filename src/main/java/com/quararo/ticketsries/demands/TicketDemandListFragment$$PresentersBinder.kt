/*
 * Tells the MVP library how to fill TicketDemandListFragment's presenter field. getPresenterFields
 * returns one descriptor: its providePresenter asks the fragment for an instance, and its bind
 * writes that instance back into the fragment.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketDemandListFragment$$PresentersBinder` : PresenterBinder<TicketDemandListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TicketDemandListFragment>> {
        val result = ArrayList<PresenterField<TicketDemandListFragment>>()

        result.add(presenterBinder())

        return result
    }

    inner class presenterBinder : PresenterField<TicketDemandListFragment>("presenter", PresenterType.LOCAL, null, TicketDemandListPresenter::class.java) {
        override fun bind(target: TicketDemandListFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class given to this descriptor, and providePresenter
            // supplies an instance of that class.
            target.presenter = presenter as TicketDemandListPresenter
        }

        override fun providePresenter(delegated: TicketDemandListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
