/*
 * Tells Moxy how to fill the fragment's single presenter field: a LOCAL presenter of type
 * CottageVillagePresenter with a null tag. Creating the presenter is left to the fragment's
 * providePresenter, and bind writes the result into fragment.presenter.
 */
package com.mirarel.featuresold.cottagevillage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CottageVillageFragment$$PresentersBinder` : PresenterBinder<CottageVillageFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CottageVillageFragment>> {
        val presenterFields = mutableListOf<PresenterField<CottageVillageFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<CottageVillageFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CottageVillagePresenter::class.java
    ) {
        override fun bind(fragment: CottageVillageFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a CottageVillagePresenter.
            fragment.presenter = presenter as CottageVillagePresenter
        }

        override fun providePresenter(fragment: CottageVillageFragment): MvpPresenter<*> {
            return fragment.providePresenter()

        }
    }
}
