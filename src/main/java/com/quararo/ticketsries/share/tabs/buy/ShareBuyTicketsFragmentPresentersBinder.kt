/*
 * Tells Moxy how to fill the presenter field of ShareBuyTicketsFragment. It lists a single
 * PresenterField: a LOCAL TicketsListPresenter named "presenter" with no tag. That field creates
 * the instance by calling the fragment's providePresenter and assigns it back through bind.
 */
package com.quararo.ticketsries.share.tabs.buy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

import java.util.ArrayList

class `ShareBuyTicketsFragment$$PresentersBinder` : PresenterBinder<ShareBuyTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShareBuyTicketsFragment>> {
        val presenters = ArrayList<PresenterField<ShareBuyTicketsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<ShareBuyTicketsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            TicketsListPresenter::class.java
        ) {

        override fun bind(target: ShareBuyTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of another type is passed in, so the class given to
            // PresenterField must stay TicketsListPresenter.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: ShareBuyTicketsFragment): MvpPresenter<*> {
            // Presenter creation goes through the fragment, so its scope bindings are the ones
            // used.
            return delegateTarget.providePresenter()
        }
    }
}
