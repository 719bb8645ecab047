/*
 * Gives the MVP library what it needs for CreateLawyerTicketFragment's presenter. There is one
 * field: the library creates the presenter through providePresenter and then hands it to bind,
 * which sets the fragment's presenter property.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `CreateLawyerTicketFragment$$PresentersBinder` : PresenterBinder<CreateLawyerTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateLawyerTicketFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<CreateLawyerTicketFragment>("presenter", PresenterType.LOCAL, null, CreateLawyerTicketPresenter::class.java) {

        // The cast relies on the field being declared with
        // CreateLawyerTicketPresenter::class.java; any other presenter class would throw
        // ClassCastException here.
        override fun bind(target: CreateLawyerTicketFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreateLawyerTicketPresenter
        }

        override fun providePresenter(delegateTarget: CreateLawyerTicketFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
