/*
 * Connects the fragment's presenter field to the MVP library. It declares a single local field
 * named "presenter" of type TicketDemandPresenter, asks the fragment's providePresenter for
 * instances, and writes each instance back into that field.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `TicketDemandFragment$$PresentersBinder` : PresenterBinder<TicketDemandFragment>() {

    @Suppress("DEPRECATION")
    override fun getPresenterFields(): List<PresenterField<TicketDemandFragment>> {
        return ArrayList<PresenterField<TicketDemandFragment>>().also {
            it.add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<TicketDemandFragment>("presenter", PresenterType.LOCAL, null, TicketDemandPresenter::class.java) {
        override fun bind(target: TicketDemandFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with TicketDemandPresenter as its
            // type.
            target.presenter = presenter as TicketDemandPresenter
        }

        override fun providePresenter(target: TicketDemandFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
