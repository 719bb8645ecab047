/*
 * Connects TradeDataFragment's presenter field to the MVP library. The library reads the list from
 * getPresenterFields, gets an instance through providePresenter, which calls the fragment's own
 * providePresenter, and hands it to bind, which assigns fragment.presenter.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TradeDataFragment$$PresentersBinder` :
    PresenterBinder<TradeDataFragment>() {

    /**
     * Describes the field named "presenter" as a LOCAL presenter of class TradeDataPresenter.
     */
    inner class presenterBinder : PresenterField<TradeDataFragment>(
        "presenter", PresenterType.LOCAL, null,
        TradeDataPresenter::class.java
    ) {

        override fun bind(
            fragment: TradeDataFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws ClassCastException if anything other than a TradeDataPresenter is
            // passed.
            fragment.presenter =
                presenter as TradeDataPresenter
        }

        override fun providePresenter(fragment: TradeDataFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    /**
     * A new list is built on each call and holds exactly one field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<TradeDataFragment>> {
        val presenterFields = mutableListOf<PresenterField<TradeDataFragment>>()

        presenterFields += presenterBinder()

        return presenterFields
    }
}
