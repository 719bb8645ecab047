/*
 * Lets the MVP library find and fill SpecialistFragment's presenter field. It describes one local
 * SpecialistPresenter named presenter, creates it through the fragment's own providePresenter, and
 * writes the instance back into the lateinit field.
 */
package com.mirarel.features.speciallist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SpecialistFragment$$PresentersBinder` : PresenterBinder<SpecialistFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SpecialistFragment>> {
        val presenters = mutableListOf<PresenterField<SpecialistFragment>>()

        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SpecialistFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SpecialistPresenter::class.java
    ) {
        override fun bind(target: SpecialistFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the fragment's providePresenter returns a
            // SpecialistPresenter.
            target.presenter = presenter as SpecialistPresenter
        }

        override fun providePresenter(target: SpecialistFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
