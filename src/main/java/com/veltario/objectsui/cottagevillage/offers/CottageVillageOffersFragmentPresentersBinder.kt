/*
 * Tells the MVP library that CottageVillageOffersFragment has one local presenter field named
 * "presenter". The library asks the host's providePresenter() for the instance, and bind then
 * assigns it to the fragment's lateinit field.
 */
package com.veltario.objectsui.cottagevillage.offers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated, don't change!
class `CottageVillageOffersFragment$$PresentersBinder` : PresenterBinder<CottageVillageOffersFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<CottageVillageOffersFragment>>(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<CottageVillageOffersFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CottageVillageOffersPresenter::class.java
    ) {
        override fun bind(host: CottageVillageOffersFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library hands over any other presenter
            // type.
            host.presenter = presenter as CottageVillageOffersPresenter
        }

        override fun providePresenter(host: CottageVillageOffersFragment) =
            host.providePresenter()
    }
}
