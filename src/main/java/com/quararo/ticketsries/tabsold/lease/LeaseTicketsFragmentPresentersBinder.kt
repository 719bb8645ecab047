package com.quararo.ticketsries.tabsold.lease

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter
import java.util.ArrayList

/**
 * Describes LeaseTicketsFragment's presenter to Moxy. It lists a single LOCAL field of type
 * TicketsListPresenter named presenter. Moxy obtains the instance via providePresenter and writes
 * it into the fragment via bind.
 */
class `LeaseTicketsFragment$$PresentersBinder`: PresenterBinder<LeaseTicketsFragment>() {
    inner class presenterBinder: PresenterField<LeaseTicketsFragment>
        (
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java
    ) {
        override fun bind(target: LeaseTicketsFragment, presenter: MvpPresenter<*>?) {
            // The cast to TicketsListPresenter throws if Moxy passes null or a presenter of
            // another class.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(target: LeaseTicketsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }


    override fun getPresenterFields(): List<PresenterField<LeaseTicketsFragment>> {
        return ArrayList<PresenterField<LeaseTicketsFragment>>().apply {
            add(presenterBinder())
        }
    }

}
