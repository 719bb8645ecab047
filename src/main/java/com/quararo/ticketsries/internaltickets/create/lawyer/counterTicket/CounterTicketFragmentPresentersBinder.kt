/*
 * A Moxy presenter binder that lists exactly one field, presenter, on CounterTicketFragment. The
 * field is LOCAL with no tag, so its presenter belongs to that fragment instance. It is created
 * through the fragment's providePresenter and assigned back with a cast.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code. Do not modify!
class `CounterTicketFragment$$PresentersBinder` : PresenterBinder<CounterTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CounterTicketFragment>> {
        val presenters = mutableListOf<PresenterField<CounterTicketFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The null argument is the tag; the class argument is the presenter type this field holds.
     */
    inner class presenterBinder : PresenterField<CounterTicketFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CounterTicketPresenter::class.java) {
        override fun bind(target: CounterTicketFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns a CounterTicketPresenter.
            target.presenter = presenter as CounterTicketPresenter
        }

        override fun providePresenter(target: CounterTicketFragment): MvpPresenter<*>
                = target.providePresenter()
    }
}
