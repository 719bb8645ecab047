/*
 * Lets Moxy's delegate manage CompilationsBuyTicketsFragment's presenter, which is a
 * TicketsListPresenter: the delegate reads the one field from getPresenterFields, calls
 * providePresenter when it needs an instance, then passes that instance to bind.
 */
package com.quararo.ticketsries.compilationold.tabs.buy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `CompilationsBuyTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsBuyTicketsFragment>() {

    /**
     * Builds a new field object on each call; the list holds exactly one entry.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CompilationsBuyTicketsFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<CompilationsBuyTicketsFragment>("presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

        override fun bind(target: CompilationsBuyTicketsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: CompilationsBuyTicketsFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
