/*
 * Connects ShareLeaseTicketsFragment's presenter field to the Moxy MVP framework.
 * getPresenterFields reports exactly one field. That field's providePresenter delegates to the
 * fragment, and its bind writes the resulting instance into fragment.presenter.
 */
package com.quararo.ticketsries.shareold.tabs.lease

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `ShareLeaseTicketsFragment$$PresentersBinder` : PresenterBinder<ShareLeaseTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShareLeaseTicketsFragment>> {
        val presenterFields = mutableListOf<PresenterField<ShareLeaseTicketsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the field named "presenter" with LOCAL presenter type, holding a
     * TicketsListPresenter.
     */
    inner class presenterBinder : PresenterField<ShareLeaseTicketsFragment>(
        "presenter", PresenterType.LOCAL, null,
        TicketsListPresenter::class.java
    ) {
        override fun bind(fragment: ShareLeaseTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the framework supplies a presenter of another
            // class.
            fragment.presenter =
                presenter as TicketsListPresenter
        }

        override fun providePresenter(fragment: ShareLeaseTicketsFragment): MvpPresenter<*> {
            // Uses the fragment's @ProvidePresenter method, so the presenter comes from the
            // fragment's scope.
            return fragment.providePresenter()
        }
    }

}
