/*
 * Tells the MVP library how to supply and attach the fragment's presenter: the list holds one
 * field entry, whose providePresenter asks the fragment for a TicketsListPresenter and whose bind
 * stores the result in the fragment's presenter property.
 */
package com.quararo.ticketsries.shareold.tabs.sale

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `ShareSaleTicketsFragment$$PresentersBinder` : PresenterBinder<ShareSaleTicketsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ShareSaleTicketsFragment>> {
        val presenterFields = mutableListOf<PresenterField<ShareSaleTicketsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The entry is registered under the tag "presenter" with LOCAL type and is tied to the
     * TicketsListPresenter class.
     */
    inner class presenterBinder : PresenterField<ShareSaleTicketsFragment>
        ("presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

        override fun bind(target: ShareSaleTicketsFragment, presenter: MvpPresenter<*>?) {
            // A null presenter or one of a different type makes this cast throw.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: ShareSaleTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
