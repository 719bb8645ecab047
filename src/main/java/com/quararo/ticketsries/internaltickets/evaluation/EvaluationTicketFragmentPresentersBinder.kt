/*
 * Tells Moxy that EvaluationTicketFragment has one presenter field, lets the fragment create that
 * presenter, and stores the presenter Moxy hands back in the fragment's presenter property.
 */
package com.quararo.ticketsries.internaltickets.evaluation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EvaluationTicketFragment$$PresentersBinder` : PresenterBinder<EvaluationTicketFragment>() {

    /**
     * A new list on each call, with one entry per presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<EvaluationTicketFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<EvaluationTicketFragment>("presenter", PresenterType.LOCAL, null, EvaluationTicketPresenter::class.java) {

        override fun bind(target: EvaluationTicketFragment, presenter: MvpPresenter<*>) {
            // Casts the presenter Moxy supplies to the field's declared type before assigning it.
            target.presenter = presenter as EvaluationTicketPresenter
        }

        override fun providePresenter(delegateTarget: EvaluationTicketFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
