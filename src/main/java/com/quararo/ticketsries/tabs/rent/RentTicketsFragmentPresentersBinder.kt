/*
 * Connects RentTicketsFragment to its single presenter field. The presenter is created through the
 * fragment's providePresenter and then assigned to fragment.presenter. The LOCAL type with a null
 * id keeps the presenter tied to this view instead of shared.
 */
package com.quararo.ticketsries.tabs.rent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

import java.util.ArrayList

class `RentTicketsFragment$$PresentersBinder` :
    PresenterBinder<RentTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RentTicketsFragment>> {
        val presenters = ArrayList<PresenterField<RentTicketsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<RentTicketsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java
    ) {

        public override fun bind(fragment: RentTicketsFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as TicketsListPresenter
        }

        /**
         * Delegates creation to the fragment so that the bindings from its injector are applied to
         * the presenter.
         */
        public override fun providePresenter(fragment: RentTicketsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
