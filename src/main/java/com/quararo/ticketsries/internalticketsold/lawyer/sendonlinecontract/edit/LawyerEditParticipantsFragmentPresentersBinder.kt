/*
 * Connects the fragment's presenter field to the MVP library. The library reads the one descriptor
 * returned by getPresenterFields. It asks that descriptor for a presenter through the fragment's
 * providePresenter, which does the scope lookup. It then passes the presenter back through bind,
 * which assigns it to the lateinit field.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LawyerEditParticipantsFragment$$PresentersBinder` : PresenterBinder<LawyerEditParticipantsFragment>() {

    inner class presenterBinder : PresenterField<LawyerEditParticipantsFragment>
        ("presenter", PresenterType.LOCAL, null, LawyerEditParticipantsPresenter::class.java) {
        override fun bind(target: LawyerEditParticipantsFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if any other presenter type is passed.
            target.presenter = presenter as LawyerEditParticipantsPresenter
        }

        override fun providePresenter(delegated: LawyerEditParticipantsFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<LawyerEditParticipantsFragment>> {
        val list = mutableListOf<PresenterField<LawyerEditParticipantsFragment>>()
        list.add(presenterBinder())

        return list
    }
}
