/*
 * Connects AllTicketsFragment to the MVP library. getPresenterFields reports its single presenter
 * field, and the library gets the presenter from providePresenter and stores it back through bind.
 */
package com.quararo.ticketsries.tabsold.all

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

import java.util.ArrayList

class `AllTicketsFragment$$PresentersBinder`: PresenterBinder<AllTicketsFragment>() {

    override fun getPresenterFields(): List<PresenterField<AllTicketsFragment>> {
        val presenterBinders = ArrayList<PresenterField<AllTicketsFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }


    /**
     * Declares the field named presenter as a LOCAL presenter of class TicketsListPresenter with
     * no tag.
     */
    inner class presenterBinder : PresenterField<AllTicketsFragment>("presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {
        override fun bind(target: AllTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes a presenter of any other
            // class.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: AllTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
