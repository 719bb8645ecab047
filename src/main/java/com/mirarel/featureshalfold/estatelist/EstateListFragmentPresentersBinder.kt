/*
 * Tells the Moxy library how to supply EstateListFragment's presenter. getPresenterFields returns
 * one field, named presenter and of LOCAL type. It creates the instance through the fragment's
 * providePresenter and assigns it in bind.
 */
package com.mirarel.featureshalfold.estatelist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateListFragment$$PresentersBinder` : PresenterBinder<EstateListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EstateListFragment>> {
        val orig = ArrayList<PresenterField<EstateListFragment>>()
        orig.add(presenterBinder())
        return orig
    }

    inner class presenterBinder : PresenterField<EstateListFragment>(
        "presenter", PresenterType.LOCAL, null,
        EstateListPresenter::class.java
    ) {
        override fun bind(target: EstateListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an EstateListPresenter.
            target.presenter = presenter as EstateListPresenter
        }

        override fun providePresenter(fragment: EstateListFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }
}
