/*
 * Lists for Moxy the single presenter field of InternalTicketTypeFragment. The field is named
 * presenter and is LOCAL and untagged, so each fragment instance keeps its own
 * InternalTicketTypePresenter.
 */
package com.quararo.ticketsries.internaltickets.create.type

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `InternalTicketTypeFragment$$PresentersBinder` : PresenterBinder<InternalTicketTypeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<InternalTicketTypeFragment>> {
        val presenterFields: MutableList<PresenterField<InternalTicketTypeFragment>> = mutableListOf()

        val presenterBinder = presenterBinder()
        presenterFields.add(presenterBinder)

        return presenterFields
    }

    inner class presenterBinder : PresenterField<InternalTicketTypeFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        InternalTicketTypePresenter::class.java
    ) {
        /**
         * This line casts, so a presenter of any other type would throw ClassCastException here.
         */
        override fun bind(target: InternalTicketTypeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as InternalTicketTypePresenter
        }

        /**
         * Creation is left to the fragment's providePresenter, which takes the presenter from its
         * injection scope.
         */
        override fun providePresenter(delegated: InternalTicketTypeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
