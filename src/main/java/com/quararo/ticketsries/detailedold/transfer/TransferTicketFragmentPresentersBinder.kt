/*
 * Tells the MVP library how to create the fragment's single presenter and attach it to the
 * presenter field.
 */
package com.quararo.ticketsries.detailedold.transfer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TransferTicketFragment$$PresentersBinder` : PresenterBinder<TransferTicketFragment>() {

    override fun getPresenterFields(): List<PresenterField<TransferTicketFragment>> {
        val presentersList = ArrayList<PresenterField<TransferTicketFragment>>()
        presentersList.add(presenterBinder())
        return presentersList
    }

    /**
     * Describes the field named presenter with LOCAL type and no tag. The library gets the
     * instance from providePresenter and passes it to bind.
     */
    inner class presenterBinder : PresenterField<TransferTicketFragment>("presenter", PresenterType.LOCAL, null, TransferTicketPresenter::class.java) {

        override fun bind(thisFragment: TransferTicketFragment, presenter: MvpPresenter<*>) {
            // The cast holds for instances created here, because the fragment's providePresenter
            // resolves a TransferTicketPresenter.
            thisFragment.presenter = presenter as TransferTicketPresenter
        }

        override fun providePresenter(delegateThis: TransferTicketFragment): MvpPresenter<*> {
            return delegateThis.providePresenter()
        }
    }
}
