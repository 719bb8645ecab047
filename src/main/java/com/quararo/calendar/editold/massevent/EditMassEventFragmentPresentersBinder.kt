/*
 * Tells the Moxy MVP library how to fill EditMassEventFragment.presenter. It registers one LOCAL
 * presenter field with no tag, which is created by the fragment's providePresenter and then
 * assigned back to the fragment.
 */
package com.quararo.calendar.editold.massevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `EditMassEventFragment$$PresentersBinder` : PresenterBinder<EditMassEventFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EditMassEventFragment>> {
        return ArrayList<PresenterField<EditMassEventFragment>>().apply {
            add(presenterBinder())
        }
    }

    open inner class presenterBinder :
        PresenterField<EditMassEventFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            EditMassEventPresenter::class.java
        ) {
        override fun bind(target: EditMassEventFragment, presenter: MvpPresenter<*>) {
            // The cast matches the EditMassEventPresenter class registered for this field and the
            // type providePresenter returns.
            target.presenter = presenter as EditMassEventPresenter
        }

        override fun providePresenter(target: EditMassEventFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
