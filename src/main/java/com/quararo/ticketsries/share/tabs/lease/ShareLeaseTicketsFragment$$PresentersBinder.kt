/*
 * Registers a single presenter field for ShareLeaseTicketsFragment with the MVP library. The field
 * is named "presenter", is LOCAL, has no tag and expects a TicketsListPresenter. The library gets
 * the instance from the fragment's providePresenter and then hands it back through bind.
 */
package com.quararo.ticketsries.share.tabs.lease

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

class `ShareLeaseTicketsFragment$$PresentersBinder` : PresenterBinder<ShareLeaseTicketsFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<ShareLeaseTicketsFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ShareLeaseTicketsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java
    ) {
        override fun bind(target: ShareLeaseTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the fragment's factory returned a TicketsListPresenter. Any other
            // type fails with ClassCastException.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: ShareLeaseTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
