/*
 * Lets Moxy manage the fragment's presenter. It reports a single presenter field, creates the
 * presenter through the fragment's providePresenter and assigns it to the fragment's presenter
 * property.
 */
package com.quararo.ticketsries.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketsFragment$$PresentersBinder` : PresenterBinder<TicketsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<TicketsFragment>> {
        val presenterFields = arrayListOf<PresenterField<TicketsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the field as a LOCAL presenter with no tag. bind casts the given presenter to
     * TicketsPresenter, so any other presenter type would fail with ClassCastException.
     */
    inner class presenterBinder : PresenterField<TicketsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsPresenter::class.java
    ) {
        override fun bind(target: TicketsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TicketsPresenter
        }

        override fun providePresenter(target: TicketsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
