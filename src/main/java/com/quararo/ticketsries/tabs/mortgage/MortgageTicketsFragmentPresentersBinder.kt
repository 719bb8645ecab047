/*
 * Connects MortgageTicketsFragment to its single presenter. getPresenterFields lists one field,
 * which creates the presenter through the fragment's providePresenter and writes it back into
 * fragment.presenter. The field is LOCAL with a null id, so the presenter is tied to this view
 * rather than shared.
 */
package com.quararo.ticketsries.tabs.mortgage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

import java.util.ArrayList

class `MortgageTicketsFragment$$PresentersBinder` :
    PresenterBinder<MortgageTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MortgageTicketsFragment>> {
        val presenters = ArrayList<PresenterField<MortgageTicketsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<MortgageTicketsFragment>
            ("presenter",
                PresenterType.LOCAL,
                null,
                TicketsListPresenter::class.java) {

        public override fun bind(fragment: MortgageTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything but a TicketsListPresenter is passed
            // in.
            fragment.presenter = presenter as TicketsListPresenter
        }

        public override fun providePresenter(fragment: MortgageTicketsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
