/*
 * Connects AdAuctionFragment to the MVP library by declaring a single presenter field named
 * presenter of type AdAuctionPresenter. The library obtains the instance through providePresenter,
 * which defers to the fragment's annotated method. It then passes that instance to bind, which
 * stores it in the fragment's lateinit property.
 */
package com.mirarel.featuresold.ads.auction

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `AdAuctionFragment$$PresentersBinder` : PresenterBinder<AdAuctionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AdAuctionFragment>> {
        val list = mutableListOf<PresenterField<AdAuctionFragment>>()
        list.add(presenterBinder())
        return list
    }

    open inner class presenterBinder :
        PresenterField<AdAuctionFragment>("presenter", PresenterType.LOCAL, null, AdAuctionPresenter::class.java) {

        override fun bind(fragment: AdAuctionFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is supplied.
            fragment.presenter = presenter as AdAuctionPresenter
        }

        override fun providePresenter(fragment: AdAuctionFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
