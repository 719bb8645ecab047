/*
 * Registers the fragment's only presenter field with the MVP library: a LOCAL presenter of type
 * AdInfoPresenter with no tag. The fragment's providePresenter creates it, and bind assigns it
 * back to the fragment's presenter property.
 */
package com.mirarel.featuresold.ads.addinfo

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdInfoFragment$$PresentersBinder` : PresenterBinder<AdInfoFragment>() {
    override fun getPresenterFields(): List<PresenterField<AdInfoFragment>> {
        val presenterFields = ArrayList<PresenterField<AdInfoFragment>>()
        presenterFields += presenterBinder()
        return presenterFields
    }

    inner class presenterBinder : PresenterField<AdInfoFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AdInfoPresenter::class.java
    ) {

        /**
         * The library hands over a generic presenter, so it is cast to the declared
         * AdInfoPresenter type before assignment.
         */
        override fun bind(target: AdInfoFragment, presenter: MvpPresenter<*>) { target.presenter = presenter as com.mirarel.featuresold.ads.addinfo.AdInfoPresenter }
        override fun providePresenter(target: AdInfoFragment) = target.providePresenter()
    }
}
