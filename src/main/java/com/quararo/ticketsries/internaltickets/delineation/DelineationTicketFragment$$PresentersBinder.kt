/*
 * Supplies Moxy with the fragment's single presenter field. providePresenter gets the instance
 * from the fragment, and bind writes it into the fragment's presenter property.
 */
package com.quararo.ticketsries.internaltickets.delineation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `DelineationTicketFragment$$PresentersBinder` : PresenterBinder<DelineationTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DelineationTicketFragment>> =
        mutableListOf(presenterBinder())

    /**
     * The field is LOCAL with a null tag. Its name must match the fragment's property.
     */
    inner class presenterBinder : PresenterField<DelineationTicketFragment>(
        "presenter", PresenterType.LOCAL, null, DelineationTicketPresenter::class.java
    ) {
        override fun bind(target: DelineationTicketFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the fragment supplies a presenter of another
            // type.
            target.presenter = presenter as DelineationTicketPresenter
        }

        override fun providePresenter(delegate: DelineationTicketFragment): MvpPresenter<*> =
            delegate.providePresenter()
    }
}
