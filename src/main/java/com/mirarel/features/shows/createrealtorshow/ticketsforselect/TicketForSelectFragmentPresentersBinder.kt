/*
 * Connects TicketForSelectFragment's presenter property to Moxy through one local presenter field
 * named "presenter" with no tag. The presenter is created through the fragment's providePresenter
 * and assigned back by bind.
 */
package com.mirarel.features.shows.createrealtorshow.ticketsforselect

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketForSelectFragment$$PresentersBinder` : PresenterBinder<TicketForSelectFragment>() {
    inner class presenterBinder : PresenterField<TicketForSelectFragment>("presenter", PresenterType.LOCAL, null, TicketForSelectPresenter::class.java) {
        /**
         * The cast holds because providePresenter returns a TicketForSelectPresenter.
         */
        override fun bind(target: TicketForSelectFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TicketForSelectPresenter
        }
        override fun providePresenter(target: TicketForSelectFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
    /**
     * Builds a new list on each call, holding the single field binder.
     */
    override fun getPresenterFields(): List<PresenterField<TicketForSelectFragment>> {
        return ArrayList<PresenterField<TicketForSelectFragment>>()
            .apply {
                add(presenterBinder())
            }
    }
}
