/*
 * Connects EditVideosFragment to the MVP library's presenter handling: it declares one local
 * presenter field named "presenter", creates it through the fragment's providePresenter and writes
 * the instance back into that field.
 */
package com.mirarel.features.estate.editvideos

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditVideosFragment$$PresentersBinder` : PresenterBinder<EditVideosFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EditVideosFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<EditVideosFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditVideosPresenter::class.java
    ) {
        /**
         * The cast expects the library to hand back the EditVideosPresenter declared for this
         * field.
         */
        override fun bind(presenterField: EditVideosFragment, presenter: MvpPresenter<*>) {
            presenterField.presenter = presenter as EditVideosPresenter
        }

        /**
         * Delegates creation to the fragment so the presenter comes from the fragment's DI scope.
         */
        override fun providePresenter(presenterField: EditVideosFragment): MvpPresenter<*> {
            return presenterField.providePresenter()
        }
    }
}
