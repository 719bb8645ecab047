/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields returns a single
 * entry, which describes the field "presenter" as LOCAL with no tag and of the
 * InternalPhotographingTicketPresenter class. The library gets the instance through the fragment's
 * providePresenter and hands it back through bind, which assigns the lateinit field.
 */
package com.quararo.ticketsries.internaltickets.photographing

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `InternalPhotographingTicketFragment$$PresentersBinder` : PresenterBinder<InternalPhotographingTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<InternalPhotographingTicketFragment>> {
        return mutableListOf(
            presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<InternalPhotographingTicketFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            InternalPhotographingTicketPresenter::class.java
        ) {

        override fun bind(target: InternalPhotographingTicketFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the instance being the one produced by providePresenter below.
            target.presenter = presenter as InternalPhotographingTicketPresenter
        }

        override fun providePresenter(delegateProvider: InternalPhotographingTicketFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
