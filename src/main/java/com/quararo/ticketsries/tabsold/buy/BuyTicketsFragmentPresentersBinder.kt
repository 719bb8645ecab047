/*
 * Tells Moxy how to handle BuyTicketsFragment's presenter. getPresenterFields returns one field
 * description: the presenter field, LOCAL type and TicketsListPresenter class. Moxy creates the
 * instance through providePresenter, then hands it back through bind.
 */
package com.quararo.ticketsries.tabsold.buy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter
import java.util.ArrayList

class `BuyTicketsFragment$$PresentersBinder`: PresenterBinder<BuyTicketsFragment>() {
    inner class presenterBinder: PresenterField<BuyTicketsFragment>
        (
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java
    ) {
        override fun bind(target: BuyTicketsFragment, presenter: MvpPresenter<*>?) {
            // Casts to the concrete type. A presenter of another class, or null, makes this throw
            // instead of assigning.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(target: BuyTicketsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }


    override fun getPresenterFields(): List<PresenterField<BuyTicketsFragment>> {
        return ArrayList<PresenterField<BuyTicketsFragment>>().apply {
            add(presenterBinder())
        }
    }

}
