/*
 * Connects AdAuctionFragment to Moxy's presenter handling by reporting a single presenter field.
 * That field is local and untagged. Moxy obtains the presenter through the fragment's
 * providePresenter, then bind casts it and stores it in the fragment's presenter property.
 */
package com.mirarel.features.ads.auction

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdAuctionFragment$$PresentersBinder` : PresenterBinder<AdAuctionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AdAuctionFragment>> {
        val presenters = ArrayList<PresenterField<AdAuctionFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<AdAuctionFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AdAuctionPresenter::class.java
    ) {

        override fun bind(
            delegated: AdAuctionFragment,
            presenter: MvpPresenter<*>?
        ) {
            // If any presenter other than an AdAuctionPresenter is passed here, the cast throws
            // ClassCastException.
            delegated.presenter = presenter as AdAuctionPresenter
        }

        override fun providePresenter(delegated: AdAuctionFragment): MvpPresenter<*>? =
            delegated.providePresenter()
    }
}
