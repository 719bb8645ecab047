/*
 * Tells Moxy how to fill PickTicketFragment's presenter field. getPresenterFields returns a single
 * PresenterField for the field "presenter", typed PickTicketPresenter, with LOCAL type and a null
 * tag. Moxy creates the presenter through the fragment's providePresenter and then assigns it with
 * bind.
 */
package com.quararo.ticketsries.internalticketsold.pickticket

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Контракт генерации кода библиотекой moxy. Функция возвращающая список привязки presenter к
 * полям фрагмента
 */
class `PickTicketFragment$$PresentersBinder` : PresenterBinder<PickTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PickTicketFragment>> {
        val presenterBinders = mutableListOf<PresenterField<PickTicketFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<PickTicketFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PickTicketPresenter::class.java
    ) {
        override fun bind(
            target: PickTicketFragment,
            presenter: MvpPresenter<*>
        ) {
            // An unchecked cast: a presenter of any other type throws ClassCastException here.
            target.presenter = presenter as PickTicketPresenter
        }

        override fun providePresenter(delegated: PickTicketFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
