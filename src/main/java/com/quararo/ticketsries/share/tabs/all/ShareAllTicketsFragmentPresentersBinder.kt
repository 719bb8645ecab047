/*
 * Tells Moxy how to fill the presenter field of ShareAllTicketsFragment. It lists a single
 * PresenterField: a LOCAL TicketsListPresenter named "presenter" with no tag. That field creates
 * the instance by calling the fragment's providePresenter and assigns it back through bind.
 */
package com.quararo.ticketsries.share.tabs.all

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

import java.util.ArrayList

class `ShareAllTicketsFragment$$PresentersBinder` : PresenterBinder<ShareAllTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShareAllTicketsFragment>> {
        val presenters = ArrayList<PresenterField<ShareAllTicketsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<ShareAllTicketsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            TicketsListPresenter::class.java
        ) {

        override fun bind(target: ShareAllTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of another type is passed in, so the class given to
            // PresenterField must stay TicketsListPresenter.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: ShareAllTicketsFragment): MvpPresenter<*> {
            // Presenter creation goes through the fragment, so the fragment's scope bindings are
            // the ones used.
            return delegateTarget.providePresenter()
        }
    }
}
