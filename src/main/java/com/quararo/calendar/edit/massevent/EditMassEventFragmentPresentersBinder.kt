/*
 * Tells Moxy how to fill the fragment's presenter field. It exposes a single local field whose
 * presenter is created by the fragment's providePresenter and handed back through bind.
 */
package com.quararo.calendar.edit.massevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditMassEventFragment$$PresentersBinder` : PresenterBinder<EditMassEventFragment>() {

    override fun getPresenterFields() =
        mutableListOf<PresenterField<EditMassEventFragment>>(presenterBinder())

    inner class presenterBinder :
        PresenterField<EditMassEventFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            EditMassEventPresenter::class.java
        ) {
        override fun bind(
            delegated: EditMassEventFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast holds because Moxy passes back the instance that providePresenter below
            // created, which is an EditMassEventPresenter.
            delegated.presenter = presenter as EditMassEventPresenter
        }

        override fun providePresenter(delegated: EditMassEventFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
