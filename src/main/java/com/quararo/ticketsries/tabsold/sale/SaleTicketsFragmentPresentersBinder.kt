/*
 * Tells Moxy how to fill SaleTicketsFragment's presenter field. getPresenterFields returns one
 * PresenterField for the field named "presenter", which is LOCAL with a null tag and has type
 * TicketsListPresenter. Moxy obtains the instance through providePresenter, which calls the
 * fragment's annotated method, and then hands it to bind.
 */
package com.quararo.ticketsries.tabsold.sale

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `SaleTicketsFragment$$PresentersBinder` : PresenterBinder<SaleTicketsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SaleTicketsFragment>> {
        val presenterBinders = mutableListOf<PresenterField<SaleTicketsFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<SaleTicketsFragment>(
            "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java
    ) {
        override fun bind(target: SaleTicketsFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if any other presenter type is passed
            // in.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: SaleTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
