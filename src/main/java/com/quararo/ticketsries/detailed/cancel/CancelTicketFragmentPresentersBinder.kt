/*
 * Tells the MVP library how to fill CancelTicketFragment's presenter field. A single LOCAL entry
 * named "presenter" obtains its instance through the fragment's providePresenter. The binder then
 * assigns that instance back to the field with a cast.
 */
package com.quararo.ticketsries.detailed.cancel

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CancelTicketFragment$$PresentersBinder` : PresenterBinder<CancelTicketFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CancelTicketFragment>> {
        val list = mutableListOf<PresenterField<CancelTicketFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<CancelTicketFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CancelTicketPresenter::class.java
    ) {
        override fun bind(target: CancelTicketFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the instance coming from providePresenter below, which returns a
            // CancelTicketPresenter.
            target.presenter = presenter as CancelTicketPresenter
        }

        override fun providePresenter(delegateTarget: CancelTicketFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
