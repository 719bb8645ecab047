/*
 * Connects CompilationsRentTicketsFragment to the MVP library. It reports one LOCAL presenter
 * field tagged "presenter", asks the fragment to create the instance and assigns the result to the
 * fragment's presenter property.
 */
package com.quararo.ticketsries.compilation.tabs.rent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

class `CompilationsRentTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsRentTicketsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CompilationsRentTicketsFragment>> {
        // A single field is returned, matching the one presenter property.
        return mutableListOf<PresenterField<CompilationsRentTicketsFragment>>().apply { add(presenterBinder()) }
    }

    inner class presenterBinder : PresenterField<CompilationsRentTicketsFragment>(
        "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java
    ) {
        override fun bind(target: CompilationsRentTicketsFragment, presenterField: MvpPresenter<*>?) {
            // A null or differently typed presenter makes this cast throw.
            target.presenter = presenterField as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: CompilationsRentTicketsFragment): MvpPresenter<*>? {
            // The fragment's scope decides which instance comes back.
            return delegateTarget.providePresenter()
        }
    }
}
