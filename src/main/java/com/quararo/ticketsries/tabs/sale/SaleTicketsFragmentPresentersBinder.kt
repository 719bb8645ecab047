/*
 * Connects SaleTicketsFragment to the MVP library's presenter handling. The library asks
 * getPresenterFields for the fragment's presenter fields, creates each presenter through
 * providePresenter, and hands it back through bind.
 */
package com.quararo.ticketsries.tabs.sale

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

import java.util.ArrayList

class `SaleTicketsFragment$$PresentersBinder`: PresenterBinder<SaleTicketsFragment>() {

    override fun getPresenterFields(): List<PresenterField<SaleTicketsFragment>> {
        val presenterBinders = ArrayList<PresenterField<SaleTicketsFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }


    /**
     * Describes the fragment's field named presenter as a LOCAL presenter of class
     * TicketsListPresenter with a null tag. Bind casts, so a presenter of any other class fails
     * with ClassCastException.
     */
    inner class presenterBinder : PresenterField<SaleTicketsFragment>("presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {
        override fun bind(target: SaleTicketsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: SaleTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
