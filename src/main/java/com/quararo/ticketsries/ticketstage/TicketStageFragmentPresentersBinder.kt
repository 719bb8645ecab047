/*
 * Connects the presenter field of TicketStageFragment to the MVP library. It describes one local
 * field named "presenter" of type TicketStagePresenter, creates it through the fragment's
 * providePresenter and assigns the result back to the fragment.
 */
package com.quararo.ticketsries.ticketstage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketStageFragment$$PresentersBinder` : PresenterBinder<TicketStageFragment>() {


    inner class presenterBinder : PresenterField<TicketStageFragment>("presenter", PresenterType.LOCAL, null, TicketStagePresenter::class.java) {


        override fun bind(target: TicketStageFragment, presenter: MvpPresenter<*>) {


            // Stores the presenter that the library created or kept back into the fragment's
            // lateinit field.
            target.presenter = presenter as TicketStagePresenter
        }

        override fun providePresenter(delegate: TicketStageFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }


    }

    /**
     * Each call builds a new list that holds a single field descriptor.
     */
    override fun getPresenterFields(): MutableList<PresenterField<TicketStageFragment>> {
        val presenters = mutableListOf<PresenterField<TicketStageFragment>>()
        
                   presenters.add(presenterBinder())

        return presenters
    }
    


}
