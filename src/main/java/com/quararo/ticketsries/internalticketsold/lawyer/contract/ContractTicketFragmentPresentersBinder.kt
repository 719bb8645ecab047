/*
 * Connects the presenter field of ContractTicketFragment for the MVP library. It declares one
 * LOCAL field named "presenter", creates it through the fragment's providePresenter and assigns
 * the result back to the fragment.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.contract

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContractTicketFragment$$PresentersBinder` : PresenterBinder<ContractTicketFragment>() {

    inner class presenterBinder : PresenterField<ContractTicketFragment>(
        "presenter",
        PresenterType.LOCAL, null, ContractTicketPresenter::class.java
    ) {
        override fun bind(target: ContractTicketFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter matching the ContractTicketPresenter class given in
            // the field declaration above.
            target.presenter = presenter as ContractTicketPresenter
        }

        override fun providePresenter(delegateTag: ContractTicketFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<ContractTicketFragment>>().apply {
        add(presenterBinder())
    }
}
