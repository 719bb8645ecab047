/*
 * Describes the presenter fields of DeferTicketFragment: a single field named "presenter", of
 * LOCAL type, with no tag, holding a DeferTicketPresenter. The fragment's own providePresenter
 * creates the instance, and bind stores it in the fragment's lateinit field. That field therefore
 * has to be bound before any fragment code reads it.
 */
package com.quararo.ticketsries.detailed.delay

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DeferTicketFragment$$PresentersBinder` : PresenterBinder<DeferTicketFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DeferTicketFragment>> {
        val presenters = arrayListOf<PresenterField<DeferTicketFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<DeferTicketFragment>(
            "presenter",
            PresenterType.LOCAL,
        null,
            DeferTicketPresenter::class.java
    ) {
        override fun bind(target: DeferTicketFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter for this field returns DeferTicketPresenter.
            target.presenter = presenter as DeferTicketPresenter
        }

        override fun providePresenter(delegateTarget: DeferTicketFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
