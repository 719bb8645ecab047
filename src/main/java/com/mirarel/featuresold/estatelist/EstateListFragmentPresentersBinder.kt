/*
 * Binds EstateListFragment's presenter for Moxy. It reports one local presenter field named
 * "presenter" of class EstateListPresenter, has the fragment create it through providePresenter,
 * and assigns the result back to the fragment's field.
 */
package com.mirarel.featuresold.estatelist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateListFragment$$PresentersBinder` : PresenterBinder<EstateListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EstateListFragment>> {
        val presenterFields = ArrayList<PresenterField<EstateListFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }


    inner class presenterBinder : PresenterField<EstateListFragment>("presenter", PresenterType.LOCAL, null,
        EstateListPresenter::class.java) {
        override fun bind(fragment: EstateListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an EstateListPresenter.
            fragment.presenter = presenter as EstateListPresenter
        }

        override fun providePresenter(fragment: EstateListFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
