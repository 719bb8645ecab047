/*
 * Lets Moxy's delegate manage CompilationsAllTicketsFragment's presenter, which is a
 * TicketsListPresenter: the delegate reads the one field from getPresenterFields, calls
 * providePresenter when it needs an instance, then passes that instance to bind.
 */
package com.quararo.ticketsries.compilationold.tabs.all

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `CompilationsAllTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsAllTicketsFragment>() {

    /**
     * Builds a new field object on each call; the list holds exactly one entry.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CompilationsAllTicketsFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<CompilationsAllTicketsFragment>("presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

        override fun bind(target: CompilationsAllTicketsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: CompilationsAllTicketsFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
