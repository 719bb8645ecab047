/*
 * Connects AdsListFragment's presenter property to the MVP library. It declares one LOCAL field
 * named presenter, creates that presenter through the fragment's providePresenter, and assigns it
 * back into the lateinit property.
 */
package com.mirarel.features.ads.adslist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdsListFragment$$PresentersBinder` : PresenterBinder<AdsListFragment>() {
    inner class presenterBinder : PresenterField<AdsListFragment>("presenter", PresenterType.LOCAL, null, AdsListPresenter::class.java) {
        override fun bind(target: AdsListFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as AdsListPresenter
        }

        override fun providePresenter(delegateObject: AdsListFragment): MvpPresenter<*> {
            return delegateObject.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<AdsListFragment>> {
        val presenters = ArrayList<PresenterField<AdsListFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
