/*
 * Lets the MVP library create and attach the fragment's presenter. It describes the single
 * presenter field of OffersListFragment, gets an instance through the fragment's providePresenter
 * and writes it into the lateinit presenter property.
 */
package com.veltario.objectsui.newcomplex.offers.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OffersListFragment$$PresentersBinder` : PresenterBinder<OffersListFragment>() {
    /**
     * Describes the field named "presenter" as a local presenter with a null tag.
     */
    inner class presenterBinder : PresenterField<OffersListFragment>("presenter",
        PresenterType.LOCAL, null, OffersListPresenter::class.java) {
        override fun bind(target: OffersListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OffersListPresenter
        }
        override fun providePresenter(delegated: OffersListFragment) = delegated.providePresenter()
    }

    /**
     * Builds a new one-element list on every call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<OffersListFragment>> {
        val presenterFields = mutableListOf<PresenterField<OffersListFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
