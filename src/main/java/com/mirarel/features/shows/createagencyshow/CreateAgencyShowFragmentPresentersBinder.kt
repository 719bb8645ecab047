/*
 * Binds CreateAgencyShowFragment's presenter for Moxy. Moxy reads the one field description from
 * getPresenterFields and asks the fragment's providePresenter for a presenter when it needs a new
 * one. It then calls bind to set the fragment's presenter property.
 */
package com.mirarel.features.shows.createagencyshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateAgencyShowFragment$$PresentersBinder` : PresenterBinder<CreateAgencyShowFragment>() {
    inner class presenterBinder : PresenterField<CreateAgencyShowFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CreateAgencyShowPresenter::class.java
    ) {
        override fun bind(target: CreateAgencyShowFragment?, presenter: MvpPresenter<*>?) {
            // The !! and the cast throw if Moxy passes a null fragment or a different presenter
            // type.
            target!!.presenter = presenter as CreateAgencyShowPresenter
        }

        override fun providePresenter(delegated: CreateAgencyShowFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CreateAgencyShowFragment>> {
        val presenters = ArrayList<PresenterField<CreateAgencyShowFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
