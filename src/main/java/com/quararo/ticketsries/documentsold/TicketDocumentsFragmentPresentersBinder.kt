/*
 * Links TicketDocumentsFragment's presenter property to the MVP library. getPresenterFields
 * returns a single LOCAL field with no tag; its providePresenter delegates to the fragment's own
 * providePresenter, and bind writes the instance back into the fragment's presenter property.
 */
package com.quararo.ticketsries.documentsold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketDocumentsFragment$$PresentersBinder` : PresenterBinder<TicketDocumentsFragment>() {

    inner class presenterBinder :
        PresenterField<TicketDocumentsFragment>("presenter", PresenterType.LOCAL, null, TicketDocumentsPresenter::class.java) {

        override fun bind(
            target: TicketDocumentsFragment,
            presenter: MvpPresenter<*>?
        ) {
            // A presenter of any other type fails here with ClassCastException.
            target.presenter = presenter as TicketDocumentsPresenter
        }

        override fun providePresenter(delegated: TicketDocumentsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<TicketDocumentsFragment>> {
        return arrayListOf(presenterBinder())
    }

}
