/*
 * Registers one presenter field for RealtorObjectsFragment with the MVP library, which calls
 * providePresenter to build the presenter and bind to store it in the fragment.
 */
package com.mirarel.features.realtorobjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RealtorObjectsFragment$$PresentersBinder` : PresenterBinder<RealtorObjectsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RealtorObjectsFragment>> {
        val presenterFields = mutableListOf<PresenterField<RealtorObjectsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<RealtorObjectsFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        RealtorObjectsPresenter::class.java
    ) {
        override fun bind(target: RealtorObjectsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this entry names RealtorObjectsPresenter as its presenter
            // class.
            target.presenter = presenter as RealtorObjectsPresenter
        }

        override fun providePresenter(target: RealtorObjectsFragment): MvpPresenter<*> =
            target.providePresenter()
    }
}
