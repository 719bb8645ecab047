/*
 * Tells the MVP library how to fill the one presenter field of CompilationsAllTicketsFragment. It
 * describes that field as LOCAL with a null tag, creates it through the fragment's own provider
 * method and assigns the result back.
 */
package com.quararo.ticketsries.compilation.tabs.all

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

class `CompilationsAllTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsAllTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CompilationsAllTicketsFragment>> {
        // The list has a single entry, matching the fragment's single @InjectPresenter field.
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CompilationsAllTicketsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java) {
        override fun bind(target: CompilationsAllTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any other presenter type.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: CompilationsAllTicketsFragment): MvpPresenter<*> {
            // Creation goes through the fragment so the presenter comes from its injected scope.
            return delegateTarget.providePresenter()
        }
    }
}
