/*
 * Connects the fragment's presenter property to the presenter framework by declaring one local
 * presenter field and sourcing its instance from the fragment.
 */
package com.quararo.ticketsries.editold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditTicketFragment$$PresentersBinder` : PresenterBinder<EditTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EditTicketFragment>> {
        val presenterFields = ArrayList<PresenterField<EditTicketFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Registers the field named presenter with no tag, so the framework creates it through
     * providePresenter and assigns it through bind.
     */
    inner class presenterBinder : PresenterField<EditTicketFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            EditTicketPresenter::class.java
    ) {
        override fun bind(partView: EditTicketFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the framework passes any other presenter type.
            partView.presenter = presenter as EditTicketPresenter
        }

        override fun providePresenter(delegated: EditTicketFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
