/*
 * Tells the MVP framework about the buy fragment's one presenter field. It creates the presenter
 * through the fragment's providePresenter and assigns the result to its presenter property.
 */
package com.quararo.ticketsries.shareold.tabs.buy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `ShareBuyTicketsFragment$$PresentersBinder`: PresenterBinder<ShareBuyTicketsFragment>() {

    /**
     * Returns a fresh list containing only the presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ShareBuyTicketsFragment>> {
        return mutableListOf<PresenterField<ShareBuyTicketsFragment>>().apply {
            add(presenterBinder())
        }
    }

    /**
     * A LOCAL field named "presenter" with a null tag, expecting a TicketsListPresenter.
     */
    inner class presenterBinder: PresenterField<ShareBuyTicketsFragment>(
        "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

        override fun bind(target: ShareBuyTicketsFragment, presenter: MvpPresenter<*>?) {
            // The non-null cast throws if the framework passes null or another presenter type.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: ShareBuyTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
