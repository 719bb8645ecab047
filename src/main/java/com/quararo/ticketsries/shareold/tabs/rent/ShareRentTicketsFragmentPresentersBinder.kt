/*
 * Connects ShareRentTicketsFragment's presenter field to the Moxy MVP framework.
 * getPresenterFields reports exactly one field. That field's providePresenter delegates to the
 * fragment, and its bind assigns the resulting instance to fragment.presenter.
 */
package com.quararo.ticketsries.shareold.tabs.rent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `ShareRentTicketsFragment$$PresentersBinder` : PresenterBinder<ShareRentTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShareRentTicketsFragment>> {
        val presenterFields = mutableListOf<PresenterField<ShareRentTicketsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the field named "presenter" with LOCAL presenter type, holding a
     * TicketsListPresenter.
     */
    inner class presenterBinder : PresenterField<ShareRentTicketsFragment>(
        "presenter", PresenterType.LOCAL, null,
        TicketsListPresenter::class.java
    ) {
        override fun bind(fragment: ShareRentTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // TicketsListPresenter.
            fragment.presenter =
                presenter as TicketsListPresenter
        }

        override fun providePresenter(fragment: ShareRentTicketsFragment): MvpPresenter<*> {
            // Uses the fragment's @ProvidePresenter method, which resolves the presenter from the
            // fragment's scope.
            return fragment.providePresenter()
        }
    }

}
