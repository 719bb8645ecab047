/*
 * Links the fragment's presenter field to the MVP framework. getPresenterFields returns a single
 * LOCAL field named "presenter" with a null tag. Through it, the framework creates the presenter
 * by calling the fragment's providePresenter and then assigns the result back with bind.
 */
package com.quararo.ticketsries.internaltickets.create.insurance

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateInsuranceTicketFragment$$PresentersBinder` : PresenterBinder<CreateInsuranceTicketFragment>() {

    inner class presenterBinder : PresenterField<CreateInsuranceTicketFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CreateInsuranceTicketPresenter::class.java
    ) {

        override fun bind(target: CreateInsuranceTicketFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the framework passes a presenter of any other class.
            target.presenter = presenter as CreateInsuranceTicketPresenter
        }

        override fun providePresenter(target: CreateInsuranceTicketFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CreateInsuranceTicketFragment>> {
        val presenters = mutableListOf<PresenterField<CreateInsuranceTicketFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
