/*
 * Tells the MVP library how to fill EditLayoutsFragment's single presenter field, named
 * "presenter", as a LOCAL presenter with no tag. The library creates the presenter through the
 * fragment's providePresenter and assigns it back into that field.
 */
package com.mirarel.features.estate.layouts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditLayoutsFragment$$PresentersBinder` : PresenterBinder<EditLayoutsFragment>() {
    override fun getPresenterFields(): List<PresenterField<EditLayoutsFragment>> {
        val presenterFields = mutableListOf<PresenterField<EditLayoutsFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder() : PresenterField<EditLayoutsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditLayoutsPresenter::class.java
    ) {
        override fun bind(
            target: EditLayoutsFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast fails unless the library passes in the EditLayoutsPresenter that
            // providePresenter supplied.
            target.presenter = presenter as EditLayoutsPresenter
        }

        override fun providePresenter(target: EditLayoutsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
