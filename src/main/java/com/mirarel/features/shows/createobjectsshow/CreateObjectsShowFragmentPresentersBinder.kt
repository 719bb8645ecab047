/*
 * Registers with Moxy the single presenter field of CreateObjectsShowFragment as a LOCAL presenter
 * of type CreateObjectsShowPresenter. Moxy creates the instance through the fragment's
 * providePresenter and writes it back into the fragment's lateinit presenter property.
 */
package com.mirarel.features.shows.createobjectsshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateObjectsShowFragment$$PresentersBinder` : PresenterBinder<CreateObjectsShowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateObjectsShowFragment>> {
        val presenterFields = arrayListOf<PresenterField<CreateObjectsShowFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<CreateObjectsShowFragment>(
            "presenter", PresenterType.LOCAL, null, CreateObjectsShowPresenter::class.java) {

        override fun bind(target: CreateObjectsShowFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter on the fragment returns a
            // CreateObjectsShowPresenter.
            target.presenter = presenter as CreateObjectsShowPresenter
        }

        override fun providePresenter(target: CreateObjectsShowFragment): MvpPresenter<*> = target.providePresenter()
    }

}
