/*
 * Tells the MVP library about the fragment's single presenter field, named "presenter". The
 * library creates the presenter through the fragment's providePresenter and stores it through
 * bind.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateAgencyShowByObjectFragment$$PresentersBinder` : PresenterBinder<CreateAgencyShowByObjectFragment>() {
    override fun getPresenterFields(): List<PresenterField<CreateAgencyShowByObjectFragment>> =
            arrayListOf(presenterBinder())

    inner class presenterBinder :
            PresenterField<CreateAgencyShowByObjectFragment>(("presenter"),
                    PresenterType.LOCAL,
                    null, CreateAgencyShowByObjectPresenter::class.java) {
        override fun bind(target: CreateAgencyShowByObjectFragment?, presenter: MvpPresenter<*>?) {
            // Throws if the target is null or if the instance is not a
            // CreateAgencyShowByObjectPresenter.
            target!!.presenter = presenter as CreateAgencyShowByObjectPresenter
        }

        override fun providePresenter(delegated: CreateAgencyShowByObjectFragment?): MvpPresenter<*> {
            // Delegates creation to the fragment, which resolves the presenter from its injection
            // scope.
            return delegated!!.providePresenter()
        }
    }
}
