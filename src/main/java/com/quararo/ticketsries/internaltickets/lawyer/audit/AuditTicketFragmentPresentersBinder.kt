/*
 * Hooks AuditTicketFragment into Moxy by declaring a single LOCAL presenter field named presenter.
 * The fragment's providePresenter creates the instance, which is then assigned back into the
 * fragment's lateinit field.
 */
package com.quararo.ticketsries.internaltickets.lawyer.audit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `AuditTicketFragment$$PresentersBinder` : PresenterBinder<AuditTicketFragment>() {

    override fun getPresenterFields(): List<PresenterField<AuditTicketFragment>> = ArrayList<PresenterField<AuditTicketFragment>>().also {
        it.add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<AuditTicketFragment>("presenter", PresenterType.LOCAL, null, AuditTicketPresenter::class.java) {

        override fun bind(fragment: AuditTicketFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the field having been declared with AuditTicketPresenter as its
            // class.
            fragment.presenter = presenter as AuditTicketPresenter
        }

        override fun providePresenter(fragment: AuditTicketFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
