/*
 * Connects TicketDocumentsFragment to the MVP library. The library reads getPresenterFields,
 * obtains the presenter through the fragment's own providePresenter, and hands it back through
 * bind into the fragment's presenter field. There is one field, a LOCAL presenter named
 * "presenter".
 */
package com.quararo.ticketsries.documents

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

/**
 * A binder of presenters.
 */

class `TicketDocumentsFragment$$PresentersBinder` : PresenterBinder<TicketDocumentsFragment>() {

    override fun getPresenterFields(): List<PresenterField<TicketDocumentsFragment>> {
        val presenterFields = ArrayList<PresenterField<TicketDocumentsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * A binder of a presenter called [TicketDocumentsPresenter] for a [TicketDocumentsFragment].
     */

    inner class presenterBinder() : PresenterField<TicketDocumentsFragment>("presenter", PresenterType.LOCAL, null, TicketDocumentsPresenter::class.java) {

        /**
         * The cast expects the instance that providePresenter returned; a presenter of any other
         * type throws ClassCastException.
         */
        override fun bind(target: TicketDocumentsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TicketDocumentsPresenter
        }

        override fun providePresenter(delegateView: TicketDocumentsFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
