/*
 * Tells Moxy how the rent fragment's presenter field gets filled. getPresenterFields returns a
 * single entry naming that field, a LOCAL presenter type and TicketsListPresenter. Moxy calls
 * providePresenter to create an instance and bind to store it in the fragment.
 */
package com.quararo.ticketsries.compilationold.tabs.rent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

open class `CompilationsRentTicketsFragment$$PresentersBinder`: PresenterBinder<CompilationsRentTicketsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CompilationsRentTicketsFragment>> {

        val presenterBinders = mutableListOf<PresenterField<CompilationsRentTicketsFragment>>()

        presenterBinders.add(presenterBinder())

        return  presenterBinders
    }

    open inner class presenterBinder: PresenterField<CompilationsRentTicketsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java){
        override fun bind(partView: CompilationsRentTicketsFragment, presenter: MvpPresenter<*>) {
            // Unchecked cast: a presenter of any other class throws ClassCastException here.
            partView.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateView: CompilationsRentTicketsFragment): MvpPresenter<*> {
            // Defers to the fragment's @ProvidePresenter method, so the instance comes from the
            // fragment's injection scope.
            return delegateView.providePresenter()
        }
    }
}
