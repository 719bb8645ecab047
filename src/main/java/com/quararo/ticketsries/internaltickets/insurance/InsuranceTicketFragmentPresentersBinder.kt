/*
 * Registers the fragment's presenter field with the MvpPresenter framework through a single
 * PresenterField. That field obtains the presenter from the fragment's providePresenter and writes
 * it back into the fragment's lateinit presenter property.
 */
package com.quararo.ticketsries.internaltickets.insurance

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `InsuranceTicketFragment$$PresentersBinder` : PresenterBinder<InsuranceTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<InsuranceTicketFragment>> {
        val presenterBinders = mutableListOf<PresenterField<InsuranceTicketFragment>>()
        presenterBinders.add(presenterBinder())

        return presenterBinders
    }

    inner class presenterBinder : PresenterField<InsuranceTicketFragment>(
            "presenter", PresenterType.LOCAL, null, InsuranceTicketPresenter::class.java
    ) {
        override fun bind(target: InsuranceTicketFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the framework passes the instance this field's own providePresenter
            // created.
            target.presenter = presenter as InsuranceTicketPresenter
        }

        override fun providePresenter(target: InsuranceTicketFragment): MvpPresenter<*> = target.providePresenter()
    }
}
