/*
 * Lets the MVP library find the presenter field of CreateAgencyShowFragment. It describes one
 * local field named presenter, creates the presenter through the fragment's providePresenter and
 * assigns it back to that field.
 */
package com.mirarel.featuresold.shows.createagencyshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CreateAgencyShowFragment$$PresentersBinder` : PresenterBinder<CreateAgencyShowFragment>() {
    inner class presenterBinder :
        PresenterField<CreateAgencyShowFragment>("presenter", PresenterType.LOCAL, null,
            CreateAgencyShowPresenter::class.java
        ) {
        override fun bind(target: CreateAgencyShowFragment, presenter: MvpPresenter<*>) {
            // Casts to CreateAgencyShowPresenter, so any other presenter type would throw
            // ClassCastException here.
            target.presenter = presenter as CreateAgencyShowPresenter
        }

        override fun providePresenter(delegated: CreateAgencyShowFragment): MvpPresenter<*> {
            // Delegates creation to the fragment, which takes the instance from its injection
            // scope.
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<CreateAgencyShowFragment>> {
        val list = ArrayList<PresenterField<CreateAgencyShowFragment>>()
        // Holds one entry, matching the single field annotated with InjectPresenter.
        list.add(presenterBinder())
        return list
    }
}
