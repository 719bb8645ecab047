/*
 * Connects ContractTicketFragment to the MVP library's presenter handling. getPresenterFields
 * reports one local presenter field, whose binder assigns the presenter into the fragment and asks
 * the fragment to create new instances.
 */
package com.quararo.ticketsries.internaltickets.lawyer.contract

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContractTicketFragment$$PresentersBinder` : PresenterBinder<ContractTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ContractTicketFragment>> {
        val presenterFields = mutableListOf<PresenterField<ContractTicketFragment>>()

        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Registered under the name presenter, with LOCAL type and a null tag.
     */
    inner class presenterBinder :
        PresenterField<ContractTicketFragment>("presenter", PresenterType.LOCAL, null, ContractTicketPresenter::class.java) {

        override fun bind(target: ContractTicketFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a ContractTicketPresenter.
            target.presenter = presenter as ContractTicketPresenter
        }

        override fun providePresenter(target: ContractTicketFragment): MvpPresenter<*> {
            // Goes through the fragment's @ProvidePresenter method, which takes the instance from
            // the fragment's scope.
            return target.providePresenter()
        }

    }
}
