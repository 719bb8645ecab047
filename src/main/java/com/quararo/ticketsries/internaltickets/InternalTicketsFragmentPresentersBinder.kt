/*
 * Connects InternalTicketsFragment to Moxy by reporting one LOCAL presenter field named presenter
 * of type InternalTicketsPresenter. Moxy gets the instance through providePresenter, which defers
 * to the fragment's scope lookup. It then calls bind to assign that instance to the fragment's
 * lateinit presenter field, which has to be set before any click handler uses it.
 */
package com.quararo.ticketsries.internaltickets

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `InternalTicketsFragment$$PresentersBinder` : PresenterBinder<InternalTicketsFragment>() {

    override fun getPresenterFields(): List<PresenterField<InternalTicketsFragment>> {
        val presenterFields = ArrayList<PresenterField<InternalTicketsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    // region presenterBinder

    inner class presenterBinder :
        PresenterField<InternalTicketsFragment>("presenter", PresenterType.LOCAL, null,
            InternalTicketsPresenter::class.java) {

        override fun bind(target: InternalTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of another type is passed.
            target.presenter = presenter as InternalTicketsPresenter
        }

        override fun providePresenter(delegated: InternalTicketsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    // endregion

}
