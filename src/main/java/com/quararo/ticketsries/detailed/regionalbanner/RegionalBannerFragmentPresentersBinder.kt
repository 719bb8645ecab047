/*
 * Tells the MVP library that RegionalBannerFragment has a single local presenter field named
 * "presenter" of type RegionalBannerPresenter. The library gets the instance through
 * providePresenter, which delegates to the fragment's own factory method, and then hands it to
 * bind to store it in the field.
 */
package com.quararo.ticketsries.detailed.regionalbanner

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RegionalBannerFragment$$PresentersBinder` : PresenterBinder<RegionalBannerFragment>() {

    @Suppress("RemoveExplicitTypeArguments")
    override fun getPresenterFields(): MutableList<PresenterField<RegionalBannerFragment>> {
        val presenterFields = mutableListOf<PresenterField<RegionalBannerFragment>>()
        presenterFields.add(PresenterBinding())
        return presenterFields
    }

    inner class PresenterBinding : PresenterField<RegionalBannerFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RegionalBannerPresenter::class.java
    ) {

        override fun bind(target: RegionalBannerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the only presenter this binder produces comes from the
            // fragment's providePresenter, which returns a RegionalBannerPresenter.
            target.presenter = presenter as RegionalBannerPresenter
        }

        override fun providePresenter(delegated: RegionalBannerFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
