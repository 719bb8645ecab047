/*
 * Connects the fragment's presenter property to the MVP library. It declares one local presenter
 * field named "presenter", has the fragment create the presenter through providePresenter, and
 * then assigns the created instance back to the fragment through a cast.
 */
package com.quararo.ticketsries.documentsold.uploads

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketDocumentUploadFragment$$PresentersBinder` :
    PresenterBinder<TicketDocumentUploadFragment>() {

    override fun getPresenterFields() = arrayListOf<PresenterField<TicketDocumentUploadFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<TicketDocumentUploadFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketDocumentUploadPresenter::class.java
    ) {

        override fun bind(
            target: TicketDocumentUploadFragment,
            presenter: MvpPresenter<*>,
        ) {

            // The cast throws ClassCastException if the library hands over a presenter of any
            // other type.
            target.presenter = presenter as TicketDocumentUploadPresenter
        }

        override fun providePresenter(delegateProvider: TicketDocumentUploadFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }
}
