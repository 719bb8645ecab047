/*
 * Tells the MVP framework about the fragment's single presenter field. It creates that presenter
 * through the fragment's providePresenter and writes it back into the presenter property.
 */
package com.quararo.ticketsries.shareold.tabs.all

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `ShareAllTicketsFragment$$PresentersBinder`: PresenterBinder<ShareAllTicketsFragment>() {


    /**
     * Returns a new list holding exactly one field, the presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ShareAllTicketsFragment>> {
        return mutableListOf<PresenterField<ShareAllTicketsFragment>>().apply {
            add(presenterBinder())
        }
    }

    /**
     * A LOCAL presenter named "presenter" of type TicketsListPresenter, with a null tag.
     */
    inner class presenterBinder: PresenterField<ShareAllTicketsFragment>(
        "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

        /**
         * The cast fails on null or on any other presenter type, because presenter is non-null.
         */
        override fun bind(target: ShareAllTicketsFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: ShareAllTicketsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
