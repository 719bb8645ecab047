/*
 * Connects SpecialistFragment to the MVP library's presenter handling. The single field
 * description gives the presenter class, writes the instance into the fragment, and asks the
 * fragment to create one when needed.
 */
package com.mirarel.featuresold.speciallist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SpecialistFragment$$PresentersBinder` : PresenterBinder<SpecialistFragment>() {

    /**
     * Each call builds a new list holding one new field object.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SpecialistFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<SpecialistFragment>("presenter", PresenterType.LOCAL, null, SpecialistPresenter::class.java) {

        override fun bind(target: SpecialistFragment, presenter: MvpPresenter<*>) {
            // The cast to SpecialistPresenter matches the presenter class given for this field.
            target.presenter = presenter as SpecialistPresenter
        }

        override fun providePresenter(delegateTarget: SpecialistFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
