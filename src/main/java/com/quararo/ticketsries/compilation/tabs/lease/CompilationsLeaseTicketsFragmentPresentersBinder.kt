/*
 * Connects CompilationsLeaseTicketsFragment to the MVP library. It declares one LOCAL presenter
 * field tagged "presenter", gets instances through the fragment's providePresenter and writes them
 * into the fragment's presenter property.
 */
package com.quararo.ticketsries.compilation.tabs.lease

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

class `CompilationsLeaseTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsLeaseTicketsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CompilationsLeaseTicketsFragment>> {
        // Exactly one field is reported, so the fragment holds a single presenter.
        return mutableListOf<PresenterField<CompilationsLeaseTicketsFragment>>().apply { add(presenterBinder()) }
    }

    inner class presenterBinder : PresenterField<CompilationsLeaseTicketsFragment>(
        "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java
    ) {
        override fun bind(target: CompilationsLeaseTicketsFragment, presenterField: MvpPresenter<*>?) {
            // The unchecked cast throws if the library passes null or another presenter type.
            target.presenter = presenterField as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: CompilationsLeaseTicketsFragment): MvpPresenter<*>? {
            // Resolution is left to the fragment's injection scope.
            return delegateTarget.providePresenter()
        }
    }

}
