/*
 * Lets Moxy create and attach the presenter for BuyTicketsFragment. The single LOCAL field called
 * "presenter" gets its instance from the fragment's providePresenter. bind stores that instance
 * back, cast to TicketsListPresenter.
 */
package com.quararo.ticketsries.tabs.buy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter
import java.util.ArrayList

// This code is generated.
open class `BuyTicketsFragment$$PresentersBinder` : PresenterBinder<BuyTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BuyTicketsFragment>> {
        val presenterFields = ArrayList<PresenterField<BuyTicketsFragment>>()
        presenterFields += presenterBinder()
        return presenterFields
    }

    open inner class presenterBinder : PresenterField<BuyTicketsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java
    ) {
        override fun bind(target: BuyTicketsFragment, presenter: MvpPresenter<*>?) {
            // The cast throws when the presenter is null or not a TicketsListPresenter.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: BuyTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }
}
