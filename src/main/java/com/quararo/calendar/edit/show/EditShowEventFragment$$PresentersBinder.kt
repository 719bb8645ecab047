/*
 * Connects the fragment's presenter property to Moxy through one local presenter field with no
 * tag: Moxy asks the fragment to create the EditShowEventPresenter, then hands the instance back
 * to be assigned to the property.
 */
package com.quararo.calendar.edit.show

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditShowEventFragment$$PresentersBinder` : PresenterBinder<EditShowEventFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EditShowEventFragment>> {
        return mutableListOf<PresenterField<EditShowEventFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<EditShowEventFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditShowEventPresenter::class.java
    ) {
        override fun bind(
            presentersView: EditShowEventFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type, and a
            // null presenter fails the same way.
            presentersView.presenter =
                presenter as EditShowEventPresenter
        }

        override fun providePresenter(presentersView: EditShowEventFragment): MvpPresenter<*> {
            return presentersView.providePresenter()
        }
    }
}
