/*
 * Connects the fragment's presenter field to the MVP library. The library gets the presenter from
 * fragment.providePresenter() as a LOCAL presenter and writes it back into the fragment.
 */
package com.veltario.spacewebview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Lists presenterBinder as its only presenter field.
 */
class `SpaceWebViewFragment$$PresentersBinder` : PresenterBinder<SpaceWebViewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SpaceWebViewFragment>> {
        val presenterFields = ArrayList<PresenterField<SpaceWebViewFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<SpaceWebViewFragment>(
        "presenter", PresenterType.LOCAL, null, SpaceWebViewPresenter::class.java) {

        override fun bind(fragment: SpaceWebViewFragment, presenter: MvpPresenter<*>?) {
            // The cast relies on providePresenter returning SpaceWebViewPresenter.
            fragment.presenter = presenter as SpaceWebViewPresenter
        }

        override fun providePresenter(fragment: SpaceWebViewFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
