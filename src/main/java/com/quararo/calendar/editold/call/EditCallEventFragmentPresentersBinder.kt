/*
 * Tells the Moxy framework how to fill the fragment's presenter field: it creates the presenter
 * through the fragment's providePresenter and writes the result back into the field.
 */
package com.quararo.calendar.editold.call

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditCallEventFragment$$PresentersBinder` : PresenterBinder<EditCallEventFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EditCallEventFragment>> {
        val presenters = mutableListOf<PresenterField<EditCallEventFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL type with a null tag, built from the EditCallEventPresenter class.
     */
    inner class presenterBinder : PresenterField<EditCallEventFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditCallEventPresenter::class.java) {

        override fun bind(target: EditCallEventFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter came from providePresenter below.
            target.presenter = presenter as EditCallEventPresenter
        }

        override fun providePresenter(presenterProvider: EditCallEventFragment): MvpPresenter<*> {
            return presenterProvider.providePresenter()
        }
    }
}
